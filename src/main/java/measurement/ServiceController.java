/*
 * Manages the link to the measurement service and funnels work through submit(). While connected,
 * submit() runs a task at once. Otherwise it queues the task and calls connect(), which calls
 * connected(), and connected() stores the service and drains the queue. In the shown code
 * connect() completes synchronously, so a queued task runs before submit() returns. A disconnect,
 * including the static callback, clears the service and reconnects at once.
 */
package measurement;

import android.content.ComponentName;

import com.google.android.gms.measurement.AppMeasurementService;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/** The connection to the measurement service; work submitted while disconnected waits for connect. */
public final class ServiceController extends Component {
    public ScreenService service;
    public ScheduledExecutorService reconnectExecutor;
    /**
     * Tasks waiting for a service; it is only filled while service is null and is emptied by
     * connected().
     */
    public final ArrayList<Runnable> queue = new ArrayList<>();
    public long lastActive;
    public String defaultParams;

    public ServiceController(AnalyticsController controller) {
        super(controller);
    }

    public boolean isConnected() {
        return service != null;
    }

    /** The measurement service is a Play services host; its stand-in is handed in through connected(). */
    public void connect() {
        if (!isConnected()) {
            connected(new AppMeasurementService());
        }
    }

    /**
     * The service is stored before the drain, so a task that submits more work runs that work
     * directly instead of queueing it.
     */
    public void connected(ScreenService s) {
        service = s;
        // Runs over a copy, so a task that adds to the queue does not trigger
        // ConcurrentModificationException. The queue is cleared only after every task has run, so
        // a throwing task leaves the whole queue in place.
        for (Runnable r : new ArrayList<>(queue)) {
            r.run();
        }
        queue.clear();
    }

    public void disconnect() {
        service = null;
    }

    public void reconnect() {
        disconnect();
        connect();
    }

    public void touch() {
        // Uses wall-clock milliseconds, so a change to the device clock shifts this value.
        lastActive = System.currentTimeMillis();
    }

    public boolean supportsDma() {
        // Passes a null app id, so the flag is read without any per-app override.
        return controller().config.isEnabled(null, FlagDefinitions.SERVICE_DMA);
    }

    public void submit(Runnable r) {
        if (isConnected()) {
            r.run();
        } else {
            queue.add(r);
            connect();
        }
    }

    public void fetchAppInstanceId(AtomicReference<String> ref) {
        // The instance id is read when the task runs, not when it is submitted.
        submit(() -> ref.set(controller().localPrefs.instanceId.get()));
    }

    public void sendBundle(String params) {
        submit(() -> defaultParams = params);
    }

    public AppMetadata buildMetadata(boolean withInstanceId) {
        AppIdentity id = controller().appIdentity;
        // Only the package name, the gmp app id and, on request, the instance id are filled in.
        // Every other argument is null, 0 or false, in the same positional order that
        // MeasurementCreator reads.
        return new AppMetadata(id.packageName, withInstanceId ? controller().localPrefs.instanceId.get() : null, id.gmpAppId, null, 0L, 0L, null, false, false, 0L, null, 0L, 0, false, false, null, null, 0L, null, null, null, null, null, false, 0L, 0, null, 0, 0L, null, null, 0L, 0);
    }

    /**
     * Static so a connection callback can pass in its controller. It first asserts the worker
     * thread, then clears the service, logs the component name and reconnects at once.
     */
    public static void onServiceDisconnected(ServiceController c, ComponentName name) {
        c.checkThread();
        c.service = null;
        c.controller().logger.verbose.log(name, "Disconnected from device MeasurementService");
        c.connect();
    }
}
