package common;

import java.util.HashMap;

/** Active fragments by who. */
public final class FragmentStore {
    public final HashMap<String, Object> active = new HashMap<>();

    public Object findByWho(String who) {
        return active.get(who);
    }
}
