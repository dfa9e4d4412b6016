/*
 * Exercises the many roles of Dispatcher, each chosen by its constructor arguments: protobuf field
 * writing, dynamic-range and capture-config helpers, font queries, analytics sessions, state
 * transitions, transport scheduling, futures, window-layout listeners, Firebase auth
 * continuations, toolbar menus, host delegation and camera quirk lookup. Most tests build a
 * Dispatcher around a test double or a real component, call one role's method and check what that
 * object recorded. Session tests run their work on the analytics controller's worker looper and
 * idle it before asserting, and the font test registers a content provider first.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.*;
import androidx.camera.core.impl.z0_2;
import authapi.*;
import authimpl.*;
import callbacks.Listener;
import capture.*;
import com.google.android.gms.common.api.*;
import com.google.android.gms.tasks.*;
import com.google.firebase.auth.FirebaseAuth;
import com.google.protobuf.*;
import common.CaptureSession;
import compat.CharacteristicsCompat;
import concurrent.Completer;
import dispatching.EventDispatcher;
import dynamicrange.*;
import events.Event;
import firebase.AppInstance;
import fragments.*;
import host.*;
import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import kotlin.jvm.internal.ClassReference;
import listfuture.ListFuture;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import overlay.OverlayHost;
import persistence.EventStore;
import quirks.CameraQuirk;
import recaptcha.RecaptchaCall;
import results.FutureResult;
import scheduling.*;
import states.*;
import support.ConfigWrapper;
import transport.TransportContext;
import windowlayout.ConsumerSubscription;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Narrows each int to a byte, so values above 127 such as 0xff can be written as plain
     * numbers.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    @Test
    public void b1_fieldWritersWriteWireFormat() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream stream = CodedOutputStream.newInstance(out);
        // Building the writer registers it as the stream's wrapper, which the nested-message
        // schema relies on when it casts the writer back.
        Dispatcher w = new Dispatcher(stream);
        assertSame(w, stream.wrapper);
        // The schema writes a single field, so the nested message and group bodies are one known
        // field.
        Schema<Object> schema = (message, writer) -> ((Dispatcher) writer).writeUInt32(1, 5);
        b_2 message = new b_2() { };
        w.writeSInt32(1, -2);
        w.writeInt32(2, 150);
        w.writeInt32(3, -1);
        w.writeFixed32(4, 1);
        w.writeDouble(5, 1.0);
        w.writeBool(6, true);
        w.writeBytes(7, ByteString.copyFrom(bytes(7)));
        w.writeSInt64(8, -3L);
        w.writeMessage(9, schema, message);
        w.writeGroup(10, schema, message);
        // Ten fields in order, in standard protobuf wire encoding; the message is length-delimited
        // and the group is closed by its end tag.
        assertArrayEquals(bytes(0x08, 3, 0x10, 0x96, 1, 0x18, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 1,
                0x25, 1, 0, 0, 0, 0x29, 0, 0, 0, 0, 0, 0, 0xf0, 0x3f, 0x30, 1, 0x3a, 1, 7, 0x40, 5,
                0x4a, 2, 0x08, 5, 0x53, 0x08, 5, 0x54), out.toByteArray());
    }

    @Test
    public void b2_fromCameraCharacteristicsReadsProfiles() {
        CameraCharacteristics none = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Without dynamic-range profiles the shared standard default is returned as it is.
        assertSame(DynamicRangeDefaults.standard, Dispatcher.fromCameraCharacteristics(new CharacteristicsCompat(none)));
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        DynamicRangeProfiles profiles = new DynamicRangeProfiles(new long[] {DynamicRangeProfiles.HLG10, 0, 0});
        Shadows.shadowOf(chars).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
        Dispatcher d = Dispatcher.fromCameraCharacteristics(new CharacteristicsCompat(chars));
        // With profiles present the result is of kind 3 and wraps the same profiles object.
        assertEquals(3, d.kind);
        assertSame(profiles, ((Api33RangesImpl) d.target).profiles);
    }

    @Test
    public void b3_createCopiesCaptureRequestOptions() {
        u0_2 camera = u0_2.b();
        c_2 exposure = new c_2("camera2.captureRequest.option.exposure", Integer.class);
        // Only the option named under the capture-request prefix is copied, along with its
        // REQUIRED priority; the other option is dropped.
        camera.w(exposure, d0_2.REQUIRED, 5);
        camera.w(new c_2("camerax.core.other", Integer.class), d0_2.OPTIONAL, 1);
        Dispatcher d = Dispatcher.create(camera);
        assertEquals(5, d.kind);
        assertEquals(Collections.singleton(exposure), d.getConfig().D());
        assertEquals(d0_2.REQUIRED, d.getConfig().W(exposure));
    }

    /**
     * Returns one row echoing the selection and first argument, so the test can see how the query
     * was bound.
     */
    public static final class Fonts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"selection", "arg"});
            cursor.addRow(new Object[] {selection, args[0]});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void b4_fontQueryBindsTheName() {
        Robolectric.setupContentProvider(Fonts.class, "fonts.test");
        Uri uri = Uri.parse("content://fonts.test/fonts");
        Dispatcher d = new Dispatcher(context, uri);
        // The font name goes in as a bound argument, not into the selection text.
        Cursor c = d.query(uri, null, new String[] {"Roboto"});
        assertTrue(c.moveToFirst());
        assertEquals("query = ?", c.getString(0));
        assertEquals("Roboto", c.getString(1));
        c.close();
        d.close();
        Uri unknown = Uri.parse("content://none.test/fonts");
        // An authority with no provider gives a null cursor.
        assertNull(new Dispatcher(context, unknown).query(unknown, null, new String[] {"Roboto"}));
    }

    @Test
    public void b5_startSessionLogsSessionEvents() {
        AnalyticsController c = new AnalyticsController(context);
        c.prefs.onInitialize();
        // Sets the initialized flag directly, skipping the full initialize sequence.
        c.prefs.initialized = true;
        Dispatcher d = new Dispatcher(c.sessionTracker, 0);
        c.prefs.referrer.set("campaign");
        // Session ids are seconds: 12,345,678 ms / 1000 = 12,345; the referrer adds an _ssr event
        // after _s.
        onWorker(c, () -> d.updateSession(12_345_678L, true));
        assertEquals(12_345L, c.prefs.sessionId.get());
        assertFalse(c.prefs.startNewSession.get());
        assertEquals(12_345L, c.eventManager.userProperties.get("_sid"));
        assertEquals("_s", c.getSessionData().get(0)[1]);
        assertEquals("_ssr", c.getSessionData().get(1)[1]);
        // No new session within the timeout; while disabled the start stays pending.
        onWorker(c, () -> d.updateSession(12_345_679L, true));
        assertEquals(2, c.getSessionData().size());
        // In the foreground an expired session restarts now; without a referrer no _ssr.
        c.prefs.referrer.set(null);
        // Runs after the referrer is cleared, so only an _s event is logged and the id comes from
        // the current clock.
        onWorker(c, d::detectForeground);
        assertEquals("_s", c.getSessionData().get(2)[1]);
        assertEquals(3, c.getSessionData().size());
        long sid = c.prefs.sessionId.get();
        assertEquals(System.currentTimeMillis() / 1000, sid, 5);
        // While measurement is disabled an update an hour later keeps the old id and leaves the
        // start pending.
        c.prefs.getPrefs().edit().putBoolean("measurement_enabled", false).commit();
        onWorker(c, () -> d.updateSession(System.currentTimeMillis() + 3_600_000L, true));
        assertTrue(c.prefs.startNewSession.get());
        assertEquals(sid, c.prefs.sessionId.get());
    }

    /**
     * Posts the work to the worker looper and drains it, so session updates run where the
     * controller expects them.
     */
    private static void onWorker(AnalyticsController c, Runnable work) {
        new Handler(c.worker).post(work);
        Shadows.shadowOf(c.worker).idle();
    }

    @Test
    public void b6_updateStateFollowsStateRules() {
        // The argument 12 selects the state-holder role, starting in the initial state.
        Dispatcher d = new Dispatcher(12);
        assertSame(InitialState.INSTANCE, d.getState());
        LeveledState two = new LeveledState(2);
        d.updateState(two);
        // A lower-level state is ignored, and after a final state no later state is accepted.
        d.updateState(new LeveledState(1));
        assertSame(two, d.getState());
        FinalState last = new FinalState(3);
        d.updateState(last);
        d.updateState(new LeveledState(9));
        assertSame(last, d.getState());
        Dispatcher other = new Dispatcher(12);
        other.updateState(new State(1) { });
        // After a state that is neither leveled nor final, moving to a leveled state throws.
        assertThrows(UnexpectedStateException.class, () -> other.updateState(new LeveledState(5)));
    }

    @Test
    public void b7_loadTransportContextsSchedulesContextsWithEvents() {
        EventStore store = new EventStore(context, null);
        String insert = "INSERT INTO transport_contexts VALUES (?, ?, ?, ?)";
        // Rows are id, backend name, priority and extras; only context 2 has events.
        store.getDb().execSQL(insert, new Object[] {1, "cct", 0, null});
        store.getDb().execSQL(insert, new Object[] {2, "fcm", 1, bytes(9)});
        store.getDb().execSQL("INSERT INTO events (context_id) VALUES (?), (?)", new Object[] {2, 2});
        WorkScheduler scheduler = new WorkScheduler();
        // Only contexts with stored events are scheduled, so the context with no events never
        // appears.
        new Dispatcher(new WorkInitializer(store, scheduler), 0).loadTransportContexts();
        assertEquals(Collections.singletonMap(new TransportContext("fcm", 1, bytes(9)), 1), scheduler.pending);
    }

    @Test
    public void b8_setFutureSetsCompleterOnce() {
        ListFuture future = new ListFuture();
        Dispatcher d = new Dispatcher(future, 0);
        Completer completer = new Completer();
        // The first call attaches the completer and returns a description of the future.
        assertTrue(((String) d.setFuture(completer)).startsWith("ListFuture["));
        assertSame(completer, future.completer);
        // A second completer is rejected.
        assertThrows(IllegalStateException.class, () -> d.setFuture(new Completer()));
    }

    /**
     * A window-layout component with listener add and remove methods, so the test sees what the
     * subscription registers and removes.
     */
    public static final class LayoutComponent {
        public final List<Consumer<Object>> listeners = new ArrayList<>();

        public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> listener) {
            listeners.add(listener);
        }

        public void removeWindowLayoutInfoListener(Consumer<Object> listener) {
            listeners.remove(listener);
        }
    }

    @Test
    public void b9_windowLayoutListenerIsAddedAndRemoved() {
        LayoutComponent component = new LayoutComponent();
        List<Object> seen = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ConsumerSubscription sub = new Dispatcher(getClass().getClassLoader())
                .addWindowLayoutListener(component, new ClassReference(String.class), activity, seen::add);
        // A value sent by the component reaches the callback given to addWindowLayoutListener.
        component.listeners.get(0).accept("folded");
        assertEquals(Collections.singletonList("folded"), seen);
        // Disposing unregisters the listener through the component's remove method.
        sub.dispose();
        assertTrue(component.listeners.isEmpty());
    }

    @Test
    public void b10_runBuildsOverlaysAsNamedTask() {
        List<String> log = new ArrayList<>();
        new Dispatcher(new OverlayHost() {
            @Override
            public void runTask(String label, Runnable task) {
                log.add(label);
                task.run();
            }

            @Override
            public void buildOverlays() {
                log.add("built");
            }
        }, 0).run();
        // run builds the overlays inside a task labelled "build overlays".
        assertEquals(Arrays.asList("build overlays", "built"), log);
    }

    @Test
    public void b11_thenTurnsReferenceIntoTask() {
        assertEquals("v", new Dispatcher(new AtomicReference<>("v"), 0).then((Object) null).getResult());
        // An empty reference gives a failed task whose exception carries status R.
        Task<Object> failed = new Dispatcher(new AtomicReference<>(), 0).then((Object) null);
        assertSame(Status.R, ((j_2) failed.getException()).status);
    }

    @Test
    public void b12_zzaPicksChannelAndForwardsArgs() {
        Dispatcher d = new Dispatcher(new MeasurementServiceBridge(new AnalyticsController(context)), 0);
        ShadowLog.clear();
        // Priority decides the log level: 2 error, 5 warning, 4 debug; the arguments follow the
        // message only in the first and third calls.
        d.zza(2, "failed", Arrays.asList("a", 1), true, false);
        d.zza(5, "slow", Arrays.asList(1, 2, 3, 4), false, true);
        d.zza(4, "seen", Collections.singletonList(7), false, false);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FA");
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("failed: a, 1", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals("slow", logs.get(1).msg);
        assertEquals(Log.DEBUG, logs.get(2).type);
        assertEquals("seen: 7", logs.get(2).msg);
    }

    @Test
    public void b13_continuationsPassTokens() {
        UserImpl user = new UserImpl("b13");
        // Kind 23 pairs the token with the held user.
        Task<?> held = (Task<?>) new Dispatcher(new UserHolder(user), 23).then(Tasks.<Object>forResult(new TokenResult("t")));
        assertEquals("t", ((TokenHolder) held.getResult()).token);
        assertSame(user, ((TokenHolder) held.getResult()).user);
        List<String> tokens = new ArrayList<>();
        RecaptchaCall call = token -> {
            tokens.add(token);
            return Tasks.forResult(token);
        };
        // Kind 24 passes "NO_RECAPTCHA" when the token task fails, otherwise the token it
        // produced.
        new Dispatcher(call, 24).then(Tasks.<Object>forException(new Exception("down")));
        new Dispatcher(call, 24).then(Tasks.<Object>forResult("rc"));
        assertEquals(Arrays.asList("NO_RECAPTCHA", "rc"), tokens);
        AppInstance app = AppInstance.initializeApp("b13");
        FirebaseAuth auth = FirebaseAuth.getInstance(app);
        auth.i = "tenant";
        // Kind 0 sends a request with the app, the auth's tenant id in the action settings and the
        // id token.
        new Dispatcher(user, 0).then(Tasks.<Object>forResult(new TokenResult("id")));
        Object[] request = auth.e.requests.get(0);
        assertSame(app, request[0]);
        assertEquals("tenant", ((ActionSettings) request[1]).tenantId);
        assertEquals("id", request[2]);
    }

    @Test
    public void b14_onUpdatePreparesMenusUnlessOverflowShows() {
        Toolbar toolbar = new Toolbar();
        HostFragmentManager manager = new HostFragmentManager();
        int[] prepared = {0};
        manager.optionsMenus.add(() -> prepared[0]++);
        toolbar.u0.c.add(new MenuProviderEntry(manager));
        Dispatcher d = new Dispatcher(toolbar, 0);
        // The first update prepares the options menus through the registered menu provider.
        d.onUpdate(new MenuModel());
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(a);
        a.setContentView(anchor);
        toolbar.a.g0 = new app.dispatch2.MenuPresenter();
        toolbar.a.g0.menuView = anchor;
        // Running this task on the toolbar's presenter shows the overflow popup, so the next
        // update does not prepare menus and the count stays 1.
        new app.dispatch2.DispatchTask(0, toolbar.a.g0, new app.dispatch2.OverflowPopup(new View(a), anchor)).run();
        d.onUpdate(new MenuModel());
        assertEquals(1, prepared[0]);
    }

    @Test
    public void b15_hostRolesDelegate() {
        List<Object> calls = new ArrayList<>();
        FutureResult result = new FutureResult() { };
        EventDispatcher inner = new EventDispatcher() {
            @Override public FutureResult getFuture(int id) { calls.add(id); return result; }
            @Override public void addOnTrimMemoryListener(Listener l) { calls.add(l); }
            // Removing drops the listener from the log, so the expected list has no listener
            // entries.
            @Override public void removeOnTrimMemoryListener(Listener l) { calls.remove(l); }
            @Override public void dispatchEvent(int id, Event e) { calls.add(e); }
            @Override public void dispatchStatus(int id, Event e) { calls.add(id); }
            @Override public void dispatchRequest(Request r) { calls.add(r); }
        };
        // Each host role is forwarded to the dispatcher the host returns, in call order.
        Dispatcher d = new Dispatcher((DispatchHost) () -> inner);
        Listener listener = new Listener() { };
        Event event = new Event();
        Request request = new Request();
        assertSame(result, d.getFuture(4));
        d.addOnTrimMemoryListener(listener);
        d.dispatchEvent(1, event);
        d.dispatchStatus(6, event);
        d.dispatchRequest(request);
        d.removeOnTrimMemoryListener(listener);
        assertEquals(Arrays.asList(4, event, 6, request), calls);
        FragmentHost fragmentHost = new FragmentHost();
        fragmentHost.fragmentManager.stateSaved = true;
        Dispatcher f = new Dispatcher(fragmentHost, 0);
        // Clears the saved-state flag on the host's fragment manager, which getController also
        // returns.
        f.noteStateNotSaved();
        assertFalse(fragmentHost.fragmentManager.stateSaved);
        assertSame(fragmentHost.fragmentManager, f.getController());
    }

    @Test
    public void b16_cameraConfigRoles() {
        CameraQuirk quirk = new CameraQuirk() { };
        z0_2 quirks = new z0_2(Collections.singletonList(quirk));
        // Kind 1 takes the quirk from the list; kind 7 wraps the whole quirks object instead.
        assertSame(quirk, new Dispatcher(quirks, 1).target);
        ConfigWrapper wrapped = (ConfigWrapper) new Dispatcher(quirks, 7).target;
        assertSame(quirks, wrapped.target);
        Dispatcher builder = new Dispatcher(2);
        c_2 option = new c_2("camera2.captureRequest.option.zoom", String.class);
        builder.getConfig().w(option, d0_2.OPTIONAL, "x");
        // The built config is a snapshot: a later ALWAYS_OVERRIDE write to the builder leaves it
        // at "x".
        ConfigWrapper built = builder.createFutureCallback();
        builder.getConfig().w(option, d0_2.ALWAYS_OVERRIDE, "y");
        assertEquals("x", ((e0_2) built.target).A(option));
        SessionStates states = new SessionStates();
        CaptureSession session = new CaptureSession();
        // The transition reaches the session states object, which records the session.
        builder.onTransition(session, new ArrayList<>(), new ArrayList<>(), new SessionEntry(states));
        assertEquals(Collections.singletonList(session), states.transitioned);
    }
}
