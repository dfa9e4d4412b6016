/*
 * Robolectric tests for DispatchTask, a Runnable that chooses its action by an int tag and acts on
 * two operands. Each test builds real collaborators, runs one or more tags and asserts the side
 * effects. Work that must happen on the analytics worker is posted through onWorker, which runs
 * the worker looper to idle and rethrows any failure on the test thread; started runs the
 * initialization tag on a new controller, and startWith does the same after seeding the manifest
 * metadata, permissions and stored preferences. run executes a task directly on the calling
 * thread.
 */
package app.dispatch2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.job.*;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.*;

import callbacks.SharedCallback;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.*;
import com.google.android.gms.measurement.AppMeasurementService;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;
import concurrent.Completer;
import endicon.*;
import futures.*;
import lifecycle.RefCountedTask;
import measurement.*;
import support.CleanupReference;

import java.lang.ref.ReferenceQueue;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    public static void onWorker(AnalyticsController c, Runnable r) {
        // A one-element array, because the lambda cannot assign a local variable; it carries any
        // throwable from the worker back to the test thread.
        Throwable[] err = {null};
        c.service.getScheduler().post(() -> {
            try { r.run(); } catch (Throwable t) { err[0] = t; }
        });
        // Idling the worker looper runs the posted task synchronously, so err is filled in before
        // it is checked.
        shadowOf(c.worker).idle();
        if (err[0] != null) throw new AssertionError(err[0]);
    }

    public static AnalyticsController started() {
        AnalyticsController c = new AnalyticsController(RuntimeEnvironment.getApplication());
        // Tag 8 initializes the controller for app id "app" with no init data.
        onWorker(c, new DispatchTask(8, c, new InitParams("app", null)));
        return c;
    }

    static void run(int tag, Object first, Object second) {
        new DispatchTask(tag, first, second).run();
    }

    @Test
    public void c1_menuPresenterOpensOverflowPopup() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(a);
        a.setContentView(anchor);
        MenuPresenter p = new MenuPresenter();
        p.menuView = anchor;
        // A non-null placeholder, so that clearing it when the popup opens can be seen.
        p.postedOpenRunnable = () -> { };
        // A popup with no anchor is not kept as the presenter's overflow popup.
        run(0, p, new OverflowPopup(new TextView(a), null));
        assertNull(p.overflowPopup);
        OverflowPopup popup = new OverflowPopup(new TextView(a), anchor);
        run(0, p, popup);
        assertTrue(popup.isShowing() && p.overflowPopup == popup && p.postedOpenRunnable == null);
    }

    @Test
    public void c2_runnableFutureOutcomeAndCallback() {
        Completer completer = new Completer();
        // Tag 1 runs the Runnable, which in turn uses tag 2 to complete the completer from an
        // already finished future holding "v".
        run(1, null, (Runnable) () -> run(2, new PendingResult(completer, null), Futures.immediate("v")));
        assertEquals("v", completer.future.getNow(null));
        Futures.Settable failed = new Futures.Settable();
        Exception boom = new Exception();
        failed.completeExceptionally(boom);
        List<Object> got = new ArrayList<>();
        ResultCallback cb = new ResultCallback() {
            public void onSuccess(Object r) { got.add(r); }
            public void onFailure(Throwable t) { got.add(t); }
        };
        // Tag 3 hands a failed future to onFailure with the same exception, and onSuccess is never
        // called.
        run(3, cb, failed);
        assertEquals(Arrays.asList(boom), got);
    }

    @Test
    public void c3_batchJobFinishedAndCallback() throws Exception {
        batch.BatchProcessor b = new batch.BatchProcessor();
        int[] ran = {0};
        b.items.add(() -> ran[0]++);
        // Tag 4 runs each queued item once and empties the queue.
        run(4, null, b);
        assertTrue(ran[0] == 1 && b.items.isEmpty());
        JobService svc = Robolectric.buildService(JobInfoSchedulerService.class).get();
        run(5, null, svc);
        assertTrue(shadowOf(svc).getIsJobFinished() && !shadowOf(svc).getIsRescheduleNeeded());
        AnalyticsController c = started();
        // The job service class is read from the job that scheduleUpload put in the scheduler, so
        // the test builds whichever service was scheduled.
        c.componentInitializer.scheduleUpload(5L);
        String name = c.context.getSystemService(JobScheduler.class).getAllPendingJobs().get(0).getService().getClassName();
        svc = Robolectric.buildService(Class.forName(name).asSubclass(JobService.class)).get();
        run(19, null, new support.JobHelper(svc));
        assertTrue(shadowOf(svc).getIsJobFinished() && !shadowOf(svc).getIsRescheduleNeeded());
    }

    @Test
    public void c4_flagHolderRunsOffMainThreadOncePerSchedule() {
        AnalyticsController c = new AnalyticsController(RuntimeEnvironment.getApplication());
        List<Thread> runs = new ArrayList<>();
        FlagHolder h = new FlagHolder() {
            public void execute() { runs.add(Thread.currentThread()); }
        };
        // A non-zero scheduled time marks the holder as scheduled.
        h.scheduledTime = 5;
        DispatchTask t = new DispatchTask(6, h, c.service);
        // Across the direct run, the work it posts and a second run on the worker, execute must
        // run exactly once and on the worker thread.
        t.run();
        shadowOf(c.worker).idle();
        onWorker(c, t);
        assertEquals(Arrays.asList(c.worker.getThread()), runs);
    }

    @Test
    public void c5_dynamiteServiceLambdaRuns() {
        AnalyticsController c = started();
        c.localPrefs.instanceId.set("iid");
        String[] got = {null};
        // Tag 7 passes the stored instance id to the given callback.
        run(7, (zzdb) v -> got[0] = v, new AppMeasurementDynamiteService(c));
        assertEquals("iid", got[0]);
    }

    static AnalyticsController startWith(Bundle metaData, zzdh init, Object... stored) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        // Preferences are cleared first so values left by an earlier test cannot change the
        // start-up path, and measurement_enabled is stored as false.
        SharedPreferences.Editor e = app.getSharedPreferences("measurement_prefs", 0).edit().clear().putBoolean("measurement_enabled", false);
        // stored alternates keys and values; Integer values are written as ints and all others as
        // strings, so an odd count would index past the end.
        for (int i = 0; i < stored.length; i += 2) {
            if (stored[i + 1] instanceof Integer) e.putInt((String) stored[i], (Integer) stored[i + 1]);
            else e.putString((String) stored[i], (String) stored[i + 1]);
        }
        e.apply();
        AnalyticsController c = new AnalyticsController(app);
        c.config.serviceSide = true;
        onWorker(c, new DispatchTask(8, c, new InitParams("app", init)));
        // Start-up must have initialized every expected component, set the start-up flag, attached
        // the consent listener and scheduled a trigger fetch.
        assertEquals(c.expectedComponentCount, c.initializedComponentCount.get());
        assertTrue(c.fullyInitialized && c.prefs.startupFlag.get() && c.eventManager.tcfListener != null
                && c.eventManager.triggerFetch.scheduledTime > 0);
        return c;
    }

    static Bundle bundle(Object... kv) {
        Bundle b = new Bundle();
        // Same key and value pairing as the stored preferences, with Boolean values written as
        // booleans and all others as strings.
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Boolean) b.putBoolean((String) kv[i], (Boolean) kv[i + 1]);
            else b.putString((String) kv[i], (String) kv[i + 1]);
        }
        return b;
    }

    @Test
    public void c6_startUpConsentFromManifestOrInitBundleAndAppIdWipe() {
        String k = "google_analytics_default_allow_";
        // Pointing the debug property at this package is what produces the "Faster debug mode" log
        // line checked below.
        org.robolectric.shadows.ShadowSystemProperties.override("debug.firebase.analytics.app", RuntimeEnvironment.getApplication().getPackageName());
        SharedPreferences p = startWith(bundle("google_app_id", "g1", "com.google.android.gms.ads.APPLICATION_ID", "a1",
                k + "ad_storage", false, k + "analytics_storage", true, k + "ad_user_data", true), null).localPrefs.sp;
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.startsWith("Faster debug mode")));
        assertEquals("g1a1", p.getString("gmp_app_id", null) + p.getString("admob_app_id", null));
        assertTrue(p.getLong("first_open_time", 0) > 0);
        // The stored settings and source are joined so that both are checked in one assertion.
        assertEquals("01---10", p.getString("consent_settings", null) + p.getInt("consent_source", 0));
        assertEquals("-10:--1-", p.getString("dma_consent_settings", null));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().get(0).broadcastReceiver instanceof receivers.AppReceiver);
        // With no manifest defaults, consent comes from the init bundle, which grants one setting
        // and denies the other.
        p = startWith(new Bundle(), new zzdh(5L, "app", bundle("ad_storage", "granted", "ad_user_data", "denied"))).localPrefs.sp;
        assertEquals("1-0-30", p.getString("consent_settings", null) + p.getInt("consent_source", 0));
        assertEquals("30:--0-", p.getString("dma_consent_settings", null));
        // The stored app id "old" differs from the manifest's "new", which must wipe the stored
        // instance id and save the new app id.
        AnalyticsController c = startWith(bundle("google_app_id", "new"), null, "gmp_app_id", "old", "app_instance_id", "i",
                "consent_settings", "1---", "consent_source", 30);
        assertEquals("new", c.localPrefs.sp.getString("gmp_app_id", null));
        assertNull(c.localPrefs.sp.getString("app_instance_id", null));
        assertEquals("-10:----", c.eventManager.consent.toString());
    }

    @Test
    public void c7_registrationRoutedAndIdChange() {
        AnalyticsController c = started();
        ListenerRegistry r = new ListenerRegistry(c);
        r.ready.set(true);
        String pkg = c.context.getPackageName();
        ConfigFetcherHolder h = new ConfigFetcherHolder(r);
        // Tag 9 stores a registration under package/name only for the controller's own package;
        // the other package's registration is dropped.
        run(9, h, new PendingRegistration(pkg, "n", () -> 5));
        run(9, h, new PendingRegistration("other.app", "n", () -> 6));
        assertEquals(Collections.singletonMap(pkg + "/n", 5), r.values);
        // A supplier that returns null removes the earlier entry.
        run(9, h, new PendingRegistration(pkg, "n", () -> null));
        assertTrue(r.values.isEmpty());
        c.localPrefs.instanceId.set("i");
        // Tag 10 with "a" leaves the instance id in place, while the later call with "b" clears
        // it.
        run(10, "a", c.eventManager);
        assertEquals("i", c.localPrefs.instanceId.get());
        run(10, "b", c.eventManager);
        assertNull(c.localPrefs.instanceId.get());
    }

    @Test
    public void c8_triggersQueuedByTimestampAndRegistered() {
        AnalyticsController c = started();
        EventManager m = c.eventManager;
        c.localPrefs.setTriggerTimestamp(1, 1000L);
        // Tag 11 is given two trigger URIs, and the stored timestamps afterwards are expected to
        // read "1:1000;2:5;".
        onWorker(c, new DispatchTask(11, Arrays.asList(new TriggerUri("u", 1, 1000L), new TriggerUri("v", 2, 5L)), m));
        assertEquals("1:1000;2:5;", c.localPrefs.sp.getString("trigger_timestamps", null));
        // A registration is marked in progress and one more trigger is queued before the success
        // callback runs.
        m.registering = true;
        m.pendingTriggers.add(new TriggerUri("w", 1, 1001L));
        onWorker(c, new DispatchTask(26, new SharedCallback(m, new TriggerUri("x", 3, 7L)), Futures.immediate(null)));
        // Success clears the in-progress mark, resets backoff to 1 and stores the timestamps of
        // the queued and the completed triggers.
        assertTrue(!m.registering && m.backoff == 1);
        assertEquals("1:1001;2:5;3:7;", c.localPrefs.sp.getString("trigger_timestamps", null));
    }

    @Test
    public void c9_sessionIdEnabledDmaAndInterceptor() {
        AnalyticsController c = started();
        EventManager m = c.eventManager;
        c.localPrefs.sessionId.set(42L);
        c.localPrefs.lastActivityTime.set(Long.MAX_VALUE);
        Bundle[] got = {null};
        // With session id 42 stored, tag 12 must hand back a bundle whose "r" entry is 42.
        run(12, m, (zzcy) b -> got[0] = b);
        assertEquals(42L, got[0].getLong("r"));
        // Tag 13 with false disables measurement, and with null it enables measurement again and
        // turns collecting on.
        run(13, m, false);
        assertFalse(c.isMeasurementEnabled());
        run(13, m, null);
        assertTrue(c.isMeasurementEnabled() && m.collecting);
        // Connecting first lets the service record the payloads sent by the consent updates.
        c.serviceController.connect();
        onWorker(c, new DispatchTask(14, m, new DmaConsentState(true, 0, null, null)));
        onWorker(c, new DispatchTask(14, m, new DmaConsentState(false, 20, null, null)));
        assertEquals("0:--1-", c.localPrefs.sp.getString("dma_consent_settings", null));
        // Of the two consent updates, only one payload reaches slot 4, and its app id is the
        // package name.
        List<Object> sent = ((AppMeasurementService) c.serviceController.service).payloads.get(4);
        assertTrue(sent.size() == 1 && ((AppMetadata) sent.get(0)).appId.equals(c.context.getPackageName()));
        AppMeasurementDynamiteService d = new AppMeasurementDynamiteService(c);
        // The first callback installs an interceptor and a second one fails, which onWorker
        // surfaces as an AssertionError; null then removes the interceptor.
        onWorker(c, new DispatchTask(15, d, new SharedCallback(null, null)));
        assertThrows(AssertionError.class, () -> onWorker(c, new DispatchTask(15, d, new SharedCallback(null, null))));
        onWorker(c, new DispatchTask(15, d, null));
        assertNull(m.interceptor);
    }

    @Test
    public void c10_screenDisconnectAndReconnect() {
        AnalyticsController c = started();
        ServiceController sc = c.serviceController;
        // The screen event reaches the service as id, screen name, class name and package name.
        sc.submit(() -> run(16, sc, new ScreenEvent(1, "home", "Main")));
        AppMeasurementService s = (AppMeasurementService) sc.service;
        assertArrayEquals(new Object[] {1L, "home", "Main", c.context.getPackageName()}, s.screens.get(0));
        ServiceEvent ev = new ServiceEvent(sc);
        // Tag 17 replaces the connected service with a new one.
        onWorker(c, new DispatchTask(17, ev, null));
        assertTrue(sc.service != s && sc.service != null);
        // With the reconnect flag off, status 7777 keeps a connected service; with it on, the
        // service is dropped and a reconnect executor is created.
        run(18, ev, new status.ConnectionStatus(7777));
        assertTrue(sc.service != s && sc.service != null);
        FlagDefinitions.SERVICE_RECONNECT.value = true;
        run(18, ev, new status.ConnectionStatus(7777));
        // The flag is global, so it is reset before the assertion so other tests see the default.
        FlagDefinitions.SERVICE_RECONNECT.value = false;
        assertTrue(sc.reconnectExecutor != null && sc.service == null);
    }

    @Test
    public void c11_registryDrainAndUploadStartUp() {
        AnalyticsController c = started();
        long now = System.currentTimeMillis();
        ListenerRegistry r = new ListenerRegistry(c);
        // The first start-up creates the database that the rows below are inserted into.
        onWorker(c, new DispatchTask(21, r, null));
        // The three rows are stamped now, at zero, and 100 days ahead.
        for (long t : new long[]{now, 0L, now + 100L * 86400000L})
            r.uploadController.getDatabase().execSQL("INSERT INTO trigger_uris VALUES ('a', 'u', ?, 1)", new Object[]{t});
        // A second start-up on a fresh registry must leave one of the three rows and record an
        // upload at or after now.
        onWorker(c, new DispatchTask(21, r = new ListenerRegistry(c), null));
        assertEquals(r.expectedComponents, r.initializedComponents);
        assertEquals(1L, android.database.DatabaseUtils.queryNumEntries(r.uploadController.getDatabase(), "trigger_uris"));
        assertTrue(r.uploadPipeline.lastUpload.get() >= now);
        Completer ran = new Completer();
        // The two-argument constructor runs the given Runnable on the worker.
        onWorker(c, new DispatchTask(r, () -> ran.set(1)));
        assertTrue(ran.future.isDone());
    }

    @Test
    public void c12_endIconDelegates() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TextWatcher w = new android.text.method.PasswordTransformationMethod();
        View icon = new View(a);
        icon.setVisibility(View.GONE);
        AutoCompleteTextView e = new AutoCompleteTextView(a);
        DropdownMenuDelegate dd = new DropdownMenuDelegate(w, icon);
        dd.popupShowing = true;
        // The same watcher is added three times; after tags 22 through 25 no copy is left.
        for (int i = 0; i < 3; i++) e.addTextChangedListener(w);
        run(22, new EndIconTask(new ClearTextDelegate(w, icon)), e);
        run(23, new DropdownTask(dd), e);
        run(24, new EndIconTask(dd), e);
        run(25, new EndIconTask(new PasswordToggleDelegate(w, icon)), e);
        assertFalse(shadowOf(e).getWatchers().contains(w) || dd.popupShowing);
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void c13_cleanupMlKitReleaseAndToString() throws Exception {
        Set<CleanupReference> owners = new HashSet<>();
        ReferenceQueue<Object> q = new ReferenceQueue<>();
        Completer done = new Completer();
        // Enqueuing by hand puts the reference on the queue without waiting for garbage
        // collection.
        new CleanupReference(new Object(), q, owners, () -> done.set(1)).enqueue();
        // Tag 27 drains the queue, runs each cleanup action and leaves the owner set empty.
        run(27, owners, q);
        assertTrue(done.future.isDone() && owners.isEmpty());
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>(), bad = new TaskCompletionSource<>();
        run(28, ok, (Callable<Object>) () -> 5);
        // A failing callable turns into an MlKitTaskException whose cause is the original
        // IOException.
        run(28, bad, (Callable<Object>) () -> { throw new java.io.IOException(); });
        Exception x = bad.getTask().getException();
        assertTrue(ok.getTask().getResult().equals(5) && x instanceof mlkit.MlKitTaskException && x.getCause() instanceof java.io.IOException);
        RefCountedTask rc = new RefCountedTask(Executors.newSingleThreadExecutor());
        // With two pending uses, the first run completes its source but keeps the executor, and
        // only the second run shuts it down.
        rc.pendingCount.set(2);
        run(99, ok = new TaskCompletionSource<>(), rc);
        assertTrue(!rc.executor.isShutdown() && ok.getTask().isComplete());
        run(99, new TaskCompletionSource<>(), rc);
        assertTrue(rc.executor.isShutdown());
        ResultCallback cb = r -> { };
        SharedCallback sc = new SharedCallback(null, null);
        // The tag-3 task prints as "DispatchTask," followed by its first operand, and the tag-26
        // task prints its operand in braces.
        assertEquals("DispatchTask," + cb + " DispatchTask{" + sc + "}", new DispatchTask(3, cb, null) + " " + new DispatchTask(26, sc, null));
    }
}
