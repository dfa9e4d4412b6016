/*
 * Adapts one object to many unrelated interfaces: each constructor stores a kind code and a single
 * target, and every method casts that target to the one type it needs. A method therefore works
 * only on an instance whose constructor stored the matching target; any other instance fails with
 * a ClassCastException. The groups are protobuf field writers over a CodedOutputStream, forwarders
 * to a DispatchHost's dispatcher, analytics session tracking through a SessionTracker's runtime, a
 * compare-and-set state holder, and Task continuations. The continuations pick their branch by
 * kind, while the remaining methods choose their behaviour only through the type of target.
 */
package app.dispatch

import actions.TaskRunnable
import android.app.Activity
import android.app.ActivityManager
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.e0_2
import androidx.camera.core.impl.u0_2
import androidx.camera.core.impl.w0_2
import androidx.camera.core.impl.z0_2
import authapi.ActionSettings
import authapi.TokenResult
import authimpl.TokenHolder
import authimpl.UserHolder
import authimpl.UserImpl
import bindings.Binding
import builders.SettingsBuilder
import callbacks.Listener
import camerabuilder.ConfigBuilder
import compat.CharacteristicsCompat
import common.CaptureSession
import capture.SessionEntry
import capture.SessionStates
import checks.Checks
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.j_2
import com.google.android.gms.internal.measurement.zzr
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.k0_2
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.Schema
import com.google.protobuf.b_2
import concurrent.Completer
import consumers.LayoutCallback
import dispatching.EventDispatcher
import dynamicrange.Api33RangesImpl
import dynamicrange.DynamicRangeDefaults
import events.Event
import firebase.AppInstance
import flow.MutableStateHolder
import flow.StateHolderImpl
import flowinternal.NullSymbol
import fonts.ContentQueryWrapper
import fragments.FragmentHost
import fragments.HostFragmentManager
import fragments.MenuProviderEntry
import fragments.UnexpectedStateException
import futures.FutureResolver
import host.DispatchHost
import host.Request
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import jobs.Job
import listfuture.ListFuture
import measurement.LogChannel
import measurement.MeasurementCache
import measurement.AnalyticsController as MeasurementRuntime
import measurement.MeasurementServiceBridge
import measurement.SessionTracker
import overlay.OverlayHost
import overlay.OverlayTask
import persistence.ContextsFunction
import persistence.EventStore
import quirks.CameraQuirk
import recaptcha.RecaptchaCall
import results.FutureResult
import scheduling.WorkInitializer
import states.FinalState
import states.InitialState
import states.LeveledState
import states.ReplaceableState
import states.State
import support.ConfigWrapper
import sync.CriticalSection
import transport.TransportContext
import windowlayout.ConsumerHandler
import windowlayout.ConsumerSubscription

/**
 * Only the members whose target type matches the constructor used are meaningful on a given
 * instance; kind matters at run time only in the kind-only constructor and in then(task).
 */
class Dispatcher : MenuCallback, ConfigBuilder, FutureResolver, ContentQueryWrapper, CriticalSection,
    SuccessContinuation<Any?, Any?>, zzr, Job, Continuation<Any?, Any?>, EventDispatcher, OverlayTask {
    /**
     * Set by every constructor; then(task) switches on it (23, 24 or anything else), and the
     * kind-only constructor uses it to pick a target.
     */
    @JvmField var kind: Int
    /**
     * Shared by all methods, each of which casts it; it is null for kind 17 and may be null for
     * kind 10 when no provider client could be acquired.
     */
    @JvmField val target: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Example: Dispatcher(12) holds a StateHolderImpl starting at InitialState for
        // getState/updateState, and Dispatcher(26) holds a fresh MeasurementCache; any kind not
        // listed, including 5 from create, gets u0_2.b().
        target = when (kind) {
            12 -> StateHolderImpl(InitialState.INSTANCE)
            17 -> null
            26 -> MeasurementCache()
            else -> u0_2.b()
        }
    }

    constructor(context: Context, uri: Uri) {
        kind = 10
        // The client can be null when no provider matches the uri, which is why close and query
        // both check for null.
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(quirks: z0_2, kind: Int) {
        this.kind = kind
        // Kind 7 wraps the quirks object in a ConfigWrapper with code 6; every other kind looks up
        // CameraQuirk from it and casts the result, so a null lookup fails here.
        target = if (kind != 7) quirks.c(CameraQuirk::class.java) as CameraQuirk else ConfigWrapper(quirks, 6)
    }

    /**
     * Stores the toggle group as target with kind 21.
     */
    constructor(group: MaterialButtonToggleGroup) : this(group, 21)

    constructor(output: CodedOutputStream?) {
        kind = 29
        if (output == null) {
            // Fails before target is assigned, so no half-built writer is attached to a stream.
            throw NullPointerException("output")
        }
        target = output
        // Links the stream back to this writer; writeGroup passes w.wrapper to the serializer, so
        // nested group fields are written through this same Dispatcher.
        output.wrapper = this
    }

    constructor(loader: ClassLoader) {
        kind = 15
        // Kind 15; consumerClass and addWindowLayoutListener load classes and build proxies
        // through this loader.
        target = loader
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        // General form used by the other delegating constructors and by create and
        // fromCameraCharacteristics.
        this.target = target
    }

    /**
     * Kind 27; getFuture, the trim-memory listener methods and the dispatch* methods forward to
     * this host's dispatcher.
     */
    constructor(host: DispatchHost) : this(host, 27)

    constructor(binding: Binding) {
        kind = 9
        // Kind 9.
        target = binding
    }

    companion object {
        @JvmStatic
        fun create(camera: e0_2): Dispatcher {
            // Builds a kind-5 dispatcher, passes it wrapped with the camera in a k0_2 to camera.l,
            // then returns that same instance to the caller.
            val dispatcher = Dispatcher(5)
            camera.l(k0_2(1, dispatcher, camera))
            return dispatcher
        }

        @JvmStatic
        fun fromCameraCharacteristics(characteristics: CharacteristicsCompat): Dispatcher {
            // Below API 33, or when the characteristics report no profiles, the shared
            // DynamicRangeDefaults.standard is returned; only otherwise is a new kind-3 dispatcher
            // created.
            val sdk = Build.VERSION.SDK_INT
            var result: Dispatcher? = null
            if (sdk >= 33) {
                val profiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    // Always passes here, because this branch is reached only when sdk >= 33.
                    Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33
                    )
                    result = Dispatcher(Api33RangesImpl(profiles), 3)
                }
            }
            return result ?: DynamicRangeDefaults.standard
        }
    }

    /* Protobuf field writers delegating to the wrapped output stream. */
    @Throws(IOException::class)
    fun writeFloat(value: Float, fieldNumber: Int) { val w = target as CodedOutputStream; w.writeFixed32(fieldNumber, java.lang.Float.floatToRawIntBits(value)) }
    /**
     * Writes a start-group tag (wire type 3), the value's fields through the serializer, then an
     * end-group tag (wire type 4) with the same field number.
     */
    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, serializer: Schema<Any?>, value: Any?) { val w = target as CodedOutputStream; val v = value as b_2; w.writeTag(fieldNumber, 3); serializer.writeTo(v, w.wrapper); w.writeTag(fieldNumber, 4) }
    /**
     * Enum values are encoded exactly like int32 fields.
     */
    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) { val w = target as CodedOutputStream; w.writeInt32(fieldNumber, value) }
    /**
     * Signed longs go through the unsigned varint writer; the 64-bit pattern is identical, so
     * negative values take the full ten bytes.
     */
    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) { val w = target as CodedOutputStream; w.writeUInt64(fieldNumber, value) }
    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, serializer: Schema<Any?>, value: Any?) { val w = target as CodedOutputStream; w.writeMessage(fieldNumber, value as b_2, serializer) }
    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) { val w = target as CodedOutputStream; w.writeFixed32(fieldNumber, value) }
    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, value: Long) { val w = target as CodedOutputStream; w.writeFixed64(fieldNumber, value) }
    /**
     * ZigZag mapping so small magnitudes stay short: -1 gives (-2 xor -1) = 1, 1 gives 2, -2 gives
     * 3, before the varint is written.
     */
    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, value: Int) { val w = target as CodedOutputStream; w.writeUInt32(fieldNumber, (value shl 1) xor (value shr 31)) }
    /**
     * Same ZigZag mapping with a 63-bit shift for longs, e.g. -3L becomes 5.
     */
    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, value: Long) { val w = target as CodedOutputStream; w.writeUInt64(fieldNumber, (value shl 1) xor (value shr 63)) }
    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) { val w = target as CodedOutputStream; w.writeUInt32(fieldNumber, value) }
    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, value: Long) { val w = target as CodedOutputStream; w.writeUInt64(fieldNumber, value) }
    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) { val w = target as CodedOutputStream; w.writeBool(fieldNumber, value) }
    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: ByteString) { val w = target as CodedOutputStream; w.writeBytes(fieldNumber, value) }
    /**
     * Stores the exact IEEE bit pattern as a little-endian fixed64, keeping NaN payloads
     * unchanged.
     */
    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) { val w = target as CodedOutputStream; w.writeFixed64(fieldNumber, java.lang.Double.doubleToRawLongBits(value)) }
    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) { val w = target as CodedOutputStream; w.writeInt32(fieldNumber, value) }
    /**
     * Signed fixed32 shares the unsigned writer because the four bytes are the same
     * two's-complement pattern.
     */
    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, value: Int) { val w = target as CodedOutputStream; w.writeFixed32(fieldNumber, value) }
    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, value: Long) { val w = target as CodedOutputStream; w.writeFixed64(fieldNumber, value) }

    fun onOptionsItemSelected(item: MenuItem): Boolean { return false }
    /**
     * Kind 27 only; resolves the future through the host's dispatcher.
     */
    override fun getFuture(fieldNumber: Int): FutureResult { val c = target as DispatchHost; return c.getDispatcher().getFuture(fieldNumber) }
    /**
     * Requires a u0_2 target, as stored by the kind-only constructor for unlisted kinds.
     */
    fun createFutureCallback(): ConfigWrapper { return ConfigWrapper(w0_2.a(target as u0_2), 4) }

    /**
     * Only while the overflow popup is absent or hidden, every registered MenuProviderEntry's
     * fragment manager re-prepares its options menu; the CopyOnWriteArrayList lets the loop run
     * over a snapshot if entries change meanwhile.
     */
    override fun onUpdate(update: MenuModel) {
        val t = target as Toolbar
        val popup = t.a.g0?.overflowPopup
        if (popup == null || !popup.isShowing()) for (li in t.u0.c as CopyOnWriteArrayList<MenuProviderEntry>) li.fragmentManager.dispatchPrepareOptionsMenu()
    }
    override fun getConfig(): u0_2 = target as u0_2
    /**
     * Loaded again through the stored loader on each access; throws ClassNotFoundException where
     * java.util.function.Consumer is unavailable.
     */
    val consumerClass: Class<*>
        @Throws(ClassNotFoundException::class)
        get() = (target as ClassLoader).loadClass("java.util.function.Consumer")

    override fun addOnTrimMemoryListener(listener: Listener) { val c = target as DispatchHost; c.getDispatcher().addOnTrimMemoryListener(listener) }
    override fun removeOnTrimMemoryListener(listener: Listener) { val c = target as DispatchHost; c.getDispatcher().removeOnTrimMemoryListener(listener) }

    fun noteStateNotSaved() { val host = target as FragmentHost; host.fragmentManager.noteStateNotSaved() }
    /**
     * Safe to call when no client was acquired.
     */
    override fun close() { val client = target as ContentProviderClient?; client?.release() }
    /**
     * Uses the fixed selection "query = ?" with the given args; a null client or a RemoteException
     * yields null, the latter after a warning log.
     */
    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? { val client = target as ContentProviderClient?; return if (client == null) null else try { client.query(uri, projection, "query = ?", selectionArgs, null, null) } catch (e: RemoteException) { Log.w("FontsProvider", "Unable to query the content provider", e); null } }

    fun getController(): HostFragmentManager { val host = target as FragmentHost; return host.fragmentManager }

    /**
     * Acts only when the session has expired at the current wall-clock time: it raises
     * startNewSession and starts a session at once if the process is in the foreground, otherwise
     * leaving the flag for updateSession.
     */
    fun detectForeground() {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        val runtime = tracker.runtime as MeasurementRuntime
        val prefs = runtime.prefs
        MeasurementRuntime.checkPrefs(prefs)
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            MeasurementRuntime.checkPrefs(prefs)
            prefs.startNewSession.set(true)
            val appProcessInfo = ActivityManager.RunningAppProcessInfo()
            // Fills appProcessInfo for the calling process, so importance describes this app.
            ActivityManager.getMyMemoryState(appProcessInfo)
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val logger = runtime.logger
                MeasurementRuntime.checkLogger(logger)
                logger.debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Expiry is judged against the previous lastActivityTime, which is why the new time is written
     * only afterwards; swapping the order would make every check compare timeMillis with itself.
     */
    fun updateSession(timeMillis: Long, resumed: Boolean) {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        val runtime = tracker.runtime as MeasurementRuntime
        val prefs = runtime.prefs
        MeasurementRuntime.checkPrefs(prefs)
        val expired = prefs.isSessionExpired(timeMillis)
        if (expired) {
            MeasurementRuntime.checkPrefs(prefs)
            prefs.startNewSession.set(true)
            // An expired session also drops the accumulated session data before the new one
            // starts.
            runtime.getSessionData().clear()
        }
        MeasurementRuntime.checkPrefs(prefs)
        prefs.lastActivityTime.set(timeMillis)
        // The flag may also be left set by detectForeground or by a startSession call that ran
        // while the runtime was disabled, so a pending new session starts here.
        if (prefs.startNewSession.get()) {
            startSession(timeMillis)
        }
    }

    fun startSession(timeMillis: Long) {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        val runtime = tracker.runtime as MeasurementRuntime
        // When the runtime is disabled nothing changes, startNewSession stays set and a later
        // updateSession retries.
        if (runtime.isEnabled()) {
            val prefs = runtime.prefs
            MeasurementRuntime.checkPrefs(prefs)
            prefs.lastActivityTime.set(timeMillis)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = runtime.logger
            MeasurementRuntime.checkLogger(logger)
            logger.debug.logArg(elapsedRealtime, "Session started, time")
            // Session id is the start time in whole seconds, e.g. 12_345 ms gives 12.
            val sessionId = timeMillis / 1000L
            val eventLogger = runtime.eventLogger
            MeasurementRuntime.checkEventLogger(eventLogger)
            // The same id is recorded as the _sid user property, in prefs, and in the _s event
            // bundle, and the flag is cleared before that event is logged.
            eventLogger.setUserProperty(timeMillis, sessionId, "auto", "_sid")
            MeasurementRuntime.checkPrefs(prefs)
            prefs.sessionId.set(sessionId)
            prefs.startNewSession.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            MeasurementRuntime.checkEventLogger(eventLogger)
            eventLogger.logEvent("auto", "_s", bundle, timeMillis)
            val referrer = prefs.referrer.get()
            // TextUtils.isEmpty treats null as empty, so the _ssr event is logged only for a
            // stored non-empty referrer.
            if (!TextUtils.isEmpty(referrer)) {
                val bundle1 = Bundle()
                bundle1.putString("_ffr", referrer)
                MeasurementRuntime.checkEventLogger(eventLogger)
                eventLogger.logEvent("auto", "_ssr", bundle1, timeMillis)
            }
        }
    }

    fun getState(): State? {
        val holder = target as StateHolderImpl
        val nullSymbol = NullSymbol.NULL
        val value = StateHolderImpl.STATE.get(holder)
        // A stored NullSymbol.NULL sentinel stands for a null state and is returned as null.
        return (if (value === nullSymbol) null else value) as State?
    }

    // Compare-and-set loop: replaceable and initial states are replaced, a leveled state only by a higher level, a final state is kept.
    fun updateState(newState: State) {
        val holder = target as MutableStateHolder
        var impl: StateHolderImpl
        var expected: Any?
        var update: Any?
        do {
            // The current value is re-read on every pass, so a retry sees whatever another thread
            // installed.
            impl = holder as StateHolderImpl
            update = NullSymbol.NULL
            expected = StateHolderImpl.STATE.get(impl)
            // With the sentinel mapped to null, a holder whose state is null matches none of the
            // branches below and throws UnexpectedStateException.
            if (expected === update) {
                expected = null
            }
            var next = expected as State?
            if (next !is ReplaceableState && next != InitialState.INSTANCE) {
                if (next !is LeveledState) {
                    if (next !is FinalState) {
                        throw UnexpectedStateException()
                    }
                } else {
                    val level = next.level
                    // Example: stored level 2, new level 3 → replaced; new level 2 or 1 → next
                    // stays the stored state and the CAS writes it back unchanged.
                    if (newState.level > level) {
                        next = newState
                    }
                }
            } else {
                next = newState
            }
            // The sentinel is restored so compareAndSet compares against the exact object read
            // from the holder.
            if (expected == null) {
                expected = update
            }
            if (next != null) {
                update = next
            }
        } while (!impl.compareAndSet(expected, update))
    }

    /**
     * These three forward unchanged to the kind-27 host's dispatcher.
     */
    override fun dispatchEvent(fieldNumber: Int, event: Event) { val host = target as DispatchHost; host.getDispatcher().dispatchEvent(fieldNumber, event) }
    override fun dispatchStatus(fieldNumber: Int, event: Event) { val host = target as DispatchHost; host.getDispatcher().dispatchStatus(fieldNumber, event) }
    override fun dispatchRequest(request: Request) { val host = target as DispatchHost; host.getDispatcher().dispatchRequest(request) }
    /**
     * Only the entry's owner and the session are forwarded; both lists are ignored.
     */
    fun onTransition(session: CaptureSession, list: ArrayList<*>, list1: ArrayList<*>, entry: SessionEntry) { SessionStates.forward(entry.owner, session) }

    override fun loadTransportContexts(): Any? {
        val initializer = target as WorkInitializer
        // The read runs inside a transaction that is marked successful only after the whole cursor
        // has been mapped; endTransaction in finally ends it on any exception.
        val database = initializer.store.getDb()
        database.beginTransaction()
        val contexts = try {
            // The join with events plus DISTINCT yields each context that has at least one stored
            // event exactly once, however many events it has.
            val list = EventStore.tryWithCursor(
                database.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                ),
                ContextsFunction.INSTANCE
            ) as List<*>
            database.setTransactionSuccessful()
            list
        } finally {
            database.endTransaction()
        }
        // Scheduling happens after the transaction has ended, so the scheduler never runs inside
        // the open database transaction.
        for (context in contexts) {
            initializer.scheduler.schedule(context as TransportContext, 1, false)
        }
        return null
    }

    /**
     * The completer may be set once; a second call fails checkState. The returned string includes
     * this dispatcher's toString.
     */
    override fun setFuture(future: Completer): Any { val listFuture = target as ListFuture; Checks.checkState("The result can only set once!", listFuture.completer == null); listFuture.completer = future; return "ListFuture[$this]" }

    /**
     * Builds a dynamic proxy implementing Consumer through the stored loader, registers it with
     * obj by reflection, and returns a subscription holding the remove method, obj and the same
     * proxy so that exact instance can be unregistered; reflection failures propagate to the
     * caller.
     */
    fun addWindowLayoutListener(obj: Any, consumer: kotlin.jvm.internal.ClassReference, activity: Activity, handler: LayoutCallback): ConsumerSubscription {
        val proxy = ConsumerHandler(consumer, handler)
        val instance = Proxy.newProxyInstance(target as ClassLoader, arrayOf<Class<*>>(consumerClass), proxy)
        obj.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, consumerClass).invoke(obj, activity, instance)
        val method = obj.javaClass.getMethod("removeWindowLayoutInfoListener", consumerClass)
        return ConsumerSubscription(method, obj, instance)
    }

    /**
     * Hands the overlay host a TaskRunnable with code 28 wrapping this dispatcher, under the label
     * "build overlays".
     */
    override fun run() {
        (target as OverlayHost).runTask("build overlays", TaskRunnable(this, 28))
    }

    /**
     * Ignores result and succeeds with the referenced value when it is non-null; otherwise returns
     * a failed task carrying j_2(Status.R).
     */
    override fun then(result: Any?): Task<Any?> {
        val reference = target as AtomicReference<*>
        return if (reference.get() != null) Tasks.forResult<Any?>(reference.get())
        else Tasks.forException(j_2(Status.R))
    }

    // Level 1..5 selects the log channel; error and warning levels also depend on the two flags.
    override fun zza(level: Int, message: String?, args: List<Any?>, monitored: Boolean, expected: Boolean) {
        // Indices 0, 1, 3 and 4 map to verbose, error, debug and warn; any other index, including
        // level 3 and out-of-range levels, logs at info. For error and warn, monitored wins, then
        // !expected, else the plain channel: level 2 with monitored false and expected true uses
        // logger.error.
        val index = level - 1
        val channel: LogChannel
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        val logger = (target as MeasurementServiceBridge).runtime.logger
                        MeasurementRuntime.checkLogger(logger)
                        channel = logger.info
                    } else {
                        val runtime = (target as MeasurementServiceBridge).runtime
                        if (monitored) {
                            val logger = runtime.logger
                            MeasurementRuntime.checkLogger(logger)
                            channel = logger.warnMonitored
                        } else if (!expected) {
                            val logger = runtime.logger
                            MeasurementRuntime.checkLogger(logger)
                            channel = logger.warnNotMonitored
                        } else {
                            val logger = runtime.logger
                            MeasurementRuntime.checkLogger(logger)
                            channel = logger.warn
                        }
                    }
                } else {
                    val logger = (target as MeasurementServiceBridge).runtime.logger
                    MeasurementRuntime.checkLogger(logger)
                    channel = logger.debug
                }
            } else {
                val runtime = (target as MeasurementServiceBridge).runtime
                if (monitored) {
                    val logger = runtime.logger
                    MeasurementRuntime.checkLogger(logger)
                    channel = logger.errorMonitored
                } else if (!expected) {
                    val logger = runtime.logger
                    MeasurementRuntime.checkLogger(logger)
                    channel = logger.errorNotMonitored
                } else {
                    val logger = runtime.logger
                    MeasurementRuntime.checkLogger(logger)
                    channel = logger.error
                }
            }
        } else {
            val logger = (target as MeasurementServiceBridge).runtime.logger
            MeasurementRuntime.checkLogger(logger)
            channel = logger.verbose
        }
        // One to three arguments go to the matching overload; zero or more than three log the
        // message alone and drop every argument.
        val size = args.size
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message)
                    return
                }
                channel.logThreeArgs(message, args[0], args[1], args[2])
                return
            }
            channel.logTwoArgs(message, args[0], args[1])
            return
        }
        channel.logArg(args[0], message)
    }

    /**
     * Kind 23 builds a TokenHolder task, kind 24 returns the call's withToken result, and every
     * other kind feeds the token to FirebaseAuth.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            23 -> {
                val resultTask: Task<*>
                // A failed task becomes a failed result task carrying its exception instead of
                // throwing here.
                if (!task.isSuccessful) {
                    resultTask = Tasks.forException<Any?>(task.exception!!)
                } else {
                    val token = (task.result as TokenResult).token
                    val user = (target as UserHolder).user
                    // An empty token fails the check before any holder is built.
                    Checks.checkNotEmpty(token)
                    val holder = TokenHolder()
                    holder.token = token
                    holder.user = user
                    resultTask = Tasks.forResult(holder)
                }
                resultTask
            }
            24 -> {
                val call = target as RecaptchaCall
                val token: String?
                if (!task.isSuccessful) {
                    val exception = task.exception
                    Checks.checkNotNull(exception)
                    Log.e(
                        "RecaptchaCallWrapper",
                        "Failed to get Recaptcha token, error - " + exception?.message
                            + "\n\n Failing open with a fake token."
                    )
                    token = "NO_RECAPTCHA"
                } else {
                    token = task.result as String?
                }
                call.withToken(token)
            }
            else -> {
                // Reads the result without checking success, so this branch expects a successful
                // task.
                val result = task.result as TokenResult
                val instance = FirebaseAuth.getInstance(AppInstance.getInstance((target as UserImpl).appName))
                val token = result.token
                Checks.checkNotNull(token)
                Checks.checkNotEmpty(token)
                val tenantId = instance.i
                val settings: ActionSettings?
                if (tenantId != null) {
                    settings = ActionSettings(SettingsBuilder(0))
                    settings.tenantId = tenantId
                } else {
                    settings = null
                }
                instance.e.zza(instance.a, settings, token)
            }
        }
    }
}
