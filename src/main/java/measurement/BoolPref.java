/*
 * Reads and writes one Boolean under a fixed key. get falls back to def only when the key is
 * absent, so a stored false comes back as false, not as def.
 */
package measurement;

/** A Boolean in the controller's prefs; null removes it. */
public final class BoolPref {
    final LocalPrefs prefs;
    final String key;
    final Boolean def;

    BoolPref(LocalPrefs prefs, String key, Boolean def) {
        this.prefs = prefs;
        this.key = key;
        this.def = def;
    }

    public Boolean get() {
        // Checking contains first is what tells an absent key from a stored false. The false given
        // to getBoolean is never used, because the key exists at that point.
        return prefs.getPrefs().contains(key) ? (Boolean) prefs.getPrefs().getBoolean(key, false) : def;
    }

    public void set(Boolean v) {
        if (v == null) {
            prefs.getPrefs().edit().remove(key).apply();
        } else {
            prefs.getPrefs().edit().putBoolean(key, v).apply();
        }
    }
}
