/*
 * Packs many unrelated roles into one class that holds four untyped slots, and each constructor
 * sets `kind` and fills the slots for one role. The roles are: Flutter channel wrappers that
 * encode and send messages or register handlers, a Bundle persisted as JSON in SharedPreferences,
 * a crop-region zoom control, a fragment store, a stream-spec builder, a surface-edge linker, a
 * cyclic-dependency check with topological order, and task continuations for reCAPTCHA retries.
 * Each method casts the slots to the types its role expects, so it may only be called on an
 * instance built for that role. Some roles need calls in order. `setZoomRatio` leaves a crop and a
 * completer pending until `onCaptureCompleted` sees that crop. `loadBundle` fills its cache
 * lazily, and `saveBundle` replaces it.
 */
package app.bridge;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;

import com.google.android.gms.internal.firebase_auth_api.zzadr;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch2.RecaptchaHelper;
import async.ListenableFuture;
import atomic.AtomicCounter;
import callbacks.MethodResult;
import cameraconfig.OptionsBuilder;
import cameracore.DynamicRange;
import cameracore.RequestCancelledException;
import cameracore.SurfaceRequest;
import channel.ChannelFactory;
import checks.Checks;
import collection.ArrayMap;
import collection.LongSparseArray;
import collection.SimpleArrayMap;
import common.Preconditions;
import compat.CharacteristicsCompat;
import concurrent.Completer;
import coroutines.CoroutineScope;
import coroutines.ExecutorProvider;
import coroutines.Job;
import coroutines.JobKey;
import dart.DartExecutor;
import dart.PriorityHint;
import datastore.ActorCompletionHandler;
import datastore.CompletionListener;
import datastore.MessageConsumer;
import datastore.UndeliveredHandler;
import defaults.Sentinels;
import dispatch.MultiCallback;
import emoji.EmojiMetadata;
import emoji.EmojiNode;
import emojidata.MetadataList;
import fragment.Fragment;
import fragment.FragmentHost;
import fragment.FragmentStateManager;
import futures.Futures;
import futures.ResultCallback;
import handlers.CallHandler;
import injection.Injector;
import measurement.AnalyticsController;
import measurement.AnalyticsFlags;
import measurement.AnalyticsLogger;
import measurement.PreferenceHolder;
import messaging.IncomingMessageHandler;
import methods.IncomingCallHandler;
import methods.ResultSink;
import model.FilterTarget;
import model.OrderOperator;
import plugin.BinaryMessenger;
import plugin.MessageCodec;
import plugin.MessageHandler;
import plugin.MethodCall;
import plugin.MethodCallHandler;
import plugin.MethodCodec;
import plugin.Reply;
import plugin.ReplyAdapter;
import plugin.StandardMessageCodec;
import plugin.StandardMethodCodec;
import pools.Pool;
import pools.SolverVariable;
import processing.DefaultSurfaceProcessor;
import processing.OutConfig;
import processing.SettableSurface;
import processing.SurfaceEdge;
import processing.SurfaceOutputFunction;
import processing.SurfaceProcessor;
import query.Direction;
import query.FieldFilter;
import query.FilterOperator;
import query.OrderByFilter;
import store.StoreClient;
import support.Helpers;
import support.TaskRunnable;

/** Multi-purpose holder whose four slots are interpreted according to {@code kind}. */
public final class DynamicHolder implements CameraZoomControl, ResultCallback, Continuation {
    public static DynamicHolder cachedInstance;
    /**
     * Selects how the slots are read. Only `then` branches on it at run time: kind 14 runs the
     * first reCAPTCHA step and every other kind the retry step.
     */
    public int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    // Only some kinds need default state; the others leave every slot empty.
    public DynamicHolder(int kind) {
        this.kind = kind;
        // Defaults by kind: 4 gets three pools of 256 and a 32-entry array, 5 gets the map, list
        // and set used by visitDependency, 9 gets the fragment list, active map, bundle map and
        // host, 10 gets four sparse containers, 12 gets a lock object and a main-looper handler,
        // and 17 gets query defaults.
        if (kind != 4) {
            if (kind != 5) {
                if (kind != 9) {
                    if (kind != 10) {
                        if (kind != 12) {
                            if (kind != 17) {
                                return;
                            }
                            this.primary = com.google.firebase.firestore.g1_2.EXCLUDE;
                            this.secondary = com.google.firebase.firestore.x0_2.DEFAULT;
                            this.tertiary = Sentinels.EMPTY;
                            this.quaternary = null;
                            return;
                        }
                        this.primary = new Object();
                        // The handler is bound to the main looper, so messages it handles run on
                        // the main thread.
                        this.secondary = new Handler(Looper.getMainLooper(), new com.google.android.gms.common.internal.z0_2(this));
                        return;
                    }
                    this.primary = new ArrayMap();
                    this.secondary = new SparseArray();
                    this.tertiary = new LongSparseArray();
                    this.quaternary = new ArrayMap();
                    return;
                }
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                this.tertiary = new HashMap();
                this.quaternary = new FragmentHost();
                return;
            }
            this.primary = new Pool(10, 1);
            this.secondary = new SimpleArrayMap();
            this.tertiary = new ArrayList();
            this.quaternary = new HashSet();
            return;
        }
        this.primary = new Pool(256, 0);
        this.secondary = new Pool(256, 0);
        this.tertiary = new Pool(256, 0);
        this.quaternary = new SolverVariable[32];
    }

    /**
     * True only when the filter is on the target's field and both agree on being a contains test.
     * ARRAY_CONTAINS or ARRAY_CONTAINS_ANY matches only a CONTAINS target, and any other operator
     * matches only a non-CONTAINS target. For example, "tags" ARRAY_CONTAINS against "tags"
     * CONTAINS gives true == true, which is true; EQUAL against CONTAINS gives false == true,
     * which is false. A null filter gives false.
     */
    public static boolean matchesContainsFilter(FieldFilter fieldFilter, FilterTarget filterTarget) {
        if (fieldFilter == null || !fieldFilter.field.equals(filterTarget.field)) {
            return false;
        }
        return (fieldFilter.operator.equals(FilterOperator.ARRAY_CONTAINS) || fieldFilter.operator.equals(FilterOperator.ARRAY_CONTAINS_ANY)) == filterTarget.operator.equals(OrderOperator.CONTAINS);
    }

    /**
     * The same field plus matching direction is required: ASCENDING with ASCENDING, or DESCENDING
     * with DESCENDING. Any other target operator, such as CONTAINS, gives false. Unlike the
     * contains check, orderByFilter must not be null.
     */
    public static boolean matchesOrderByFilter(OrderByFilter orderByFilter, FilterTarget filterTarget) {
        if (!orderByFilter.field.equals(filterTarget.field)) {
            return false;
        }
        if (filterTarget.operator.equals(OrderOperator.ASCENDING) && orderByFilter.direction.equals(Direction.ASCENDING)) {
            return true;
        }
        return filterTarget.operator.equals(OrderOperator.DESCENDING) && orderByFilter.direction.equals(Direction.DESCENDING);
    }

    /**
     * Encodes obj with the codec in tertiary and sends it through the messenger in primary on the
     * channel named by secondary. A null reply sends without any callback; otherwise the reply is
     * wrapped in a ReplyAdapter together with this holder.
     */
    public final void sendMessage(Object obj, Reply reply) {
        ((BinaryMessenger) this.primary).send((String) this.secondary, ((MessageCodec) this.tertiary).encodeMessage(obj), reply == null ? null : new ReplyAdapter(this, reply));
    }

    /**
     * The optional PriorityHint in quaternary picks the registration path. With no hint the
     * handler is registered directly; with one it goes through setMessageHandlerOnQueue. A null
     * handler is passed on as null rather than wrapped.
     */
    public final void setMessageHandler(MessageHandler handler) {
        PriorityHint priorityHint = (PriorityHint) this.quaternary;
        IncomingMessageHandler incomingHandler = null;
        if (priorityHint == null) {
            BinaryMessenger messenger = (BinaryMessenger) this.primary;
            String channelName = (String) this.secondary;
            if (handler != null) {
                incomingHandler = new IncomingMessageHandler(this, handler);
            }
            messenger.setMessageHandler(channelName, incomingHandler);
            return;
        }
        BinaryMessenger messenger = (BinaryMessenger) this.primary;
        String channelName = (String) this.secondary;
        if (handler != null) {
            incomingHandler = new IncomingMessageHandler(this, handler);
        }
        messenger.setMessageHandlerOnQueue(channelName, incomingHandler, priorityHint);
    }

    /**
     * Same registration logic as setMessageHandler, but the handler is wrapped in an
     * IncomingCallHandler so that method calls, not raw messages, reach it.
     */
    public final void setBinaryMessageHandler(MethodCallHandler handler) {
        PriorityHint priorityHint = (PriorityHint) this.quaternary;
        IncomingCallHandler incomingHandler = null;
        if (priorityHint == null) {
            BinaryMessenger messenger = (BinaryMessenger) this.primary;
            String channelName = (String) this.secondary;
            if (handler != null) {
                incomingHandler = new IncomingCallHandler(this, handler);
            }
            messenger.setMessageHandler(channelName, incomingHandler);
            return;
        }
        BinaryMessenger messenger = (BinaryMessenger) this.primary;
        String channelName = (String) this.secondary;
        if (handler != null) {
            incomingHandler = new IncomingCallHandler(this, handler);
        }
        messenger.setMessageHandlerOnQueue(channelName, incomingHandler, priorityHint);
    }

    /**
     * A non-null bundle is stored under str, and a null one removes the key. Either way the
     * previous value for str, or null, is returned.
     */
    public final Bundle putBundle(String str, Bundle bundle) {
        return (Bundle) (bundle != null ? ((HashMap) this.tertiary).put(str, bundle) : ((HashMap) this.tertiary).remove(str));
    }

    /**
     * Lazy load: only the first call reads preferences, and later calls reuse the cached Bundle in
     * tertiary. The stored string under the key in primary is a JSON array of objects with "n"
     * (name), "t" (type tag) and "v" (value as text). For example, [{"n":"a","t":"l","v":"5"}]
     * yields a Bundle with the long a = 5. A copy is returned so that callers cannot change the
     * cache.
     */
    public final Bundle loadBundle() {
        if (this.tertiary == null) {
            PreferenceHolder preferenceHolder = (PreferenceHolder) this.quaternary;
            String stored = preferenceHolder.preferences().getString((String) this.primary, null);
            if (stored != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray entries = new JSONArray(stored);
                    // Each entry is parsed on its own, so one bad entry drops only itself and the
                    // rest still load.
                    for (int i = 0; i < entries.length(); i++) {
                        try {
                            JSONObject entry = entries.getJSONObject(i);
                            String name = entry.getString("n");
                            String type = entry.getString("t");
                            switch (type) {
                                case "d":
                                    bundle.putDouble(name, Double.parseDouble(entry.getString("v")));
                                    continue;
                                case "l":
                                    bundle.putLong(name, Long.parseLong(entry.getString("v")));
                                    continue;
                                // Long arrays are restored only while the BUNDLE_TYPES flag is
                                // enabled; otherwise the entry is skipped without a log.
                                case "la":
                                    zzqr.zzb();
                                    if (!((AnalyticsController) preferenceHolder.controller).settings.isEnabled(null, AnalyticsFlags.BUNDLE_TYPES)) {
                                        break;
                                    } else {
                                        JSONArray values = new JSONArray(entry.getString("v"));
                                        int length = values.length();
                                        long[] longs = new long[length];
                                        for (int j = 0; j < length; j++) {
                                            longs[j] = values.optLong(j);
                                        }
                                        bundle.putLongArray(name, longs);
                                        break;
                                    }
                                case "s":
                                    bundle.putString(name, entry.getString("v"));
                                    continue;
                                // Int arrays follow the same flag rule as long arrays. The text is
                                // parsed back as JSON, so "[1, 2]" gives {1, 2}.
                                case "ia":
                                    zzqr.zzb();
                                    if (!((AnalyticsController) preferenceHolder.controller).settings.isEnabled(null, AnalyticsFlags.BUNDLE_TYPES)) {
                                        break;
                                    } else {
                                        JSONArray values = new JSONArray(entry.getString("v"));
                                        int length = values.length();
                                        int[] ints = new int[length];
                                        for (int j = 0; j < length; j++) {
                                            ints[j] = values.optInt(j);
                                        }
                                        bundle.putIntArray(name, ints);
                                        break;
                                    }
                                // An unknown type tag is logged as a warning, and that entry is
                                // left out of the Bundle.
                                default:
                                    AnalyticsLogger logger = ((AnalyticsController) preferenceHolder.controller).logger;
                                    AnalyticsController.checkInitialized(logger);
                                    logger.logger.warn(type, "Unrecognized persisted bundle type. Type");
                                    break;
                            }
                        } catch (JSONException | NumberFormatException unused) {
                            AnalyticsLogger logger = ((AnalyticsController) preferenceHolder.controller).logger;
                            AnalyticsController.checkInitialized(logger);
                            logger.logger.info("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    // The cache is set only when the outer array parsed, even if some entries were
                    // dropped.
                    this.tertiary = bundle;
                } catch (JSONException unused) {
                    AnalyticsLogger logger = ((AnalyticsController) preferenceHolder.controller).logger;
                    AnalyticsController.checkInitialized(logger);
                    logger.logger.info("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // When nothing was stored, or parsing failed, the default Bundle from secondary
            // becomes the cache.
            if (this.tertiary == null) {
                this.tertiary = (Bundle) this.secondary;
            }
        }
        Bundle cached = (Bundle) this.tertiary;
        Preconditions.checkNotNull(cached);
        return new Bundle(cached);
    }

    /**
     * Copies the input, so a null bundle becomes empty, and writes it under the key in primary. An
     * empty bundle removes the key, so a later fresh load falls back to the default. String, Long
     * and Double values are always written. int[] and long[] are written only while BUNDLE_TYPES
     * is enabled, as Arrays.toString text such as "[1, 2]", which loadBundle parses back. Other
     * types and null values are skipped.
     */
    public final void saveBundle(Bundle bundle) {
        Bundle bundle2;
        if (bundle == null) {
            bundle2 = new Bundle();
        } else {
            bundle2 = new Bundle(bundle);
        }
        PreferenceHolder preferenceHolder = (PreferenceHolder) this.quaternary;
        SharedPreferences preferences = preferenceHolder.preferences();
        SharedPreferences.Editor edit = preferences.edit();
        if (bundle2.size() == 0) {
            edit.remove((String) this.primary);
        } else {
            JSONArray jSONArray = new JSONArray();
            for (String str : bundle2.keySet()) {
                Object obj = bundle2.get(str);
                if (obj != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("n", str);
                        zzqr.zzb();
                        boolean isEnabled = ((AnalyticsController) preferenceHolder.controller).settings.isEnabled(null, AnalyticsFlags.BUNDLE_TYPES);
                        AnalyticsLogger logger = ((AnalyticsController) preferenceHolder.controller).logger;
                        // With the flag on, the two array types are accepted in addition to the
                        // scalars; with it off they fall into the warning branch and are not
                        // persisted.
                        if (isEnabled) {
                            if (obj instanceof String) {
                                jSONObject.put("v", obj.toString());
                                jSONObject.put("t", "s");
                                jSONArray.put(jSONObject);
                            } else if (obj instanceof Long) {
                                jSONObject.put("v", obj.toString());
                                jSONObject.put("t", "l");
                                jSONArray.put(jSONObject);
                            } else if (obj instanceof int[]) {
                                jSONObject.put("v", Arrays.toString((int[]) obj));
                                jSONObject.put("t", "ia");
                                jSONArray.put(jSONObject);
                            } else if (obj instanceof long[]) {
                                jSONObject.put("v", Arrays.toString((long[]) obj));
                                jSONObject.put("t", "la");
                                jSONArray.put(jSONObject);
                            } else if (obj instanceof Double) {
                                jSONObject.put("v", obj.toString());
                                jSONObject.put("t", "d");
                                jSONArray.put(jSONObject);
                            } else {
                                AnalyticsController.checkInitialized(logger);
                                logger.logger.warn(obj.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            }
                        } else if (obj instanceof String) {
                            jSONObject.put("v", obj.toString());
                            jSONObject.put("t", "s");
                            jSONArray.put(jSONObject);
                        } else if (obj instanceof Long) {
                            jSONObject.put("v", obj.toString());
                            jSONObject.put("t", "l");
                            jSONArray.put(jSONObject);
                        } else if (obj instanceof Double) {
                            jSONObject.put("v", obj.toString());
                            jSONObject.put("t", "d");
                            jSONArray.put(jSONObject);
                        } else {
                            AnalyticsController.checkInitialized(logger);
                            logger.logger.warn(obj.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                        }
                    } catch (JSONException e) {
                        AnalyticsLogger logger2 = ((AnalyticsController) preferenceHolder.controller).logger;
                        AnalyticsController.checkInitialized(logger2);
                        logger2.logger.warn(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            edit.putString((String) this.primary, jSONArray.toString());
        }
        // apply() writes asynchronously, so the cache update below makes the new values visible at
        // once to loadBundle without re-reading preferences.
        edit.apply();
        this.tertiary = bundle2;
    }

    /**
     * Completes a pending zoom only when a capture result's request carries exactly the pending
     * crop. Results from earlier requests with other crops are ignored. Clearing both slots
     * afterwards makes sure the completer is completed only once.
     */
    @Override
    public final void onCaptureCompleted(TotalCaptureResult result) {
        if (((Completer) this.quaternary) != null) {
            CaptureRequest request = result.getRequest();
            Rect resultCrop = request == null ? null : request.get(CaptureRequest.SCALER_CROP_REGION);
            Rect pendingCrop = (Rect) this.tertiary;
            if (pendingCrop != null && pendingCrop.equals(resultCrop)) {
                ((Completer) this.quaternary).set(null);
                this.quaternary = null;
                this.tertiary = null;
            }
        }
    }

    /**
     * Adds the current crop from secondary to each capture request. Nothing is added before the
     * first zoom or after cancelPending.
     */
    @Override
    public final void applyCropRegion(OptionsBuilder builder) {
        Rect rect = (Rect) this.secondary;
        if (rect != null) {
            builder.setCaptureRequestOption(CaptureRequest.SCALER_CROP_REGION, rect);
        }
    }

    /**
     * Builds a crop centered in the active array, shrunk by zoomRatio. For a 4000x3000 sensor at
     * ratio 2, the crop is 2000x1500 with left 1000 and top 750, giving Rect(1000, 750, 3000,
     * 2250). Any earlier pending completer is failed. The new crop becomes pending, and
     * zoomCompleter waits until onCaptureCompleted sees that crop.
     */
    @Override
    public final void setZoomRatio(float zoomRatio, Completer zoomCompleter) {
        Rect sensorRect = ((CharacteristicsCompat) this.primary).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // Throws NullPointerException if the characteristics lack an active array size.
        sensorRect.getClass();
        float cropWidth = sensorRect.width() / zoomRatio;
        float cropHeight = sensorRect.height() / zoomRatio;
        float left = (sensorRect.width() - cropWidth) / 2.0f;
        float top = (sensorRect.height() - cropHeight) / 2.0f;
        // Coordinates are truncated to ints, so odd sizes lose a fraction of a pixel.
        this.secondary = new Rect((int) left, (int) top, (int) (left + cropWidth), (int) (top + cropHeight));
        Completer completer = (Completer) this.quaternary;
        if (completer != null) {
            completer.setException(new androidx.camera.core.impl.r_2("There is a new zoomRatio being set"));
        }
        this.tertiary = this.secondary;
        this.quaternary = zoomCompleter;
    }

    /**
     * Never below 1. A missing value gives 1, a reported 0.5 gives 1, and 8 gives 8.
     */
    @Override
    public final float getMaxZoomRatio() {
        Float maxZoom = ((CharacteristicsCompat) this.primary).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0f;
        }
        return Math.max(1.0f, maxZoom.floatValue());
    }

    @Override
    public final float getMinZoomRatio() {
        return 1.0f;
    }

    /**
     * Drops the crop, so applyCropRegion adds none, and fails any pending zoom so its caller is
     * not left waiting.
     */
    @Override
    public final void cancelPending() {
        this.tertiary = null;
        this.secondary = null;
        Completer completer = (Completer) this.quaternary;
        if (completer != null) {
            completer.setException(new androidx.camera.core.impl.r_2("Camera is not active."));
            this.quaternary = null;
        }
    }

    /**
     * Adding the same fragment twice throws. The duplicate check runs outside the lock, and the
     * add runs inside it. The added flag is set only after the list holds the fragment.
     */
    public final void addFragment(Fragment fragment) {
        if (((ArrayList) this.primary).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (this.primary) {
            ((ArrayList) this.primary).add(fragment);
        }
        fragment.added = true;
    }

    /**
     * Collects the name of every missing required field before it fails. With null resolution and
     * null range, the message is "Missing required properties: resolution expectedFrameRateRange".
     * Quaternary is optional and may be null.
     */
    public final androidx.camera.core.impl.f_2 build() {
        String str = ((Size) this.primary) == null ? " resolution" : "";
        if (((DynamicRange) this.secondary) == null) {
            str = str.concat(" dynamicRange");
        }
        if (((Range) this.tertiary) == null) {
            str = Helpers.concat(str, " expectedFrameRateRange");
        }
        if (str.isEmpty()) {
            return new androidx.camera.core.impl.f_2((Size) this.primary, (DynamicRange) this.secondary, (Range) this.tertiary, (androidx.camera.core.impl.e0_2) this.quaternary);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Reads the output format, crop, rotation and mirroring from the entry's key and links them to
     * the consumer edge in the entry's value. The camera transform in secondary is passed only
     * when the source edge has one. This must run on the main thread, on an edge that is not
     * closed, and at most once per edge. The surface is then built asynchronously on the main
     * executor, and the outcome is reported to a MultiCallback.
     */
    public final void linkConsumer(SurfaceEdge surfaceEdge, Map.Entry entry) {
        SurfaceEdge consumerEdge = (SurfaceEdge) entry.getValue();
        Size inputSize = surfaceEdge.streamSpec.a;
        int format = ((OutConfig) entry.getKey()).format;
        Rect cropRect = ((OutConfig) entry.getKey()).cropRect;
        int rotationDegrees = ((OutConfig) entry.getKey()).rotationDegrees;
        boolean mirroring = ((OutConfig) entry.getKey()).mirroring;
        androidx.camera.core.impl.v_2 transformation = surfaceEdge.hasCameraTransform ? (androidx.camera.core.impl.v_2) this.secondary : null;
        consumerEdge.getClass();
        Checks.checkMainThread();
        consumerEdge.checkNotClosed();
        Checks.checkState("Consumer can only be linked once.", !consumerEdge.hasConsumer);
        consumerEdge.hasConsumer = true;
        SettableSurface settableSurface = consumerEdge.settableSurface;
        Futures.addCallback(Futures.transformAsync(settableSurface.surfaceFuture(), new SurfaceOutputFunction(consumerEdge, settableSurface, format, inputSize, cropRect, rotationDegrees, mirroring, transformation), ExecutorProvider.mainExecutor()), new MultiCallback(this, 9),
                ExecutorProvider.mainExecutor());
    }

    /**
     * Depth-first visit that appends each node to arrayList after all of its dependencies, so the
     * list ends in dependency-first order. hashSet holds the nodes on the current path. For
     * example, with a depending on b and b on c, visiting a appends c, then b, then a. If c also
     * depends on a, meeting a again while it is still on the path throws.
     */
    public final void visitDependency(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Nodes already placed are skipped, so shared dependencies appear only once.
        if (arrayList.contains(obj)) {
            return;
        }
        if (!hashSet.contains(obj)) {
            hashSet.add(obj);
            ArrayList arrayList2 = (ArrayList) ((SimpleArrayMap) this.secondary).getOrDefault(obj, null);
            if (arrayList2 != null) {
                int size = arrayList2.size();
                for (int i2 = 0; i2 < size; i2++) {
                    visitDependency(arrayList2.get(i2), arrayList, hashSet);
                }
            }
            // The node leaves the path set before it is appended, so it can be reached again
            // through another branch without being taken for a cycle.
            hashSet.remove(obj);
            arrayList.add(obj);
            return;
        }
        throw new RuntimeException("This graph contains cyclic dependencies");
    }

    /**
     * Forwards the action for nodeId to the FlutterJNI held in secondary.
     */
    public final void dispatchSemanticsAction(int nodeId, io.flutter.view.f_2 semanticsAction) {
        ((FlutterJNI) this.secondary).dispatchSemanticsAction(nodeId, semanticsAction);
    }

    /**
     * Same as above, but also passes arguments with the action.
     */
    public final void dispatchSemanticsActionWithArgs(int nodeId, io.flutter.view.f_2 semanticsAction, Serializable args) {
        ((FlutterJNI) this.secondary).dispatchSemanticsAction(nodeId, semanticsAction, args);
    }

    /**
     * Looks up the active map by the fragment's who key. A missing key, or a key whose manager was
     * set to null by makeInactive, gives null.
     */
    public final Fragment findActiveFragment(String str) {
        FragmentStateManager orDefault = (FragmentStateManager) ((HashMap) this.secondary).get(str);
        if (orDefault != null) {
            return orDefault.fragment;
        }
        return null;
    }

    /**
     * Checks each non-null manager: its own fragment is returned when its who matches; otherwise
     * the search goes down into that fragment's child store. The first hit is returned, and null
     * if no level matches.
     */
    public final Fragment findActiveFragmentRecursive(String str) {
        Iterator it = ((HashMap) this.secondary).values().iterator();
        while (it.hasNext()) {
            FragmentStateManager fragmentStateManager = (FragmentStateManager) it.next();
            if (fragmentStateManager != null) {
                Fragment fragment = fragmentStateManager.fragment;
                if (!str.equals(fragment.who)) {
                    fragment = fragment.childFragmentManager.fragmentStore.findActiveFragmentRecursive(str);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Managers set to null by makeInactive stay in the map as keys but are left out here.
     */
    public final ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((HashMap) this.secondary).values().iterator();
        while (it.hasNext()) {
            FragmentStateManager fragmentStateManager = (FragmentStateManager) it.next();
            if (fragmentStateManager != null) {
                arrayList.add(fragmentStateManager);
            }
        }
        return arrayList;
    }

    /**
     * The surface value itself is not used; only the outcome of the future in primary is passed on
     * to the completer in quaternary.
     */
    @Override
    public final void onSuccess(Object obj) {
        Surface surface = (Surface) obj;
        Futures.propagate(true, (ListenableFuture) this.primary, (Completer) this.quaternary, ExecutorProvider.directExecutor());
    }

    /**
     * Unlike getActiveFragments, this keeps a null for every inactive key, so the list is as long
     * as the map.
     */
    public final ArrayList getFragmentsOrNull() {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((HashMap) this.secondary).values().iterator();
        while (it.hasNext()) {
            FragmentStateManager fragmentStateManager = (FragmentStateManager) it.next();
            Fragment fragment = null;
            if (fragmentStateManager != null) {
                fragment = fragmentStateManager.fragment;
            }
            arrayList.add(fragment);
        }
        return arrayList;
    }

    /**
     * Returns a snapshot copied under the lock, so callers can iterate while fragments are added
     * or removed. When empty, it returns the shared immutable empty list instead.
     */
    public final List getAddedFragments() {
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (this.primary) {
            return new ArrayList((ArrayList) this.primary);
        }
    }

    /**
     * Encodes a method call named str with arguments obj using the method codec in tertiary. It
     * then sends it like sendMessage, and a null result skips the reply callback.
     */
    public final void sendEvent(String str, Object obj, MethodResult result) {
        ((BinaryMessenger) this.primary).send((String) this.secondary, ((MethodCodec) this.tertiary).encodeMethodCall(new MethodCall(str, 0, obj)), result == null ? null : new ReplyAdapter(1, this, result));
    }

    /**
     * The first manager registered for a who key wins; later ones are ignored while a non-null
     * entry exists.
     */
    public final void makeActive(FragmentStateManager fragmentStateManager) {
        Fragment fragment = fragmentStateManager.fragment;
        if (((HashMap) this.secondary).get(fragment.who) != null) {
            return;
        }
        ((HashMap) this.secondary).put(fragment.who, fragmentStateManager);
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }

    /**
     * Retained fragments are removed from the host in quaternary first, even when the map does not
     * hold this manager. The entry is cleared only if the map holds this exact manager. It is set
     * to null rather than removed, so the key stays in the map.
     */
    public final void makeInactive(FragmentStateManager fragmentStateManager) {
        Fragment fragment = fragmentStateManager.fragment;
        if (fragment.retainInstance) {
            ((FragmentHost) this.quaternary).removeRetainedFragment(fragment);
        }
        if (((HashMap) this.secondary).get(fragment.who) != fragmentStateManager) {
            return;
        }
        if (((HashMap) this.secondary).put(fragment.who, null) == null) {
            return;
        }
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }

    /**
     * Kind 14 runs the first attempt. A successful task passes its result through. A failure that
     * zzadr.zzd accepts gets a reCAPTCHA token and sends it through the original continuation. It
     * then chains a kind-15 holder, which takes the default branch. Any other failure is logged
     * and returned as a failed task.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 14: {
                RecaptchaAction action = (RecaptchaAction) this.primary;
                FirebaseAuth auth = (FirebaseAuth) this.secondary;
                String tenant = (String) this.tertiary;
                Continuation continuation = (Continuation) this.quaternary;
                Task result;
                if (task.isSuccessful()) {
                    result = Tasks.forResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    Preconditions.checkNotNull(exception);
                    if (zzadr.zzd(exception)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                            Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action ".concat(String.valueOf(action)));
                        }
                        // Creates a helper when auth.n() returns null, assigning it while holding
                        // the lock on auth so that concurrent calls share one instance.
                        if (auth.n() == null) {
                            RecaptchaHelper newHelper = new RecaptchaHelper(auth.a, auth);
                            synchronized (auth) {
                                auth.l = newHelper;
                            }
                        }
                        RecaptchaHelper helper = auth.n();
                        Task tokenTask = helper.requestToken(tenant, Boolean.FALSE, action);
                        // The argument order fills the slots the default branch reads: tenant in
                        // primary, helper in secondary, action in tertiary and continuation in
                        // quaternary.
                        DynamicHolder retryContinuation = new DynamicHolder(tenant, helper, action, continuation, 15);
                        result = tokenTask.continueWithTask(continuation).continueWithTask(retryContinuation);
                    } else {
                        Log.e("RecaptchaCallWrapper", "Initial task failed for action " + action + "with exception - " + exception.getMessage());
                        result = Tasks.forException(exception);
                    }
                }
                return result;
            }
            // Retry step: a failure that zzadr.zzc accepts fetches a fresh token with the TRUE
            // flag and reruns the continuation once. That result is returned without another retry
            // wrapper, so there is at most one refresh. Success, or any other failure, returns the
            // task unchanged.
            default:
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    Preconditions.checkNotNull(exception);
                    if (zzadr.zzc(exception)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                            Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + ((String) this.primary));
                        }
                        Task requestToken = ((RecaptchaHelper) this.secondary).requestToken((String) this.primary, Boolean.TRUE, (RecaptchaAction) this.tertiary);
                        return requestToken.continueWithTask((Continuation) this.quaternary);
                    }
                }
                return task;
        }
    }

    /**
     * A cancellation fails the completer with a RequestCancelledException that has the
     * cancellation as its cause and mentions the name in secondary. Any other error completes the
     * completer with null instead of failing it.
     */
    @Override
    public final void onError(Throwable th) {
        if (th instanceof CancellationException) {
            Completer completer = (Completer) this.quaternary;
            String str = (String) this.secondary;
            Checks.checkState(null, completer.setException(new RequestCancelledException(io.flutter.plugins.firebase.auth.l_2.f(new StringBuilder(), str, " cancelled."), th)));
        } else {
            ((Completer) this.quaternary).set(null);
        }
    }

    /**
     * Holds the lock object from primary (kind 12) while Helpers.flush runs on tertiary, so the
     * flush does not interleave with other code that locks primary.
     */
    public final void flushQueue() {
        synchronized (this.primary) {
            Helpers.flush(this.tertiary);
        }
    }

    /**
     * getAndSet on the started flag lets only the first call start the processor. A task is still
     * posted to the main executor on every call.
     */
    public final void startListening() {
        DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) this.primary;
        if (!processor.started.getAndSet(true)) {
            processor.executeSafely(new TaskRunnable(processor, 16), new NoOpListener());
        }
        ExecutorProvider.mainExecutor().execute(new TaskRunnable(this, 19));
    }

    /**
     * Removal happens under the same lock as addFragment; the added flag is cleared afterwards.
     */
    public final void removeAddedFragment(Fragment fragment) {
        synchronized (this.primary) {
            ((ArrayList) this.primary).remove(fragment);
        }
        fragment.added = false;
    }

    /**
     * The key must be non-empty. Secondary holds the default empty Bundle. Tertiary, the cache,
     * starts null, so the first loadBundle reads preferences.
     */
    public DynamicHolder(PreferenceHolder preferenceHolder, String str) {
        this.kind = 11;
        this.quaternary = preferenceHolder;
        Preconditions.checkNotEmpty(str);
        this.primary = str;
        this.secondary = new Bundle();
    }

    public DynamicHolder(StoreClient storeClient, ArrayList arrayList, List list, TaskCompletionSource taskCompletionSource) {
        this.kind = 19;
        this.quaternary = storeClient;
        this.primary = arrayList;
        this.secondary = list;
        this.tertiary = taskCompletionSource;
    }

    /**
     * Gives each metadata entry two chars in the array. toChars writes the entry's code point at
     * index i*2, so 3 entries need 6 chars. Each entry is also inserted into the EmojiNode tree
     * over its code points, and an entry with no code points fails the argument check.
     */
    public DynamicHolder(Typeface typeface, MetadataList metadataList) {
        this.kind = 8;
        this.quaternary = typeface;
        this.primary = metadataList;
        this.tertiary = new EmojiNode(1024);
        this.secondary = new char[metadataList.listLength() * 2];
        int listLength = metadataList.listLength();
        for (int i = 0; i < listLength; i++) {
            EmojiMetadata metadata = new EmojiMetadata(this, i);
            Character.toChars(metadata.getId(), (char[]) this.secondary, i * 2);
            Checks.checkArgument("invalid metadata codepoint length", metadata.getCodepointsLength() > 0);
            ((EmojiNode) this.tertiary).put(metadata, 0, metadata.getCodepointsLength() - 1);
        }
    }

    /**
     * Copies the four parts of an existing stream spec so that build() can produce a changed copy.
     */
    public DynamicHolder(androidx.camera.core.impl.f_2 streamSpec) {
        this.kind = 2;
        this.primary = streamSpec.a;
        this.secondary = streamSpec.b;
        this.tertiary = streamSpec.c;
        this.quaternary = streamSpec.d;
    }

    /**
     * The int argument is ignored; this behaves exactly like the one-argument constructor.
     */
    public DynamicHolder(androidx.camera.core.impl.f_2 streamSpec, int i2) {
        this(streamSpec);
    }

    /**
     * Camera transform in secondary, read by linkConsumer; the processor in primary.
     */
    public DynamicHolder(androidx.camera.core.impl.v_2 camera, SurfaceProcessor surfaceProcessor) {
        this.kind = 3;
        this.secondary = camera;
        this.primary = surfaceProcessor;
    }

    /**
     * Sets up an unbounded channel in tertiary and a counter in quaternary. If the scope has a
     * Job, a completion handler is attached to it; without a Job, none is attached.
     */
    public DynamicHolder(CoroutineScope scope, CompletionListener onComplete, MessageConsumer consumeMessage) {
        UndeliveredHandler undeliveredHandler = UndeliveredHandler.INSTANCE;
        this.kind = 6;
        this.primary = scope;
        this.secondary = consumeMessage;
        this.tertiary = ChannelFactory.create(Integer.MAX_VALUE, null, 6);
        this.quaternary = new AtomicCounter();
        Job job = (Job) scope.getCoroutineContext().get(JobKey.KEY);
        if (job != null) {
            job.invokeOnCompletion(new ActorCompletionHandler(onComplete, this, undeliveredHandler, 0));
        }
    }

    /**
     * General form used by the channel constructors and by then() for the kind-15 retry holder;
     * the slots are stored as given.
     */
    public DynamicHolder(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    public DynamicHolder(String str, String[] strArr, String str2, ResultSink resultSink) {
        this.kind = 24;
        this.primary = str;
        this.secondary = strArr;
        this.quaternary = str2;
        this.tertiary = resultSink;
    }

    /**
     * Creates a method channel on "flutter/deferredcomponent" with the standard method codec and
     * registers the call handler on it before returning. Fails fast if Injector.instance() returns
     * null.
     */
    public DynamicHolder(DartExecutor dartExecutor) {
        this.kind = 22;
        CallHandler callHandler = new CallHandler(this, 2);
        this.quaternary = callHandler;
        DynamicHolder channel = new DynamicHolder(dartExecutor, "flutter/deferredcomponent", StandardMethodCodec.INSTANCE);
        this.primary = channel;
        channel.setBinaryMessageHandler(callHandler);
        Injector.instance().getClass();
        this.secondary = null;
        this.tertiary = new HashMap();
    }

    /**
     * Creates a method channel on "flutter/processtext"; the call handler is registered at
     * construction, and the package manager is kept in secondary.
     */
    public DynamicHolder(DartExecutor dartExecutor, PackageManager packageManager) {
        this.kind = 23;
        CallHandler callHandler = new CallHandler(this, 8);
        this.quaternary = callHandler;
        this.secondary = packageManager;
        DynamicHolder channel = new DynamicHolder(dartExecutor, "flutter/processtext", StandardMethodCodec.INSTANCE);
        this.primary = channel;
        channel.setBinaryMessageHandler(callHandler);
    }

    /**
     * Creates a message channel on "flutter/accessibility" with the standard message codec.
     * Secondary keeps the FlutterJNI that the two dispatch methods use.
     */
    public DynamicHolder(DartExecutor dartExecutor, FlutterJNI flutterJNI) {
        this.kind = 21;
        MultiCallback messageHandler = new MultiCallback(this, 26);
        this.quaternary = messageHandler;
        DynamicHolder channel = new DynamicHolder(dartExecutor, "flutter/accessibility", StandardMessageCodec.INSTANCE);
        this.primary = channel;
        channel.setMessageHandler(messageHandler);
        this.secondary = flutterJNI;
    }

    /**
     * Zoom control: no crop and no pending zoom at first, so applyCropRegion adds nothing until
     * setZoomRatio runs.
     */
    public DynamicHolder(CharacteristicsCompat characteristics) {
        this.kind = 0;
        this.secondary = null;
        this.tertiary = null;
        this.primary = characteristics;
    }

    public DynamicHolder(BinaryMessenger messenger, String str) {
        this(messenger, str, StandardMethodCodec.INSTANCE);
    }

    /**
     * Message channel, kind 25: no priority hint, so handlers are registered directly.
     */
    public DynamicHolder(BinaryMessenger messenger, String str, MessageCodec messageCodec) {
        this(messenger, str, (Object) messageCodec, (Object) null, 25);
    }

    /**
     * Method channel, kind 26: also starts with no priority hint.
     */
    public DynamicHolder(BinaryMessenger messenger, String str, MethodCodec methodCodec) {
        this(messenger, str, (Object) methodCodec, (Object) null, 26);
    }

    /**
     * Slots read by onSuccess and onError: the future to propagate, the completer to settle, and a
     * name used in cancellation messages.
     */
    public DynamicHolder(SurfaceRequest surfaceRequest, ListenableFuture future, Completer completer, String str) {
        this.kind = 1;
        this.tertiary = surfaceRequest;
        this.primary = future;
        this.quaternary = completer;
        this.secondary = str;
    }
}
