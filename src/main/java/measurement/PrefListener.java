/*
 * Listens for shared-preference changes and asks the event manager's TCF task to run after a 500
 * ms delay.
 */
package measurement;

import android.content.SharedPreferences;

/** Re-reads TCF data when an IABTCF_ key changes. */
public final class PrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final EventManager manager;

    public PrefListener(EventManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences p, String key) {
        // A null key, which Android sends when preferences are cleared, is ignored, as is any key
        // without the IABTCF_ prefix.
        if (key != null && key.startsWith("IABTCF_")) {
            manager.tcfTask.schedule(500L);
        }
    }
}
