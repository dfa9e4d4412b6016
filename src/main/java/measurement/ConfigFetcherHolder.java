/*
 * Keeps a reference to the registry it was built with and nothing else.
 */
package measurement;

public final class ConfigFetcherHolder {
    public final ListenerRegistry registry;

    public ConfigFetcherHolder(ListenerRegistry registry) {
        this.registry = registry;
    }
}
