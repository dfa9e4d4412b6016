/*
 * Starts one named HandlerThread on demand and exposes a Handler bound to its looper.
 * getScheduler() returns null until prepare() has run.
 */
package measurement;

import android.os.Handler;
import android.os.HandlerThread;

/** The worker thread that the controller's work runs on. */
public final class MeasurementService {
    Handler handler;

    /**
     * Synchronized and null-checked, so repeated or concurrent calls start only one thread.
     */
    public synchronized void prepare() {
        if (handler == null) {
            HandlerThread t = new HandlerThread("Measurement Worker");
            t.start();
            handler = new Handler(t.getLooper());
        }
    }

    public synchronized Handler getScheduler() {
        return handler;
    }
}
