/*
 * Keeps a ListenerRegistry reference and defines no behavior of its own.
 */
package measurement;

public final class ScionHelper {
    public final ListenerRegistry registry;

    public ScionHelper(ListenerRegistry registry) {
        this.registry = registry;
    }
}
