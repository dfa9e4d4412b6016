/*
 * Static helpers gathered in one abstract class, with no state shared between calls. Several
 * methods build a value from an integer code with a builder, hand the built result to the given
 * object and then call its a() method; some return that call's result and others return a
 * ReportResult looked up by name. The remaining helpers read options from camera configuration
 * objects with casts and default fallbacks, register message handlers, join strings and add
 * encoded sizes. setUpSharedPreferencesApi connects nine preference channels on one shared task
 * queue to numbered handlers. mergeConfigs lays one configuration over another and combines size
 * selectors part by part.
 */
package app.pigeon;

import android.hardware.camera2.CaptureResult;
import android.os.Parcelable;

import androidx.camera.core.impl.a1_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.d0_2;
import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.p0_2;
import androidx.camera.core.impl.p1_2;
import androidx.camera.core.impl.r1;
import androidx.camera.core.impl.t1_2;
import androidx.camera.core.impl.w0_2;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdn;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.internal.zzln;
import com.google.firebase.firestore.k0_2;

import io.flutter.plugins.firebase.auth.u0_2;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.bridge.DynamicHolder;
import app.bridge.SizeFilter;
import app.builders.SizeSelectorBuilder;
import app.errors.ErrorMapper;
import app.messaging.Messenger;
import app.prefs.PreferencesBackend;
import app.prefs.PreferencesCallHandler;
import app.prefs.PreferencesCodec;
import app.report.ReportResult;
import app.selection.RatioStrategy;
import app.selection.SizeSelector;
import app.selection.SizeStrategy;
import app.streams.StreamSetting;
import app.target.TargetConfig;
import app.tasks.TaskQueue;

abstract public class PigeonHelpers {
    /**
     * Builds the code with zzay and passes the zzb() output to e before calling e.a(), whose
     * result is returned.
     */
    public static ReportResult sendCodeAndGet(int code, p1_2 e) {
        zzay s = new zzay();
        s.zza(code);
        e.h(s.zzb());
        return e.a();
    }
    /**
     * Same steps as sendCodeAndGet, but the result of e.a() is discarded.
     */
    public static void sendCode(int code, p1_2 e) {
        zzay s = new zzay();
        s.zza(code);
        e.h(s.zzb());
        e.a();
    }
    /**
     * Uses the zzfa builder and discards the result of e.a(); the returned value comes only from
     * codeName and does not depend on the code sent.
     */
    public static p1_2 sendFailureWithName(int code, p1_2 e, String codeName) {
        zzfa s = new zzfa();
        s.zza(code);
        e.h(s.zzb());
        e.a();
        return ReportResult.forName(codeName);
    }
    /**
     * Same steps as sendFailure, but the result of e.a() is returned.
     */
    public static ReportResult sendFailureAndGet(int code, p1_2 e) {
        zzfa s = new zzfa();
        s.zza(code);
        e.h(s.zzb());
        return e.a();
    }
    public static void sendFailure(int code, p1_2 e) {
        zzfa s = new zzfa();
        s.zza(code);
        e.h(s.zzb());
        e.a();
    }
    /**
     * Same steps as sendCodeAndGet, with the zzae builder in place of zzay.
     */
    public static ReportResult sendAndGetResponse(int code, p1_2 e) {
        zzae s = new zzae();
        s.zza(code);
        e.h(s.zzb());
        return e.a();
    }
    /**
     * Like sendFailureWithName, but the code is built with zzay instead of zzfa.
     */
    public static p1_2 sendErrorWithName(int code, p1_2 e, String codeName) {
        zzay s = new zzay();
        s.zza(code);
        e.h(s.zzb());
        e.a();
        return ReportResult.forName(codeName);
    }
    /**
     * Wraps the handler and id in a k_2 and installs that wrapper on the holder.
     */
    public static void registerHandler(io.flutter.plugins.firebase.auth.n_2 handler,int id, DynamicHolder holder) {
        holder.setMessageHandler(new io.flutter.plugins.firebase.auth.k_2(handler, id));
    }

    /**
     * Meant for a task that has failed, because getException() returns null for a task that has
     * not failed; the mapped error is passed to reply.a.
     */
    public static void replyWithTaskError(Task task, u0_2 reply) {
        reply.a(ErrorMapper.fromException(task.getException()));
    }
    /**
     * Integer arithmetic that multiplies before dividing and truncates toward zero: value 7,
     * multiplier 3, divisor 2 and offset 1 give 21 / 2 = 10, plus 1 = 11. A divisor of 0 throws
     * ArithmeticException, and a large product can overflow int.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }
    /**
     * Always returns null.
     */
    public static CaptureResult getCaptureResult() {
        return null;
    }

    /**
     * A stored value of any other type than t1_2 throws ClassCastException at the cast.
     */
    public static t1_2 getSessionConfig(r1 cfg) {
        return (t1_2) cfg.A(r1.F);
    }
    public static StreamSetting getStreamConfig(r1 cfg) {
        // Falls back to StreamSetting.DEFAULT when option n0_2.l is not set.
        StreamSetting setting = (StreamSetting) cfg.X(n0_2.l, StreamSetting.DEFAULT);
        // Serves as a null check: if the stored setting is null, this throws NullPointerException
        // instead of returning null.
        setting.getClass();
        return setting;
    }
    /**
     * This helper and the option helpers after it each call r.t() again on every call and delegate
     * the lookup to the object it returns.
     */
    public static boolean containsOption(a1_2 r, c_2 c) {
        return r.t().g(c);
    }
    public static void findOptions(a1_2 r, k0_2 c) {
        r.t().l(c);
    }
    public static Set getOptionKeys(a1_2 r) {
        return r.t().D();
    }
    public static d0_2 getOptionPriority(a1_2 r, c_2 c) {
        return r.t().W(c);
    }
    public static Set getOptionPriorities(a1_2 r, c_2 c) {
        return r.t().M(c);
    }
    public static Object getOption(a1_2 r, c_2 c) {
        return r.t().A(c);
    }
    public static Object getOptionOrDefault(a1_2 r, c_2 c, Object o) {
        return r.t().X(c, o);
    }
    public static Object getOptionWithPriority(a1_2 r, c_2 c, d0_2 v) {
        return r.t().m(c, v);
    }
    /**
     * Unboxing to int throws NullPointerException if the lookup yields null; getIntOptionOrDefault
     * returns 0 when r1.A is not set.
     */
    public static int getIntOption(r1 cfg) {
        return (Integer) cfg.A(r1.A);
    }
    public static int getIntOptionOrDefault(r1 cfg) {
        return (Integer) cfg.X(r1.A, 0);
    }
    /**
     * Reads the TargetConfig.OPTION_NAME key from an r1, whereas the next method reads it from a
     * TargetConfig.
     */
    public static String getStringOption(r1 cfg) {
        return (String) cfg.A(TargetConfig.OPTION_NAME);
    }
    public static String getStringOptionOrDefault(TargetConfig cfg, String defaultValue) {
        return (String) cfg.X(TargetConfig.OPTION_NAME, defaultValue);
    }
    /**
     * Both flag readers return false when their option is not set.
     */
    public static boolean getEnabledFlag(r1 cfg) {
        return (Boolean) cfg.X(r1.E, Boolean.FALSE);
    }
    public static boolean getDisabledFlag(r1 cfg) {
        return (Boolean) cfg.X(r1.D, Boolean.FALSE);
    }

    /**
     * Returns normally only for null; any non-null argument throws ClassCastException, and
     * requireNullObject does the same for any type.
     */
    public static void requireNullParcelable(Parcelable p) {
        if (p != null) throw new ClassCastException();
    }
    public static void requireNullObject(Object o) {
        if (o != null) throw new ClassCastException();
    }
    /**
     * Throws whatever the argument is, null included.
     */
    public static void throwClassCast(Object o) {
        throw new ClassCastException();
    }
    /**
     * Adds zzdn.zzA(tag) to sum and size; the next two methods differ only in using zzln.zzA and
     * zzlk.zzz.
     */
    public static int computeSizeSum(int tag, int sum, int size) {
        return zzdn.zzA(tag) + sum + size;
    }
    public static int computeSizeTotal(int tag, int sum, int size) {
        return zzln.zzA(tag) + sum + size;
    }
    public static int computeSizeAggregate(int tag, int sum, int size) {
        return zzlk.zzz(tag) + sum + size;
    }
    public static void setUpSharedPreferencesApi(Messenger messenger, PreferencesBackend api) {
        // A single task queue is shared by all nine channels created below.
        final TaskQueue taskQueue = messenger.createTaskQueue();
        // Every channel is built with the same messenger, codec, queue and value 25; only the name
        // differs.
        DynamicHolder removeChannel = new DynamicHolder(messenger, io.flutter.plugins.firebase.auth.l_2.c(
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.remove", ""),
                PreferencesCodec.INSTANCE, taskQueue, 25);
        DynamicHolder setBoolChannel = new DynamicHolder(messenger, io.flutter.plugins.firebase.auth.l_2.c(
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setBool", ""),
                PreferencesCodec.INSTANCE, taskQueue, 25);
        DynamicHolder setStringChannel = new DynamicHolder(messenger, io.flutter.plugins.firebase.auth.l_2.c(
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setString", ""),
                PreferencesCodec.INSTANCE, taskQueue, 25);
        DynamicHolder setIntChannel = new DynamicHolder(messenger, io.flutter.plugins.firebase.auth.l_2.c(
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setInt", ""),
                PreferencesCodec.INSTANCE, taskQueue, 25);
        DynamicHolder setDoubleChannel = new DynamicHolder(messenger, io.flutter.plugins.firebase.auth.l_2.c(
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDouble", ""),
                PreferencesCodec.INSTANCE, taskQueue, 25);
        DynamicHolder setEncodedListChannel = new DynamicHolder(messenger, io.flutter.plugins.firebase.auth.l_2.c(
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setEncodedStringList", ""),
                PreferencesCodec.INSTANCE, taskQueue, 25);
        DynamicHolder setDeprecatedListChannel = new DynamicHolder(messenger, io.flutter.plugins.firebase.auth.l_2.c(
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDeprecatedStringList", ""),
                PreferencesCodec.INSTANCE, taskQueue, 25);
        DynamicHolder clearChannel = new DynamicHolder(messenger, io.flutter.plugins.firebase.auth.l_2.c(
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.clear", ""),
                PreferencesCodec.INSTANCE, taskQueue, 25);
        DynamicHolder getAllChannel = new DynamicHolder(messenger, io.flutter.plugins.firebase.auth.l_2.c(
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.getAll", ""),
                PreferencesCodec.INSTANCE, taskQueue, 25);
        // The handler index picks the operation and must match the channel order: 0 remove, 1
        // setBool, 2 setString, 3 setInt, 4 setDouble, 5 setEncodedStringList, 6
        // setDeprecatedStringList, 7 clear, 8 getAll. When api is null, each channel receives null
        // in place of a handler.
        if (api != null) {
            removeChannel.setMessageHandler(new PreferencesCallHandler(api, 0));
            setBoolChannel.setMessageHandler(new PreferencesCallHandler(api, 1));
            setStringChannel.setMessageHandler(new PreferencesCallHandler(api, 2));
            setIntChannel.setMessageHandler(new PreferencesCallHandler(api, 3));
            setDoubleChannel.setMessageHandler(new PreferencesCallHandler(api, 4));
            setEncodedListChannel.setMessageHandler(new PreferencesCallHandler(api, 5));
            setDeprecatedListChannel.setMessageHandler(new PreferencesCallHandler(api, 6));
            clearChannel.setMessageHandler(new PreferencesCallHandler(api, 7));
            getAllChannel.setMessageHandler(new PreferencesCallHandler(api, 8));
        } else {
            removeChannel.setMessageHandler(null);
            setBoolChannel.setMessageHandler(null);
            setStringChannel.setMessageHandler(null);
            setIntChannel.setMessageHandler(null);
            setDoubleChannel.setMessageHandler(null);
            setEncodedListChannel.setMessageHandler(null);
            setDeprecatedListChannel.setMessageHandler(null);
            clearChannel.setMessageHandler(null);
            getAllChannel.setMessageHandler(null);
        }
    }
    /**
     * Calls zzh.zzh with fmt's name, idx and the list before reading; the element read is at
     * index, which can differ from idx, and an index out of range throws
     * IndexOutOfBoundsException.
     */
    public static Object getListItem(zzbl fmt, int idx, List list, int index) {
        zzh.zzh(fmt.name(), idx, list);
        return list.get(index);
    }
    /**
     * For example, "size" and 3 give "size3".
     */
    public static String concatWithInt(String text, int number) {
        return new StringBuilder(text).append(number).toString();
    }
    /**
     * For example, "w=", 640, ", h=" and 480 give "w=640, h=480".
     */
    public static String concatWithIntPair(String first, int firstNumber, String second, int secondNumber) {
        return new StringBuilder(first).append(firstNumber).append(second).append(secondNumber).toString();
    }

    /**
     * Through string concatenation, a null argument appears as the text "null".
     */
    public static String concatStrings(String str1, String str2) {
        return str1 + str2;
    }
    public static String concatThreeStrings(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }
    /**
     * Returns the builder so the caller can keep appending; a null str1 throws
     * NullPointerException in the StringBuilder constructor.
     */
    public static StringBuilder buildStringBuilder(String str1, String str2, String str3) {
        return new StringBuilder(str1).append(str2).append(str3);
    }

    // Options of the extended config take precedence over those of the base config.
    public static w0_2 mergeConfigs(e0_2 extendedConfig, e0_2 baseConfig) {
        // When both configs are null, the shared w0_2.c is returned. Otherwise the bundle starts
        // from u0_2.k(baseConfig), or from u0_2.b() when there is no base. Every option of the
        // extended config is then written into it, and w0_2.a wraps the result. With only a base
        // config, no option is written and the result rests on the base alone.
        if (extendedConfig == null && baseConfig == null) return w0_2.c;
        androidx.camera.core.impl.u0_2 bundle = baseConfig != null
                ? androidx.camera.core.impl.u0_2.k(baseConfig)
                : androidx.camera.core.impl.u0_2.b();
        if (extendedConfig != null) {
            // Unchecked cast: D() is treated as a set of c_2 options.
            for (c_2 option : (Set<c_2>) extendedConfig.D()) {
                mergeOption(bundle, baseConfig, extendedConfig, option);
            }
        }
        return w0_2.a(bundle);
    }
    public static void mergeOption(androidx.camera.core.impl.u0_2 bundle, e0_2 baseConfig, e0_2 extendedConfig, c_2 option) {
        // Any option other than p0_2.u is copied with the extended config's priority and value,
        // replacing what the base put in the bundle.
        if (!Objects.equals(option, p0_2.u)) {
            bundle.w(option, extendedConfig.W(option), extendedConfig.A(option));
        } else {
            // The size selector is merged rather than replaced. If the extended config has none,
            // the base selector is used, possibly null, while the priority still comes from the
            // extended config.
            SizeSelector selector = (SizeSelector) extendedConfig.X(option, null);
            SizeSelector baseSelector = baseConfig == null ? null : (SizeSelector) baseConfig.X(option, null);
            d0_2 priority = extendedConfig.W(option);
            if (selector == null) {
                selector = baseSelector;
            } else if (baseSelector != null) {
                // Start from the base selector and override each part the extended selector sets.
                SizeSelectorBuilder builder = SizeSelectorBuilder.from(baseSelector);
                // A null part, or a mode of 0, counts as unset and keeps the base value. For
                // example, a base with ratio R1, size S1 and mode 2 merged with an extended
                // selector holding ratio null, size S2 and mode 0 gives R1, S2, the base filter
                // and mode 2.
                RatioStrategy ratio = selector.ratioStrategy;
                if (ratio != null) builder.ratioStrategy = ratio;
                SizeStrategy size = selector.sizeStrategy;
                if (size != null) builder.sizeStrategy = size;
                SizeFilter filter = selector.sizeFilter;
                if (filter != null) builder.sizeFilter = filter;
                int mode = selector.mode;
                if (mode != 0) builder.mode = mode;
                // A new selector is built from the merged parts, so neither input selector is
                // changed.
                selector = new SizeSelector(builder.ratioStrategy, builder.sizeStrategy,
                        builder.sizeFilter, builder.mode);
            }
            bundle.w(option, priority, selector);
        }
    }

}
