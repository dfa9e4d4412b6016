/*
 * Reads and writes one long under a fixed key in LocalPrefs and answers def when the key is
 * absent. LocalPrefs uses it for first open, session id, last activity and session timeout.
 */
package measurement;

/** A long in the controller's prefs. */
public final class FirstOpenTracker {
    final LocalPrefs prefs;
    final String key;
    final long def;

    public FirstOpenTracker(LocalPrefs prefs, String key, long def) {
        this.prefs = prefs;
        this.key = key;
        this.def = def;
    }

    public long get() {
        return prefs.getPrefs().getLong(key, def);
    }

    public void set(long v) {
        // apply writes to disk asynchronously, but get sees the new value at once from the
        // in-memory map.
        prefs.getPrefs().edit().putLong(key, v).apply();
    }
}
