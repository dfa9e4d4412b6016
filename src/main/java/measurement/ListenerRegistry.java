/*
 * Holds the upload side's components and state, and answers metadata requests for it.
 * Registrations update the values map under "appId/name" keys. Queued runnables run when onReady
 * drains them, and upload responses outside 2xx or with an exception are logged as warnings. The
 * scheduler, config, logger and clock come from the controller.
 */
package measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import clock.DefaultClock;

/** The upload side: its components, registered values per app and the runnables queued for it. */
public class ListenerRegistry implements MetadataSource {
    public final AnalyticsController controller;
    /**
     * The registry is its own MetadataSource, so metadata lookups come back to getAppMetadata.
     */
    public final MetadataSource metadataSource = this;
    public final HashMap<String, Object> values = new HashMap<>();
    /**
     * verifyReady throws until something sets this flag to true.
     */
    public final AtomicBoolean ready = new AtomicBoolean();
    public List<Runnable> pendingRunnables;
    public ScionHelper scionHelper;
    public UploadController uploadController;
    public UploadPipeline uploadPipeline;
    public SessionStore sessionStore;
    public SessionBuilder sessionBuilder;
    public ClientStore clientStore;
    public ConnectivityTracker connectivityTracker;
    public int expectedComponents, initializedComponents;
    public long lastUploadTime;

    public ListenerRegistry(AnalyticsController controller) {
        this.controller = controller;
    }

    public static void checkComponent(UploadComponent c) {
        // A null component and one whose initialized flag is false both throw.
        if (c == null || !c.initialized) {
            throw new IllegalStateException("Upload Component not initialized");
        }
    }

    public void verifyReady() {
        if (!ready.get()) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public SessionTracker getScheduler() {
        return controller.sessionTracker;
    }

    public ConfigReader getConfig() {
        return controller.config;
    }

    public AnalyticsLogger getLogger() {
        return controller.logger;
    }

    public DefaultClock getClock() {
        return controller.clock;
    }

    /** Only the controller's own app has metadata: the one its service controller builds. */
    @Override
    public AppMetadata getAppMetadata(String appId) {
        AppMetadata m = controller.getServiceController().buildMetadata(false);
        // Builds fresh metadata on every call. Any other app id answers null, and a null m.appId
        // throws.
        return m.appId.equals(appId) ? m : null;
    }

    public void onValuePresent(PendingRegistration r, AppMetadata m) {
        // Stores what r.value.zza() returns under a key such as "app1/x"; a repeat registration
        // replaces the earlier value.
        values.put(m.appId + "/" + r.name, r.value.zza());
    }

    public void onValueMissing(PendingRegistration r, AppMetadata m) {
        // Removing a key that is not there does nothing.
        values.remove(m.appId + "/" + r.name);
    }

    public void drainPending() {
        List<Runnable> l = pendingRunnables;
        // The field is cleared before anything runs, so a nested drain finds nothing and each
        // queued runnable runs at most once. A runnable that throws stops the rest, and those are
        // lost.
        pendingRunnables = null;
        if (l != null) {
            for (Runnable r : l) {
                r.run();
            }
        }
    }

    public void onReady() {
        drainPending();
    }

    // An upload's answer: logged unless it succeeded.
    public void onResponse(String url, int status, Throwable error, byte[] body, java.util.Map headers) {
        // Any status outside 200–299 counts as failed, so 204 passes and 304 is logged. An
        // exception is logged even with a 2xx status.
        if (error != null || status < 200 || status >= 300) {
            getLogger().warn.logTwoArgs("Network upload failed. response, exception", status, error);
        }
    }

    public void upload() {
        // Throws unless getScheduler's thread check passes. The time is recorded only after that
        // check.
        getScheduler().checkThread();
        lastUploadTime = System.currentTimeMillis();
    }
}
