/*
 * Pairs a state manager with the one fragment it manages.
 */
package fragment;

public final class FragmentStateManager {
    public final Fragment fragment;

    public FragmentStateManager(Fragment fragment) {
        this.fragment = fragment;
    }
}
