/*
 * Robolectric tests for DispatchHandler, which is built around a wrapped collaborator, an int
 * selector, or both, and forwards each call to whatever it was built with. Each test builds a real
 * collaborator (serializer, remote store handle, broadcast receiver, analytics controller, menu
 * and fragment hosts, the application, task inputs, capture session or camera config), wraps it,
 * calls one handler method and checks either the returned value or the collaborator's changed
 * state. The tests share only the application and the two helpers that build keys and versions.
 */
package app.dispatch2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.profileinstaller.ProfileInstallReceiver;
import authapi.ConfigException;
import authapi.ConfigSetting;
import authcore.*;
import com.google.android.gms.internal.firebase_auth_api.zzahy;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.firestore.t0_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.RopeByteString;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.d0_2;
import androidx.camera.core.impl.u0_2;
import common.CaptureSession;
import common.SessionHelper;
import core.RemoteStoreHandle;
import core.Target;
import firestore.local.QueryPurpose;
import firestore.local.TargetData;
import fragments.FragmentHost;
import fragments.LaunchedFragment;
import indexing.*;
import items.ItemState;
import java.util.*;
import java.util.concurrent.CancellationException;
import measurement.AnalyticsController;
import measurement.ListenerRegistry;
import menu.*;
import model.*;
import mutation.Mutation;
import mutation.MutationBatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import remote.Serializer;
import rpc.*;
import storage.ProtoBatch;
import time.Timestamp;

@RunWith(RobolectricTestRunner.class)
public class DispatchHandlerTest {
    /**
     * The Robolectric application, whose shadows supply the package manager, shared preferences
     * and sent broadcasts checked below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Turns a slash-separated path into a document key through QueryTarget.fromString.
     */
    private static DocumentKey key(String path) {
        return new DocumentKey(QueryTarget.fromString(path));
    }

    /**
     * The nanosecond part is fixed at 7, so a round trip must keep both the seconds and the nanos
     * for two documents to compare equal.
     */
    private static DocumentState at(long s) {
        return new DocumentState(new Timestamp(s, 7));
    }

    @Test
    public void f1_serializerRoundTripsDocumentsBatchesTargets() throws Exception {
        // The serializer is built for project "p" and database "d", and the handler with selector
        // 0 encodes and decodes through it.
        Serializer s = new Serializer("p", "d");
        DispatchHandler h = new DispatchHandler(s, 0);
        // The data mixes booleans, doubles and a nested map that holds a list, which itself ends
        // in an empty map; the HashMap copy is needed because Map.of rejects null values, so the
        // null field "z" is added afterwards.
        Map<String, Object> fields = new HashMap<>(Map.of("b", true, "d", 1.5, "m", Map.of("s", "x", "l", List.of(1L, Map.of()))));
        fields.put("z", null);
        MutableDocument found = new MutableDocument(key("rooms/a")).convertToFound(at(5), DocumentData.fromMap(fields));
        // The flag is set after conversion so the round trip also has to carry it.
        found.flag = DocumentFlag.HAS_COMMITTED_MUTATIONS;
        // An unknown document gets its version and type set by hand, since there is no conversion
        // call for it.
        MutableDocument unknown = new MutableDocument(key("rooms/u"));
        unknown.version = at(4);
        unknown.documentType = DocumentType.UNKNOWN_DOCUMENT;
        unknown.flag = DocumentFlag.HAS_COMMITTED_MUTATIONS;
        // A found document, a no-document and an unknown document each go through bytes and back
        // and must come out equal.
        for (MutableDocument d : List.of(found, MutableDocument.newNoDocument(key("rooms/b"), at(6)), unknown)) {
            assertEquals(d, h.decodeDocument(proto.DocumentProto.parseFrom(h.encodeDocument(d).toByteArray())));
        }
        // A float field is expected back as the double 2.5, so floats widen on the way through.
        MutableDocument withFloat = new MutableDocument(key("rooms/f")).convertToFound(at(5), DocumentData.fromMap(Map.of("f", 2.5f)));
        assertEquals(2.5, h.decodeDocument(proto.DocumentProto.parseFrom(h.encodeDocument(withFloat).toByteArray())).data.fields.get("f"));
        Mutation set = new Mutation(key("rooms/a"), DocumentData.fromMap(Map.of("n", 1L)), List.of("t"));
        // Batch id 3 with write time (8, 9); the first list holds a mutation with null data and
        // the second holds the write carrying the "t" transform.
        MutationBatch batch = new MutationBatch(3, new Timestamp(8, 9), List.of(new Mutation(key("rooms/c"), null, List.of())), List.of(set));
        assertEquals(batch, h.decodeBatch(h.encodeBatch(batch)));
        // One path has two segments and the other three, so both the document form and the query
        // form of a target are covered.
        for (String path : List.of("rooms/a", "rooms/a/msgs")) {
            TargetData t = new TargetData(new Target(QueryTarget.fromString(path)), 4, 9L, QueryPurpose.LISTEN, at(1), at(2), ByteString.copyFrom(new byte[] {1, 2}), null);
            assertEquals(t, h.decodeTargetData(h.encodeTargetData(t)));
        }
        // An old-format transform write is folded into the write before it.
        ProtoWrite transform = new ProtoWrite();
        // An old-format write that carries only a transform on field "u" and no document.
        ProtoDocumentTransform dt = new ProtoDocumentTransform();
        ProtoFieldTransform ft = new ProtoFieldTransform();
        ProtoFieldTransform.setFieldPath(ft, "u");
        ProtoDocumentTransform.addFieldTransform(dt, ft);
        ProtoWrite.setTransform(transform, dt);
        ProtoBatch pb = h.encodeBatch(batch);
        // Appended after the encoded writes, so the transform directly follows the write for
        // rooms/a.
        ProtoBatch.addWrite(pb, transform);
        List<?> writes = h.decodeBatch(pb).mutations;
        // The transform is merged into the preceding write's transform list, giving ["t", "u"],
        // and is no longer a write of its own.
        assertEquals(List.of(new Mutation(set.key, set.data, List.of("t", "u"))), writes);
    }

    @Test
    public void f3_orderByListAndRopeBalance() {
        // The first order-by keeps its descending direction, while the ARRAY_CONFIG kind becomes
        // CONTAINS even though its direction is ascending.
        Query q = new Query(List.of(new OrderBy("a.b", OrderByKind.ORDER, OrderDirection.DESCENDING), new OrderBy("c", OrderByKind.ARRAY_CONFIG, OrderDirection.ASCENDING)));
        assertEquals(List.of(new OrderByEntry(FieldPath.of("a.b"), OrderOperator.DESCENDING), new OrderByEntry(FieldPath.of("c"), OrderOperator.CONTAINS)), DispatchHandler.buildOrderByList(q));
        // Builds a left-leaning rope of 40 one-byte leaves holding 0 through 39, nested 39 levels
        // deep, which is too deep to count as balanced.
        ByteString rope = ByteString.copyFrom(new byte[] {0});
        for (int i = 1; i < 40; i++) {
            rope = new RopeByteString(rope, ByteString.copyFrom(new byte[] {(byte) i}));
        }
        assertFalse(rope.isBalanced());
        // With selector 27 the handler's target is the ArrayDeque that balance fills with pieces.
        DispatchHandler h = new DispatchHandler(27);
        h.balance(rope);
        ArrayDeque<ByteString> stack = (ArrayDeque<ByteString>) h.target;
        byte[] out = new byte[40];
        int n = 0;
        // Walking from the tail must give the bytes in their original order, so the first piece
        // sits at the tail and later ones nearer the head.
        for (Iterator<ByteString> it = stack.descendingIterator(); it.hasNext(); ) {
            ByteString part = it.next();
            assertTrue(part.isBalanced());
            for (byte b : part.toByteArray()) {
                out[n++] = b;
            }
        }
        assertArrayEquals(rope.toByteArray(), out);
        // A ByteString that is neither a rope nor a leaf, empty and unbalanced, used to reach the
        // refusal branch.
        ByteString other = new ByteString() {
            @Override
            public int size() {
                return 0;
            }

            @Override
            public byte byteAt(int index) {
                throw new IndexOutOfBoundsException();
            }

            @Override
            public boolean isBalanced() {
                return false;
            }
        };
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> h.balance(other));
        assertTrue(refused.getMessage().startsWith("Has a new type of ByteString been created? Found "));
    }

    @Test
    public void f4_networkSwitch() {
        RemoteStoreHandle remote = new RemoteStoreHandle();
        // Disabling and then enabling through the handler must flip the network flag on the same
        // remote store handle.
        DispatchHandler h = new DispatchHandler(new t0_2(remote), 0);
        h.disableNetwork();
        assertFalse(remote.networkEnabled);
        h.enableNetwork();
        assertTrue(remote.networkEnabled);
    }

    @Test
    public void f5_profileInstallResultCodes() {
        ProfileInstallReceiver r = new ProfileInstallReceiver();
        // An ordered pending result starting at code 0 lets the test read back whichever code the
        // handler sets.
        r.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        DispatchHandler h = new DispatchHandler(r, 0);
        // The code 7 is still set when an exception comes with it, and a later call with no
        // exception overrides it with 2.
        h.onResultReceived(7, new java.io.IOException("x"));
        assertEquals(7, r.getResultCode());
        h.onResultReceived(2, null);
        assertEquals(2, r.getResultCode());
    }

    @Test
    public void f6_deferredLinkStoredLoggedAndBroadcast() {
        AnalyticsController c = new AnalyticsController(app);
        // The local preferences and the deep-link store are readied by hand so the response
        // handler can write to them.
        c.localPrefs.onInitialize();
        c.localPrefs.initialized = true;
        c.deepLinkStore.initialize();
        String link = "app://open/x";
        // Registering a resolver for the link lets the view intent resolve, which this success
        // case needs.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), new ResolveInfo());
        byte[] body = ("{\"deeplink\":\"" + link + "\",\"gclid\":\"g\",\"timestamp\":2.5}").getBytes();
        // With selector 17 and status 200 the link is expected to be saved, the retrieved flag
        // set, a "_cmp" event logged and the deep-link action broadcast.
        new DispatchHandler(c, 17).onDeferredLinkResponse("u", 200, null, body, null);
        assertEquals(link, app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).getString("deeplink", null));
        assertTrue(c.prefs.deepLinkRetrieved.get());
        assertEquals("_cmp", c.eventLogger.events.get(0)[1]);
        assertEquals("android.google.analytics.action.DEEPLINK_ACTION", shadowOf(app).getBroadcastIntents().get(0).getAction());
        ListenerRegistry registry = new ListenerRegistry(c);
        // A 503 with no body only logs the status together with the null exception under the "FA"
        // tag.
        new DispatchHandler(registry, 0).onDeferredLinkResponse("u", 503, null, null, null);
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.equals("Network upload failed. response, exception: 503, null")));
    }

    @Test
    public void f7_menusPermissionsAndFontEntries() {
        List<Object> heard = new ArrayList<>();
        MenuBuilder root = new MenuBuilder();
        // The callback records the opened menu and the close flag, in call order.
        MenuPresenterCallback cb = new MenuPresenterCallback() {
            public boolean onOpenSubMenu(MenuBuilder m) {
                return heard.add(m);
            }

            public void onCloseMenu(MenuBuilder m, boolean all) {
                heard.add(all);
            }
        };
        DispatchHandler h = new DispatchHandler(new MenuPresenterHost(root, cb), 0);
        SubMenuBuilder sub = new SubMenuBuilder(root, "item");
        // The root menu is not a submenu, so the callback is not called for it and false comes
        // back.
        assertFalse(h.onOpenSubMenu(root));
        assertTrue(h.onOpenSubMenu(sub));
        // Closing with all set to true also closes the root menu.
        h.onCloseMenu(sub, true);
        assertTrue(root.closed);
        assertEquals(List.of(sub, true), heard);
        FragmentHost host = new FragmentHost();
        List<String> results = new ArrayList<>();
        class Asking extends fragment.Fragment {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                // Records the fragment id, request code, first permission and first grant result,
                // so routing and the 0 or -1 grant values can be checked in one string.
                results.add(who + ":" + requestCode + ":" + permissions[0] + ":" + grantResults[0]);
            }
        }
        fragment.Fragment parent = new Asking();
        fragment.Fragment child = new Asking();
        // The parent is active in the host's store, but the child only in the parent's child
        // manager, so the lookup has to search nested managers.
        host.store.fragments.makeActive(new fragment.FragmentStateManager(parent));
        parent.childFragmentManager.fragmentStore.makeActive(new fragment.FragmentStateManager(child));
        // Each pass queues one launched fragment with request code 7 and delivers one result; only
        // the parent's permission is granted, so it reports 0 and the child reports -1.
        for (String who : List.of(parent.who, child.who, "gone")) {
            host.launchedFragments.add(new LaunchedFragment(who, 7));
            new DispatchHandler(host, 0).onResult(Map.of("android.permission.CAMERA", who.equals(parent.who)));
        }
        // Every delivery removes its queued entry, including the entry for the unknown fragment.
        assertTrue(host.launchedFragments.isEmpty());
        assertEquals(List.of(parent.who + ":7:android.permission.CAMERA:0", child.who + ":7:android.permission.CAMERA:-1"), results);
        // Only the fragment that is gone is unknown.
        assertEquals(List.of("Permission request result delivered for unknown Fragment gone"),
                ShadowLog.getLogsForTag("FragmentManager").stream().filter(l -> l.type == android.util.Log.WARN).map(l -> l.msg).toList());
        // h still wraps the menu host here; size and selection come from the ItemState that is
        // passed in.
        assertEquals(700, h.getSize(new ItemState(700, true)));
        assertTrue(h.isSelected(new ItemState(700, true)));
    }

    @Test
    public void f8_packageQueries() throws Exception {
        DispatchHandler h = new DispatchHandler(app, 0);
        assertEquals(app.getPackageName(), h.getApplicationInfo(0, app.getPackageName()).packageName);
        assertEquals(app.getPackageName(), h.getPackageInfo(0, app.getPackageName()).packageName);
        assertFalse(h.isCallerInstantApp());
        // Setting the instant flag on the app's own info after the first check flips the answer,
        // so the check reads the application info on each call.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        assertTrue(h.isCallerInstantApp());
    }

    @Test
    public void f9_thenAttachesSettingRunsRecaptchaAndEnrollsTotp() throws Exception {
        ConfigSetting setting = new ConfigSetting();
        // With selector 21 a success gets the holder's setting attached to its result, and a
        // ConfigException gets it attached and is passed on as the same exception.
        DispatchHandler h21 = new DispatchHandler(new ConfigHolder(setting), 21);
        Task t = (Task) h21.then(Tasks.forResult(new ConfigResult(new ConfigPart(), null, null)));
        assertSame(setting, ((ConfigResult) t.getResult()).setting);
        ConfigException ce = new ConfigException("x");
        assertSame(ce, ((Task) h21.then(Tasks.forException(ce))).getException());
        assertSame(setting, ce.setting);
        DispatchHandler h22 = new DispatchHandler(new RecaptchaAction("login"));
        // The stub client answers with "token:" followed by the action name, so the result shows
        // which action was executed.
        RecaptchaTasksClient client = a -> Tasks.forResult("token:" + a);
        assertEquals("token:login", ((Task) h22.then(Tasks.forResult(client))).getResult());
        // A reCAPTCHA configuration failure produces an empty token rather than a failed task.
        assertEquals("", ((Task) h22.then(Tasks.forException(new RecaptchaConfigException("cfg")))).getResult());
        // With a null target and selector 0 the response becomes an MfaEnrollment that keeps the
        // secret "sec" and takes 99 as its deadline.
        Task e = (Task) new DispatchHandler((Object) null, 0).then(Tasks.forResult(new zzahy("sec", "SHA1", 6, 30, 99L, "sess")));
        MfaEnrollment m = (MfaEnrollment) e.getResult();
        assertEquals("sec", m.secret);
        assertEquals(99L, m.deadline);
    }

    @Test
    public void f10_captureFailureAndConstructorsByType() {
        CaptureSession s = new CaptureSession();
        s.state = CaptureSession.State.OPENING;
        DispatchHandler h = new DispatchHandler(s, 0);
        // A cancellation leaves the session state unchanged, while any other failure releases the
        // session and stops the helper.
        h.onFailure(new CancellationException());
        assertEquals(CaptureSession.State.OPENING, s.state);
        h.onFailure(new RuntimeException("boom"));
        assertEquals(CaptureSession.State.RELEASED, s.state);
        assertTrue(((SessionHelper) s.helper.delegate).stopped);
        // Constructors taking only an int choose their target from it: 9 gives an
        // ApiLevel26Helper, 26 gives DocumentKey.EMPTY, and 5 sets type 3.
        assertTrue(new DispatchHandler(9).target instanceof accessibility.ApiLevel26Helper);
        assertSame(DocumentKey.EMPTY, new DispatchHandler(26).target);
        assertEquals(3, new DispatchHandler(5).type);
        workaround.Workaround w = new workaround.Workaround();
        // The quirk list holds one value quirk and one workaround; selector 4 picks the value "v"
        // and selector 6 picks the workaround instance.
        androidx.camera.core.impl.z0_2 quirks = new androidx.camera.core.impl.z0_2(List.of(new quirk.ValueQuirk("v"), w));
        assertEquals("v", new DispatchHandler(quirks, 4).target);
        assertSame(w, new DispatchHandler(quirks, 6).target);
        u0_2 config = u0_2.b();
        c_2 opt = new c_2("x", Integer.class);
        // The config holds one option at OPTIONAL with value 5; option "y" is never stored, and
        // that is the case the last assertion covers with 7.
        config.w(opt, d0_2.OPTIONAL, 5);
        DispatchHandler c = new DispatchHandler(config, 0);
        assertSame(config, c.t());
        assertTrue(c.g(opt));
        assertEquals(Set.of(opt), c.D());
        assertEquals(5, c.A(opt));
        assertEquals(d0_2.OPTIONAL, c.W(opt));
        assertEquals(Set.of(d0_2.OPTIONAL), c.M(opt));
        assertEquals(5, c.m(opt, d0_2.OPTIONAL));
        assertEquals(7, c.X(new c_2("y", Integer.class), 7));
    }
}
