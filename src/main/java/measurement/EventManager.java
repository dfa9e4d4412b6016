/*
 * Holds the in-memory event log, user properties, both consent states and the trigger-URI queue.
 * Each logged event goes into both events and sessionEvents as an {origin, name, params, time}
 * array. Consent and measurement settings can be written to the controller's prefs before the
 * in-memory value changes. Trigger processing moves queued triggers' timestamps into prefs.
 */
package measurement;

import android.content.SharedPreferences;
import android.os.Bundle;

import gating.UploadGate;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Logs events and user properties, applies consent and processes trigger URIs. */
public final class EventManager extends Component {
    public final List<Object[]> events = new ArrayList<>(), sessionEvents = new ArrayList<>();
    public final HashMap<String, Object> userProperties = new HashMap<>();
    public final AtomicReference<String> instanceId = new AtomicReference<>();
    public final ArrayDeque<TriggerUri> pendingTriggers = new ArrayDeque<>();
    public final UploadGate uploadGate;
    public ConsentState consent;
    public DmaConsentState dmaConsent;
    public PrefListener tcfListener;
    public DelayedFetch tcfTask, triggerFetch;
    public EventInterceptor interceptor;
    public String tcfString;
    public boolean registering, collecting;
    public int backoff = 1;

    public EventManager(AnalyticsController controller) {
        super(controller);
        uploadGate = AnalyticsController.init(new UploadGate(controller));
    }

    public void logEvent(String origin, String name, Bundle params) {
        logEvent(origin, name, params, System.currentTimeMillis());
    }

    public void logEvent(String origin, String name, Bundle params, long time) {
        Object[] e = {origin, name, params, time};
        // The same array object goes into both lists, so they share each entry.
        events.add(e);
        sessionEvents.add(e);
        controller().logger.verbose.log(name, "Logging event");
    }

    public void setUserProperty(String origin, String name, Object value, boolean fromApi) {
        // origin and fromApi are not used. A later value for the same name replaces the earlier
        // one, and null is stored as a mapping to null.
        userProperties.put(name, value);
    }

    public void setUserProperty(long time, Object value, String origin, String name) {
        // Has the same effect as the other overload; time and origin are ignored.
        userProperties.put(name, value);
    }

    public void setConsent(ConsentState s, boolean persist) {
        if (persist) {
            // Persisting skips the precedence check that applyConsent makes, so a state from any
            // source overwrites the stored one.
            controller().localPrefs.setConsentSettings(s);
        }
        consent = s;
    }

    /** A current state that the applied one may not override stands, and the instance id rule follows it. */
    public void applyConsent(ConsentState s) {
        // For example, with current source 10 and applied source 30, canOverride(30, 10) is false,
        // so the current state stays.
        if (consent != null && !ConsentState.canOverride(s.source, consent.source)) {
            s = consent;
        }
        consent = s;
        // Only an explicit DENIED clears the id; an unset kind counts as granted.
        if (!s.isGranted(ConsentKind.ANALYTICS_STORAGE)) {
            instanceId.set(null);
        }
    }

    public void setDmaConsent(DmaConsentState s, boolean persist) {
        if (persist) {
            // Stored under dma_consent_settings in the "source:values" form that
            // DmaConsentState.parse reads back.
            controller().localPrefs.getPrefs().edit().putString("dma_consent_settings", s.serialized).apply();
        }
        dmaConsent = s;
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        if (persist) {
            SharedPreferences.Editor e = controller().localPrefs.getPrefs().edit();
            // null clears the stored choice, so the manifest setting or the default applies again.
            (enabled == null ? e.remove("measurement_enabled") : e.putBoolean("measurement_enabled", enabled)).apply();
        }
        collecting = enabled != null ? enabled : controller().isCollectionEnabled();
    }

    public void startCollection() {
        // Forces collection on without touching prefs, so the stored choice is unchanged.
        collecting = true;
    }

    public void refreshTcfData() {
        // Reads the IABTCF_TCString key from the app's default preferences file; an absent key
        // gives null.
        tcfString = controller().localPrefs.getDefaultPrefs().getString("IABTCF_TCString", null);
    }

    public ArrayDeque<TriggerUri> getPendingTriggers() {
        // Answers the live deque, not a copy, so a caller's changes affect the queue.
        return pendingTriggers;
    }

    /** Records each queued trigger's time for its source, so an older or equal one is not queued again. */
    public void processTriggers() {
        // The loop stops as soon as registering is true and leaves the rest queued. A later
        // trigger for the same source overwrites the earlier one's timestamp, so the last one
        // polled wins.
        for (TriggerUri t; !registering && (t = pendingTriggers.poll()) != null; ) {
            controller().localPrefs.setTriggerTimestamp(t.source, t.timestamp);
        }
    }
}
