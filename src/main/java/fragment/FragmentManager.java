package fragment;

import app.bridge.DynamicHolder;

public final class FragmentManager {
    /** The fragment store (kind 9): added list, active map, saved state. */
    public final DynamicHolder fragmentStore = new DynamicHolder(9);
}
