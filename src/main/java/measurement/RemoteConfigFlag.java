package measurement;

/** A String in the controller's prefs; null removes it. */
public final class RemoteConfigFlag {
    final LocalPrefs prefs;
    final String key;

    RemoteConfigFlag(LocalPrefs prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public String get() {
        return prefs.getPrefs().getString(key, null);
    }

    public void set(String v) {
        prefs.getPrefs().edit().putString(key, v).apply();
    }
}
