package measurement;

import android.os.Looper;

/** A controller part that may be initialized once, either by initialize() or by start-up's onInitialize path. */
public abstract class Component extends InitializableTask {
    public Component(AnalyticsController controller) {
        super(controller);
    }

    public final AnalyticsController controller() {
        return (AnalyticsController) host;
    }

    @Override
    public boolean doInitialize() {
        return false;
    }

    public void onInitialize() {
    }

    public final void checkThread() {
        if (Looper.myLooper() != controller().worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final void checkReady() {
        checkInitialized();
    }
}
