package common;

import app.bridge.DynamicHolder;
import fragment.Fragment;

/** Active fragments by who, answered from the host's kind-9 fragment store. */
public final class FragmentStore {
    public final DynamicHolder fragments = new DynamicHolder(9);

    public Fragment findByWho(String who) {
        // A child fragment's request is found through its parent's child store.
        return fragments.findActiveFragmentRecursive(who);
    }
}
