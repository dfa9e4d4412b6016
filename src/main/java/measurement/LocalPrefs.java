/*
 * Owns two SharedPreferences files, which onInitialize opens, and exposes typed handles for keys
 * in the main file: long trackers, Boolean prefs and RemoteConfigFlag handles. getPrefs checks
 * initialization first, so every handle depends on onInitialize having run. The main file also
 * holds consent settings as a string plus a source int, and per-source trigger timestamps as one
 * delimited string. The deferred-collection flag goes in the cached file.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

/** The controller's SharedPreferences and the values kept in them. */
public class LocalPrefs extends PreferenceHolder {
    public SharedPreferences sp, cachedPrefs;
    /**
     * Each tracker answers 0 when unset, except sessionTimeout, whose default of 1800000 ms is 30
     * minutes.
     */
    public final FirstOpenTracker firstOpen = new FirstOpenTracker(this, "first_open_time", 0L),
            sessionId = new FirstOpenTracker(this, "session_id", 0L),
            lastActivityTime = new FirstOpenTracker(this, "last_activity_time", 0L),
            sessionTimeout = new FirstOpenTracker(this, "session_timeout", 1800000L);
    /**
     * A null default, as for adPersonalization and collectionFlag, lets get tell "never set" apart
     * from false.
     */
    public final BoolPref startNewSession = new BoolPref(this, "start_new_session", false),
            startupFlag = new BoolPref(this, "startup_done", false),
            deepLinkRetrieved = new BoolPref(this, "deep_link_retrieval_complete", false),
            adPersonalization = new BoolPref(this, "allow_personalized_ads", null),
            collectionFlag = new BoolPref(this, "collection_flag", null);
    public final RemoteConfigFlag instanceId = new RemoteConfigFlag(this, "app_instance_id"),
            rolloutState = new RemoteConfigFlag(this, "rollout_state"),
            referrer = new RemoteConfigFlag(this, "referrer"),
            consentBundle = new RemoteConfigFlag(this, "default_event_parameters");

    public LocalPrefs(AnalyticsController controller) {
        super(controller);
    }

    @Override
    public void onInitialize() {
        Context c = controller().context;
        // Mode 0 is Context.MODE_PRIVATE.
        sp = c.getSharedPreferences("measurement_prefs", 0);
        cachedPrefs = c.getSharedPreferences("measurement_cached_prefs", 0);
    }

    public final SharedPreferences getPrefs() {
        // Calls checkInitialized before returning sp, which onInitialize sets.
        checkInitialized();
        return sp;
    }

    @Override
    public final SharedPreferences preferences() {
        return getPrefs();
    }

    public final SharedPreferences getDefaultPrefs() {
        Context c = controller().context;
        // The "<package>_preferences" file in mode 0 is the one
        // PreferenceManager.getDefaultSharedPreferences opens.
        return c.getSharedPreferences(c.getPackageName() + "_preferences", 0);
    }

    public final ConsentState getConsentSettings() {
        // Missing values give source 100 and an empty map, which isGranted treats as granted for
        // every kind.
        return ConsentState.parse(getPrefs().getString("consent_settings", null), getPrefs().getInt("consent_source", 100));
    }

    public final void setConsentSettings(ConsentState s) {
        // Both keys go through one editor, so they are written together.
        getPrefs().edit().putString("consent_settings", s.serialize()).putInt("consent_source", s.source).apply();
    }

    public final void setDeferredCollection(boolean b) {
        // Writes to the cached file, which onInitialize opens; before that, cachedPrefs is null.
        cachedPrefs.edit().putBoolean("deferred_analytics_collection", b).apply();
    }

    public final boolean isSessionExpired(long now) {
        // For example, with last activity 1000 and timeout 1800000, at now 1801000 the gap equals
        // the timeout and is not expired; one millisecond later it is.
        return now - lastActivityTime.get() > sessionTimeout.get();
    }

    /** Latest trigger timestamp per source, stored as "source:millis;..." */
    public final SparseArray<Long> getTriggerTimestamps() {
        SparseArray<Long> a = new SparseArray<>();
        // An empty stored string splits into one empty entry, which is skipped. For example,
        // "1:500;3:900;" gives source 1 → 500 and source 3 → 900.
        for (String e : getPrefs().getString("trigger_timestamps", "").split(";")) {
            if (!e.isEmpty()) {
                String[] p = e.split(":");
                // An entry without a colon, or with non-numeric parts, throws.
                a.put(Integer.parseInt(p[0]), Long.parseLong(p[1]));
            }
        }
        return a;
    }

    public final void setTriggerTimestamp(int source, long millis) {
        SparseArray<Long> a = getTriggerTimestamps();
        // A source that is already present is overwritten without comparison, so an older time
        // replaces a newer one.
        a.put(source, millis);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.size(); i++) {
            // SparseArray iterates by ascending key, so the rewritten string is sorted by source.
            // For example, setting 2:700 on "3:900;" stores "2:700;3:900;".
            sb.append(a.keyAt(i)).append(':').append(a.valueAt(i)).append(';');
        }
        getPrefs().edit().putString("trigger_timestamps", sb.toString()).apply();
    }
}
