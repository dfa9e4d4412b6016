package fragments;

import common.FragmentStore;
import java.util.ArrayDeque;

/** The host of a fragment manager. */
public class FragmentHost {
    public final HostFragmentManager fragmentManager = new HostFragmentManager();
    // Permission requests in the order launched, and the fragments they came from.
    public final ArrayDeque<LaunchedFragment> launchedFragments = new ArrayDeque<>();
    public final FragmentStore store = new FragmentStore();
}
