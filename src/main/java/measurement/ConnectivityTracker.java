/*
 * Keeps a reference to the registry it was built with and nothing else.
 */
package measurement;

public final class ConnectivityTracker {
    public final ListenerRegistry registry;

    public ConnectivityTracker(ListenerRegistry registry) {
        this.registry = registry;
    }
}
