package core;

/** The client's connection to the backend, which a caller can take offline. */
public final class RemoteStoreHandle {
    public boolean networkEnabled = true;

    public void setNetworkEnabled(boolean enabled) {
        networkEnabled = enabled;
    }
}
