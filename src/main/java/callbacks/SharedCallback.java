package callbacks;

import measurement.EventInterceptor;
import measurement.EventManager;
import measurement.TriggerUri;

/** Follows one trigger URI registration for its EventManager; also serves as an event interceptor. */
public final class SharedCallback implements EventInterceptor {
    public final Object target;
    public final Object payload;

    public SharedCallback(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    public void onFailure(Throwable t) {
        ((EventManager) target).controller().logger.error.log(t, "registerTrigger failed with throwable");
    }

    /** The registered trigger's time is kept for its source. */
    public void complete() {
        TriggerUri t = (TriggerUri) payload;
        ((EventManager) target).controller().localPrefs.setTriggerTimestamp(t.source, t.timestamp);
    }
}
