package fragments;

/** The host of a fragment manager. */
public class FragmentHost {
    public final HostFragmentManager fragmentManager = new HostFragmentManager();
    // Permission requests in the order launched, and the fragments they came from.
    public final java.util.ArrayDeque<LaunchedFragment> launchedFragments = new java.util.ArrayDeque<>();
    public final common.FragmentStore store = new common.FragmentStore();
}
