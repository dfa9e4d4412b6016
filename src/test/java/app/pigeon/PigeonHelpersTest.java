/*
 * Checks the PigeonHelpers bridge functions against stub collaborators: report senders,
 * message-channel handlers, size and tag arithmetic, camera config option readers, the
 * shared-preferences channel setup and config merging. Channel tests send encoded messages through
 * one FlutterJNI and DartExecutor pair held in fields, and read the replies back by message id
 * through send.
 */
package app.pigeon;

import static org.junit.Assert.*;

import android.os.Bundle;
import androidx.camera.core.impl.*;
import app.bridge.DynamicHolder;
import app.bridge.SizeFilter;
import app.prefs.PreferencesBackend;
import app.prefs.PreferencesCodec;
import app.report.ReportResult;
import app.selection.*;
import app.streams.StreamSetting;
import app.target.TargetConfig;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.tasks.Tasks;
import dart.DartExecutor;
import io.flutter.embedding.engine.FlutterJNI;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import plugin.MethodCodec;
import plugin.StandardMessageCodec;

@RunWith(RobolectricTestRunner.class)
public class PigeonHelpersTest {
    private final FlutterJNI jni = new FlutterJNI();
    private final DartExecutor dart = new DartExecutor(jni);

    private Object send(String channel, int id, Object args) throws InterruptedException {
        jni.handlePlatformMessage(channel, PreferencesCodec.INSTANCE.encodeMessage(args), id);
        assertTrue(jni.awaitReply(id, 5000));
        byte[] b = jni.replies.get(id);
        return b == null ? null : PreferencesCodec.INSTANCE.decodeMessage(ByteBuffer.wrap(b));
    }

    @Test
    public void e1_reportSendersHandOnPayloadAndReturnReport() {
        p1_2 e = new p1_2("download");
        ReportResult r = PigeonHelpers.sendCodeAndGet(7, e);
        assertEquals("download", r.name);
        assertEquals(7, r.payload);
        assertEquals(9, PigeonHelpers.sendAndGetResponse(9, e).payload);
        // The failure sender puts the code 5 on the sender, yet the report it returns carries the
        // given name and no payload rather than the sender's report.
        ReportResult named = (ReportResult) PigeonHelpers.sendFailureWithName(5, e, "NOT_FOUND");
        assertEquals("NOT_FOUND", named.name);
        assertNull(named.payload);
        assertEquals(5, e.payload);
    }

    @Test
    public void e2_registerHandlerAndReplyWithTaskError() throws Exception {
        DynamicHolder channel = new DynamicHolder(dart, "auth", StandardMessageCodec.INSTANCE);
        // The handler receives the registered id 3 and the decoded message, so its reply reads
        // "3:x".
        PigeonHelpers.registerHandler((id, msg, reply) -> reply.reply(id + ":" + msg), 3, channel);
        assertEquals("3:x", send("auth", 1, "x"));
        Throwable[] got = new Throwable[1];
        // A failed task reaches the callback as a MethodCodec.Failure with code "unknown" that
        // keeps the original exception's message.
        PigeonHelpers.replyWithTaskError(Tasks.forException(new IllegalStateException("boom")), t -> got[0] = t);
        assertEquals("unknown", ((MethodCodec.Failure) got[0]).code);
        assertEquals("boom", got[0].getMessage());
    }

    @Test
    public void e3_arithmeticStringsTagSizesAndChecks() {
        assertEquals(11, PigeonHelpers.scaleAndOffset(7, 3, 2, 1));
        assertEquals("w3h4", PigeonHelpers.concatWithIntPair("w", 3, "h", 4));
        // The expected values match protobuf tag sizes plus the two other arguments: field 15 fits
        // a one-byte tag (1+2+3), field 16 needs two bytes (2+2+3), and 1<<28 needs five with zero
        // added.
        assertEquals(1 + 5, PigeonHelpers.computeSizeSum(15, 2, 3));
        assertEquals(2 + 5, PigeonHelpers.computeSizeTotal(16, 2, 3));
        assertEquals(5, PigeonHelpers.computeSizeAggregate(1 << 28, 0, 0));
        List<String> list = Arrays.asList("a", "b");
        assertEquals("b", PigeonHelpers.getListItem(zzbl.GET_INDEX, 1, list, 1));
        // Changing the second argument from 1 to 2 turns the lookup into an
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> PigeonHelpers.getListItem(zzbl.GET_INDEX, 2, list, 1));
        PigeonHelpers.requireNullParcelable(null);
        assertThrows(ClassCastException.class, () -> PigeonHelpers.requireNullParcelable(new Bundle()));
        assertThrows(ClassCastException.class, () -> PigeonHelpers.throwClassCast(null));
    }

    @Test
    public void e4_configOptionAccessors() {
        u0_2 bundle = u0_2.b();
        t1_2 session = new t1_2();
        bundle.w(r1.F, d0_2.OPTIONAL, session);
        bundle.w(r1.A, d0_2.REQUIRED, 5);
        bundle.w(r1.E, d0_2.OPTIONAL, true);
        bundle.w(TargetConfig.OPTION_NAME, d0_2.OPTIONAL, "Preview");
        // The lambda supplies the bundle as the config's backing options, so every accessor below
        // reads the four options set above.
        r1 cfg = () -> bundle;
        assertSame(session, PigeonHelpers.getSessionConfig(cfg));
        assertEquals(5, PigeonHelpers.getIntOption(cfg));
        // An empty bundle has none of the options, so the int reader falls back to 0 and the
        // string reader to the given "x".
        assertEquals(0, PigeonHelpers.getIntOptionOrDefault(() -> w0_2.c));
        assertTrue(PigeonHelpers.getEnabledFlag(cfg));
        assertFalse(PigeonHelpers.getDisabledFlag(cfg));
        assertEquals("Preview", PigeonHelpers.getStringOption(cfg));
        assertEquals("x", PigeonHelpers.getStringOptionOrDefault(() -> w0_2.c, "x"));
        // No stream setting option was set, so the reader returns StreamSetting.DEFAULT.
        assertSame(StreamSetting.DEFAULT, PigeonHelpers.getStreamConfig(cfg));
        assertTrue(PigeonHelpers.containsOption(cfg, r1.A));
        assertEquals(4, PigeonHelpers.getOptionKeys(cfg).size());
        assertEquals(d0_2.REQUIRED, PigeonHelpers.getOptionPriority(cfg, r1.A));
        assertEquals(5, PigeonHelpers.getOptionWithPriority(cfg, r1.A, d0_2.REQUIRED));
        assertEquals(false, PigeonHelpers.getOptionOrDefault(cfg, r1.D, false));
    }

    @Test
    public void e5_sharedPreferencesChannelsDecodeCallAndReply() throws Exception {
        List<String> calls = new ArrayList<>();
        // The proxy records each call's method name and arguments, throws for key "bad", and
        // answers getAll with a one-entry map and every other method with true.
        PreferencesBackend api = (PreferencesBackend) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PreferencesBackend.class}, (p, m, a) -> {
                    if ("bad".equals(a[0])) throw new IllegalStateException("no");
                    calls.add(m.getName() + Arrays.asList(a));
                    return m.getName().equals("getAll") ? Collections.singletonMap("k", "v") : Boolean.TRUE;
                });
        PigeonHelpers.setUpSharedPreferencesApi(dart, api);
        String ch = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.";
        String[] names = {"remove", "setBool", "setString", "setInt", "setDouble", "setEncodedStringList",
                "setDeprecatedStringList", "clear", "getAll"};
        Object[] values = {null, true, "s", 3, 1.5, "e", List.of("l"), List.of("a"), List.of("a")};
        for (int i = 0; i < 9; i++) {
            // Each channel receives [key, value], and each reply is a one-element list wrapping
            // the backend's result; the recorded calls show that remove is passed only the key.
            assertEquals(List.of(i == 8 ? Map.of("k", "v") : true), send(ch + names[i], i + 1, Arrays.asList("k", values[i])));
        }
        assertEquals("[remove[k], setBool[k, true], setString[k, s], setInt[k, 3], setDouble[k, 1.5], setEncodedStringList[k, e], "
                + "setDeprecatedStringList[k, [l]], clear[k, [a]], getAll[k, [a]]]", calls.toString());
        // A backend exception comes back as a three-item list: the exception's simple class name,
        // its message and null.
        assertEquals(Arrays.asList("IllegalStateException", "no", null), send(ch + "setString", 10, List.of("bad", "s")));
        // Passing null unregisters the handlers, so the next message gets a null reply and the
        // backend records no tenth call.
        PigeonHelpers.setUpSharedPreferencesApi(dart, null);
        assertNull(send(ch + "remove", 11, List.of("k")));
        assertEquals(9, calls.size());
    }

    @Test
    public void e6_mergeConfigsExtendedWinsAndSelectorsMergePartByPart() {
        assertSame(w0_2.c, PigeonHelpers.mergeConfigs(null, null));
        RatioStrategy ratio = new RatioStrategy();
        SizeStrategy size = new SizeStrategy();
        SizeFilter filter = (sizes, rotation) -> sizes;
        u0_2 base = u0_2.b();
        base.w(TargetConfig.OPTION_NAME, d0_2.OPTIONAL, "base");
        base.w(r1.A, d0_2.OPTIONAL, 1);
        base.w(p0_2.u, d0_2.OPTIONAL, new SizeSelector(ratio, new SizeStrategy(), null, 2));
        u0_2 ext = u0_2.b();
        ext.w(TargetConfig.OPTION_NAME, d0_2.OPTIONAL, "ext");
        SizeSelector extSelector = new SizeSelector(null, size, filter, 0);
        ext.w(p0_2.u, d0_2.REQUIRED, extSelector);
        // With no base config, the extended config's selector comes back as the same object, not a
        // merged copy.
        assertSame(extSelector, PigeonHelpers.mergeConfigs(ext, null).A(p0_2.u));
        w0_2 merged = PigeonHelpers.mergeConfigs(ext, base);
        assertEquals("ext", merged.A(TargetConfig.OPTION_NAME));
        assertEquals(1, merged.A(r1.A));
        assertEquals(d0_2.REQUIRED, merged.W(p0_2.u));
        // The selectors merge field by field: the extended config's missing ratio strategy is
        // taken from base, its own size strategy and filter are kept, and its mode 0 gives way to
        // base's 2.
        SizeSelector s = (SizeSelector) merged.A(p0_2.u);
        assertSame(ratio, s.ratioStrategy);
        assertSame(size, s.sizeStrategy);
        assertSame(filter, s.sizeFilter);
        assertEquals(2, s.mode);
        assertNull(PigeonHelpers.getCaptureResult());
    }
}
