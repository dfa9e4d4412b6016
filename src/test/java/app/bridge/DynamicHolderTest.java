/*
 * Exercises the many roles of DynamicHolder, each chosen by its constructor arguments: platform
 * channels over a DartExecutor, system channels, bundle storage and persistence, camera zoom,
 * fragment bookkeeping, stream spec building, surface linking, dependency ordering, reCAPTCHA
 * retry, surface-request futures and emoji metadata. Each test builds a holder for one role,
 * drives it through its public methods, then checks what reached the recording FlutterJNI, the
 * shared preferences or the completers it was given. Tests that post work to the main looper call
 * idle() before asserting. The JNI and executor fields are rebuilt for each test, so sent messages
 * and replies never carry over between tests.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.hardware.camera2.*;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.os.*;
import android.util.Range;
import android.util.Size;
import androidx.camera.core.impl.f_2;
import androidx.camera.core.impl.v_2;
import callbacks.MethodResult;
import cameraconfig.OptionsBuilder;
import cameracore.*;
import collection.SimpleArrayMap;
import com.google.android.gms.tasks.*;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import compat.CharacteristicsCompat;
import concurrent.Completer;
import coroutines.*;
import dart.DartExecutor;
import emoji.EmojiNode;
import emojidata.MetadataList;
import firebase.AppInstance;
import fragment.*;
import futures.Futures;
import io.flutter.embedding.engine.FlutterJNI;
import measurement.*;
import model.*;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import plugin.*;
import processing.*;
import query.*;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BiConsumer;

@RunWith(RobolectricTestRunner.class)
public class DynamicHolderTest {
    /**
     * Message and method codecs are shared singletons, so the test can encode and decode the same
     * bytes the holders put on the wire.
     */
    private static final StandardMessageCodec MSG = StandardMessageCodec.INSTANCE;
    private static final StandardMethodCodec METHOD = StandardMethodCodec.INSTANCE;
    /**
     * Records outgoing messages in sent (entry 1 is the payload, entry 2 the response id), replies
     * by id in replies, and semantics actions; every channel test reads its results from here.
     */
    private final FlutterJNI jni = new FlutterJNI();
    private final DartExecutor dart = new DartExecutor(jni);

    /**
     * Decodes a raw payload from jni.sent or jni.replies back into the value the message codec
     * wrote.
     */
    private static Object dec(byte[] b) {
        return MSG.decodeMessage(ByteBuffer.wrap(b));
    }

    /**
     * Decodes a method-codec success envelope into its result; an error envelope would not yield a
     * plain value.
     */
    private static Object env(byte[] b) {
        return METHOD.decodeEnvelope(ByteBuffer.wrap(b));
    }

    /**
     * Encodes a method call in the form a handler registered on a method channel expects to
     * receive.
     */
    private static ByteBuffer call(String method, Object args) {
        return METHOD.encodeMethodCall(new MethodCall(method, 0, args));
    }

    /**
     * Runs every task posted to the main looper, so asynchronous hand-offs finish before the
     * assertions run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void d1_filterMatching() {
        // A CONTAINS target matches only array-contains filters on the same field; an ascending
        // target matches an equality filter or an ascending order-by on its field.
        var contains = new FilterTarget("t", OrderOperator.CONTAINS);
        var asc = new FilterTarget("a", OrderOperator.ASCENDING);
        assertTrue(DynamicHolder.matchesContainsFilter(new FieldFilter("t", FilterOperator.ARRAY_CONTAINS_ANY), contains));
        assertFalse(DynamicHolder.matchesContainsFilter(new FieldFilter("t", FilterOperator.EQUAL), contains));
        assertTrue(DynamicHolder.matchesContainsFilter(new FieldFilter("a", FilterOperator.EQUAL), asc));
        assertTrue(DynamicHolder.matchesOrderByFilter(new OrderByFilter("a", Direction.ASCENDING), asc));
    }

    @Test
    public void d2_platformChannels() throws Exception {
        var basic = new DynamicHolder(dart, "chan", MSG);
        // Covers null, boolean, int, a long past 32 bits, double, a non-ASCII string and a nested
        // map with an empty list, so one round trip checks every basic codec type.
        var value = Arrays.asList(null, true, 7, 1L << 40, 2.5, "é", Map.of("k", new ArrayList<>()));
        var got = new Object[1];
        basic.sendMessage(value, r -> got[0] = r);
        var sent = jni.sent.get(0);
        assertEquals(value, dec((byte[]) sent[1]));
        // Answering with the id recorded in sent[2] must reach the callback given to sendMessage,
        // still as raw bytes.
        jni.handlePlatformMessageResponse((int) sent[2], MSG.encodeMessage(new byte[] {1, 2}));
        assertArrayEquals(new byte[] {1, 2}, (byte[]) got[0]);
        basic.setMessageHandler((m, reply) -> reply.reply("echo " + m));
        jni.handlePlatformMessage("chan", MSG.encodeMessage("hi"), 5);
        assertEquals("echo hi", dec(jni.replies.get(5)));
        // After the handler is cleared the message gets no stored reply, so replies has no entry
        // for id 6.
        basic.setMessageHandler(null);
        jni.handlePlatformMessage("chan", MSG.encodeMessage("hi"), 6);
        assertNull(jni.replies.get(6));
        // A method channel that runs its handler on a task queue; the reply arrives off the
        // calling thread, hence awaitReply before reading it.
        var method = new DynamicHolder(dart, "m", METHOD, dart.createTaskQueue(), 26);
        // The handler doubles the first argument, so the call with 21 must answer 42.
        method.setBinaryMessageHandler((c, result) -> result.success((Integer) ((List) c.arguments).get(0) * 2));
        jni.handlePlatformMessage("m", call("twice", List.of(21)), 7);
        assertTrue(jni.awaitReply(7, 5000));
        assertEquals(42, env(jni.replies.get(7)));
        var results = new ArrayList<Object>();
        // Only error is recorded, so the assertion shows an error envelope is routed to error with
        // its code and message.
        method.sendEvent("ping", 1L, new MethodResult() {
            public void success(Object r) { }
            public void error(String c, String m, Object d) { results.add(c + ":" + m); }
            public void notImplemented() { }
        });
        var event = jni.sent.get(1);
        jni.handlePlatformMessageResponse((int) event[2], METHOD.encodeErrorEnvelope("E1", "no", null));
        assertEquals(List.of("E1:no"), results);
        // Negated 10^20 does not fit in a long, and the four typed arrays each use a distinct
        // codec type, so this round trip covers the wide-integer and typed-list paths.
        Object[] typed = {BigInteger.TEN.pow(20).negate(), new int[] {-1}, new long[] {1L << 40}, new double[] {0.5}, new float[] {1.5f}};
        basic.sendMessage(Arrays.asList(typed), null);
        assertArrayEquals(typed, ((List<?>) dec((byte[]) jni.sent.get(2)[1])).toArray());
        // Hex digits; typed lists padded to their element size.
        assertEquals(BigInteger.valueOf(-26), dec(new byte[] {5, 3, '-', '1', 'a'}));
        // Type byte, length 1, three padding bytes and then one little-endian int, which decodes
        // to the int array {7}.
        assertArrayEquals(new int[] {7}, (int[]) dec(new byte[] {9, 1, 0, 0, 7, 0, 0, 0}));
    }

    @Test
    public void d3_systemChannels() {
        // Built with the JNI, this holder answers the accessibility channel and forwards semantics
        // actions.
        var a11y = new DynamicHolder(dart, jni);
        var events = new ArrayList<String>();
        // The accessibility handler passes each event's type and node id to this consumer, giving
        // "tap:3".
        a11y.tertiary = (BiConsumer<String, Object>) (t, v) -> events.add(t + ":" + v);
        jni.handlePlatformMessage("flutter/accessibility", MSG.encodeMessage(Map.of("type", "tap", "nodeId", 3)), 1);
        assertEquals(List.of("tap:3"), events);
        a11y.dispatchSemanticsActionWithArgs(5, io.flutter.view.f_2.LONG_PRESS, "x");
        // The action goes to the JNI as the node id, the action's integer code and the argument.
        assertArrayEquals(new Object[] {5, 2, "x"}, jni.semanticsActions.get(0));
        var pm = RuntimeEnvironment.getApplication().getPackageManager();
        var info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "app.Translate";
        info.nonLocalizedLabel = "Translate";
        // Registers one activity that handles ACTION_PROCESS_TEXT for plain text, which the query
        // below must list by class name and label.
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);
        new DynamicHolder(dart, pm);
        jni.handlePlatformMessage("flutter/processtext", call("ProcessText.queryTextActions", null), 2);
        assertEquals(Map.of("app.Translate", "Translate"), env(jni.replies.get(2)));
        // No component manager is installed: no answer.
        new DynamicHolder(dart);
        // With no component manager the install call gets no reply at all, not an error envelope.
        jni.handlePlatformMessage("flutter/deferredcomponent", call("install", null), 3);
        assertFalse(jni.replies.containsKey(3));
    }

    @Test
    public void d4_putBundle() {
        // The argument 9 selects the bundle-map role.
        var store = new DynamicHolder(9);
        var first = new Bundle();
        // putBundle returns the previous bundle: none at first, then the stored one when null
        // removes it, then none again since the key is gone.
        assertNull(store.putBundle("f1", first));
        assertSame(first, store.putBundle("f1", null));
        assertNull(store.putBundle("f1", null));
    }

    @Test
    public void d5_persistedBundle() throws Exception {
        // Preferences must be initialized before any reads or writes through the holder.
        var prefs = new AnalyticsController(RuntimeEnvironment.getApplication()).prefs;
        prefs.onInitialize();
        prefs.initialize();
        var in = new Bundle();
        in.putString("s", "v");
        in.putIntArray("ia", new int[] {1, 2});
        new DynamicHolder(prefs, "params").saveBundle(in);
        // The saved JSON array holds one entry per bundle key, two here.
        assertEquals(2, new JSONArray(prefs.preferences().getString("params", null)).length());
        var out = new DynamicHolder(prefs, "params").loadBundle();
        assertEquals("v", out.getString("s"));
        assertArrayEquals(new int[] {1, 2}, out.getIntArray("ia"));
        // With the bundle-types flag off the int array is not restored on load; the finally block
        // puts the shared flag back for later tests.
        AnalyticsFlags.BUNDLE_TYPES.value = false;
        try {
            assertFalse(new DynamicHolder(prefs, "params").loadBundle().containsKey("ia"));
        } finally {
            AnalyticsFlags.BUNDLE_TYPES.value = true;
        }
        // Saving null removes the preference key instead of writing an empty array.
        new DynamicHolder(prefs, "params").saveBundle(null);
        assertFalse(prefs.preferences().contains("params"));
    }

    @Test
    public void d6_cameraZoom() {
        var cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cc).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadowOf(cc).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8f);
        // The maximum zoom ratio comes from the characteristic set to 8.
        var zoom = new DynamicHolder(new CharacteristicsCompat(cc));
        assertEquals(8f, zoom.getMaxZoomRatio(), 0);
        var first = new Completer();
        var second = new Completer();
        zoom.setZoomRatio(2f, first);
        // A second request supersedes the first, whose completer fails; the second stays pending
        // until a capture shows its crop region.
        zoom.setZoomRatio(4f, second);
        assertTrue(first.future.isCompletedExceptionally());
        var options = new OptionsBuilder();
        zoom.applyCropRegion(options);
        // For ratio 4 on 4000x3000 the crop is 1000x750, centered: left (4000-1000)/2 = 1500, top
        // (3000-750)/2 = 1125, giving right 2500 and bottom 1875.
        var crop = new Rect(1500, 1125, 2500, 1875);
        assertEquals(crop, options.captureRequestOptions.get(CaptureRequest.SCALER_CROP_REGION));
        // Builds a real capture request through a hidden constructor, so the completed result
        // carries the crop region the zoom is waiting for.
        var builder = ReflectionHelpers.callConstructor(CaptureRequest.Builder.class,
                from(CameraMetadataNative.class, new CameraMetadataNative()), from(boolean.class, false),
                from(int.class, -1), from(String.class, "0"), from(Set.class, new HashSet<String>()));
        builder.set(CaptureRequest.SCALER_CROP_REGION, crop);
        var result = ShadowTotalCaptureResult.newTotalCaptureResult();
        ReflectionHelpers.setField(result, "mRequest", builder.build());
        // A result whose request crop equals the pending target completes the second completer
        // normally.
        zoom.onCaptureCompleted(result);
        assertTrue(second.future.isDone() && !second.future.isCompletedExceptionally());
        var third = new Completer();
        zoom.setZoomRatio(1f, third);
        // Cancelling fails the request still pending, so the ratio 1 completer completes
        // exceptionally.
        zoom.cancelPending();
        assertTrue(third.future.isCompletedExceptionally());
    }

    @Test
    public void d7_fragmentStore() {
        // The store's host object keeps retained fragments by their who key.
        var store = new FragmentManager().fragmentStore;
        var host = (FragmentHost) store.quaternary;
        var a = new Fragment();
        var child = new Fragment();
        store.addFragment(a);
        assertEquals(List.of(a), store.getAddedFragments());
        // Adding a fragment that is already added throws.
        assertThrows(IllegalStateException.class, () -> store.addFragment(a));
        var ma = new FragmentStateManager(a);
        store.makeActive(ma);
        // A second state manager for the same fragment is not recorded, so the active list below
        // holds only ma.
        store.makeActive(new FragmentStateManager(a));
        a.childFragmentManager.fragmentStore.makeActive(new FragmentStateManager(child));
        assertSame(a, store.findActiveFragment(a.who));
        // Recursive lookup also searches the child managers of active fragments.
        assertSame(child, store.findActiveFragmentRecursive(child.who));
        assertEquals(List.of(ma), store.getActiveFragments());
        a.retainInstance = true;
        host.retainedFragments.put(a.who, a);
        // Making a retained fragment inactive removes it from the host's retained map.
        store.makeInactive(ma);
        assertTrue(host.retainedFragments.isEmpty());
        store.removeAddedFragment(a);
        assertFalse(a.added);
    }

    @Test
    public void d8_streamSpecBuild() {
        // Building without resolution and dynamic range fails, and the message names each missing
        // property in that order.
        var e = assertThrows(IllegalStateException.class, () -> new DynamicHolder(null, null, new Range<>(30, 30), null, 2).build());
        assertEquals("Missing required properties: resolution dynamicRange", e.getMessage());
        assertEquals(new Size(640, 480), new DynamicHolder(new Size(640, 480), new DynamicRange(1, 8), new Range<>(15, 30), null, 2).build().a);
    }

    /**
     * Builds a 1920x1080, 30 fps edge; the flag selects whether it carries a camera transform.
     */
    private static SurfaceEdge edge(boolean cameraTransform) {
        return new SurfaceEdge(new f_2(new Size(1920, 1080), new DynamicRange(1, 8), new Range<>(30, 30), null), cameraTransform);
    }

    @Test
    public void d9_linkConsumer() {
        var processor = new DefaultSurfaceProcessor(Runnable::run);
        v_2 camera = new v_2() { };
        var node = new DynamicHolder(camera, processor);
        var consumer = edge(false);
        var entry = Map.entry(new OutConfig(34, new Rect(0, 0, 1280, 720), 90, true), consumer);
        // Linking the same consumer entry again throws, so each output edge can be linked once.
        node.linkConsumer(edge(true), entry);
        assertThrows(IllegalStateException.class, () -> node.linkConsumer(edge(true), entry));
        var surface = new Object();
        // Providing the consumer's surface, then running the looper, hands an output to the
        // processor that holds that surface and the node's camera.
        consumer.settableSurface.provider.set(surface);
        idle();
        var output = (SurfaceOutputFunction) processor.outputs.get(0);
        assertSame(surface, output.surface);
        assertSame(camera, output.camera);
    }

    @Test
    public void d10_visitDependency() {
        // The argument 5 selects the dependency-graph role, whose map of name to dependency list
        // is in secondary.
        var graph = new DynamicHolder(5);
        var deps = (SimpleArrayMap<Object, Object>) graph.secondary;
        deps.put("A", new ArrayList<>(List.of("B", "C")));
        deps.put("B", new ArrayList<>(List.of("C")));
        var out = new ArrayList<>();
        // Depth-first, dependencies first: A visits B, B visits C, C is added, then B, then C is
        // skipped as already visited, then A.
        graph.visitDependency("A", out, new HashSet<>());
        assertEquals(List.of("C", "B", "A"), out);
        deps.put("C", new ArrayList<>(List.of("A")));
        // Once C depends on A the cycle makes the visit throw.
        assertThrows(RuntimeException.class, () -> graph.visitDependency("A", new ArrayList<>(), new HashSet<>()));
    }

    @Test
    public void d11_recaptchaRetry() {
        var auth = new FirebaseAuth(AppInstance.initializeApp("d11"));
        var tokens = new ArrayList<String>();
        Continuation<String, Task<String>> call = t -> {
            tokens.add(t.getResult());
            // The first call fails with an invalid-token error and the next one succeeds, so the
            // wrapper must fetch a token and call again.
            return tokens.size() == 1 ? Tasks.forException(new Exception("INVALID_RECAPTCHA_TOKEN")) : Tasks.forResult("ok " + t.getResult());
        };
        var wrapper = new DynamicHolder(RecaptchaAction.SIGNUP, auth, "tenant", call, 14);
        // Even a failed token task still leads to a call, and the retry uses a different token
        // from the first attempt.
        var result = (Task<?>) wrapper.then(Tasks.forException(new Exception("MISSING_RECAPTCHA_TOKEN")));
        assertEquals("ok " + tokens.get(1), result.getResult());
        assertNotEquals(tokens.get(0), tokens.get(1));
    }

    @Test
    public void d12_surfaceRequestQueueListening() throws Exception {
        var source = Futures.immediate("ready");
        var req = new SurfaceRequest(new Size(1, 1));
        var gone = new Completer();
        // A cancellation error completes the completer exceptionally, with a message built from
        // the label given last.
        new DynamicHolder(req, source, gone, "Req").onError(new CancellationException());
        var e = assertThrows(ExecutionException.class, gone.future::get);
        assertEquals("Req cancelled.", e.getCause().getMessage());
        var ok = new Completer();
        // On success the completer takes the value of the source future.
        new DynamicHolder(req, source, ok, "s").onSuccess(null);
        assertEquals("ready", ok.future.get());
        var pending = new Futures.Settable();
        var cancelled = new Completer();
        new DynamicHolder(req, pending, cancelled, "s").onSuccess(null);
        // Cancelling the completer's future cancels the source future it is waiting on.
        cancelled.future.cancel(false);
        assertTrue(pending.isCancelled());
        var ran = new ArrayList<String>();
        Queue<Runnable> queue = new ArrayDeque<>(List.of(() -> ran.add("a"), () -> ran.add("b")));
        // flushQueue runs the queued tasks in first-in, first-out order.
        new DynamicHolder(new Object(), null, queue, null, 7).flushQueue();
        assertEquals(List.of("a", "b"), ran);
        var glRuns = new int[1];
        // Counts each task given to the processor's executor.
        var processor = new DefaultSurfaceProcessor(r -> { glRuns[0]++; r.run(); });
        var node = new DynamicHolder(new v_2() { }, processor);
        node.startListening();
        // A second startListening posts nothing new, so the executor runs once and quaternary is
        // set to TRUE.
        node.startListening();
        idle();
        assertEquals(1, glRuns[0]);
        assertEquals(Boolean.TRUE, node.quaternary);
    }

    @Test
    public void d13_constructors() {
        // The first array holds the code points, the second the emoji sequences, one per metadata
        // index.
        var list = new MetadataList(new int[] {5, 0x1F600}, new int[][] {{0x1F1FA, 0x1F1F8}, {0x1F600}});
        var repo = new DynamicHolder(Typeface.DEFAULT, list);
        var root = (EmojiNode) repo.tertiary;
        // Each sequence becomes a path in the trie from its first code point, with the metadata
        // index at the end: the flag pair is 0, the single emoji 1.
        assertEquals(0, root.get(0x1F1FA).get(0x1F1F8).data.index);
        assertEquals(1, root.get(0x1F600).data.index);
        assertArrayEquals(new char[] {5, 0, '\uD83D', '\uDE00'}, (char[]) repo.secondary);
        var job = new Job();
        var done = new Throwable[1];
        // Builds an actor bound to the job's context, with a completion handler and a message
        // handler that does nothing.
        var actor = new DynamicHolder(() -> Map.of(JobKey.KEY, job), cause -> done[0] = cause, msg -> { });
        CompletableFuture<Object> pending = new CompletableFuture<>();
        ((Queue<Object>) actor.tertiary).offer(pending);
        var boom = new Exception("boom");
        // Completing the job with a cause passes that cause to the completion handler and fails
        // the futures still queued.
        job.complete(boom);
        assertSame(boom, done[0]);
        assertTrue(pending.isCompletedExceptionally());
    }
}
