package fragment;

import java.util.HashMap;

/** Keeps retained fragments, by who, across configuration changes. */
public final class FragmentHost {
    public final HashMap<String, Fragment> retainedFragments = new HashMap<>();

    public void removeRetainedFragment(Fragment fragment) {
        retainedFragments.remove(fragment.who);
    }
}
