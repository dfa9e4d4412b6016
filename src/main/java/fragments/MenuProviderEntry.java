package fragments;

/** A menu provider that a fragment manager put on its host. */
public final class MenuProviderEntry {
    public final HostFragmentManager fragmentManager;

    public MenuProviderEntry(HostFragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
