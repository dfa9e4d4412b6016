/*
 * Builds the analytics components in a fixed order in its constructor and exposes them as fields,
 * several of which alias one another. Every static check method except checkPresent comes down to
 * checkInitialized, which throws for a null component and otherwise defers to the component's own
 * check. isCollectionEnabled settles the collection switch from stored prefs, then config, then
 * the default, and the other enabled queries return its answer.
 */
package measurement;

import android.content.Context;
import android.os.Looper;

import clock.DefaultClock;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The analytics runtime: owns its components, counts them, and runs on the worker looper. */
public class AnalyticsController {
    public final Context context;
    public final MeasurementService service = new MeasurementService();
    public final Looper worker;
    public final DefaultClock clock = new DefaultClock();
    // Every component constructed raises the first, every one initialized the second.
    public int expectedComponentCount;
    public final AtomicInteger initializedComponentCount = new AtomicInteger();
    public boolean fullyInitialized;
    public String overrideAppId;
    public final long firstOpenTime;
    public Boolean defaultCollectionEnabled;
    public final ConfigReader config;
    // The flags as DynamicHolder reads them: the same ConfigReader.
    public final ConfigReader settings;
    public final MeasurementPrefs prefs;
    public final LocalPrefs localPrefs;
    public final AnalyticsLogger logger;
    public final SessionTracker sessionTracker;
    public final DeepLinkStore deepLinkStore;
    public final EventManager eventManager, eventLogger;
    public final ServiceBridge serviceBridge;
    public final TimeTracker timeTracker;
    public PrefetchTask prefetchTask;
    public AppIdentity appIdentity;
    public PeriodicTask periodicTask;
    public ServiceController serviceController;
    public ComponentInitializer componentInitializer;

    public AnalyticsController(Context context) {
        this.context = context;
        service.prepare();
        worker = service.getScheduler().getLooper();
        // Wall-clock time at construction, not a stored first-open value.
        firstOpenTime = System.currentTimeMillis();
        // Components receive this while fields assigned later are still null, so a component
        // constructor may read only what is set above it.
        config = init(new ConfigReader(this));
        settings = config;
        // prefs skips init here; isCollectionEnabled checks its initialized flag before reading
        // stored values.
        prefs = new MeasurementPrefs(this);
        localPrefs = prefs;
        logger = init(new AnalyticsLogger(this));
        deepLinkStore = new DeepLinkStore(this);
        sessionTracker = init(new SessionTracker(this));
        eventManager = init(new EventManager(this));
        eventLogger = eventManager;
        timeTracker = init(new TimeTracker(this));
        serviceBridge = init(new ServiceBridge(this));
    }

    /**
     * Initializes and returns the same object, so construction and setup fit in one assignment.
     */
    static <T extends InitializableTask> T init(T t) {
        t.initialize();
        return t;
    }

    /**
     * A null component means it was never created; otherwise the component's own check decides.
     */
    public static void checkInitialized(InitializableTask t) {
        if (t == null) {
            throw new IllegalStateException("Component not created");
        }
        t.checkInitialized();
    }

    /**
     * This and the seven methods after it, up to checkEventLogger, only forward to
     * checkInitialized.
     */
    public static void checkComponent(InitializableTask t) {
        checkInitialized(t);
    }

    public static void checkStore(InitializableTask t) {
        checkInitialized(t);
    }

    public static void ensureInitialized(InitializableTask t) {
        checkInitialized(t);
    }

    public static void ensureLoggerInitialized(InitializableTask t) {
        checkInitialized(t);
    }

    public static void ensureStarted(InitializableTask t) {
        checkInitialized(t);
    }

    public static void checkPrefs(InitializableTask t) {
        checkInitialized(t);
    }

    public static void checkLogger(InitializableTask t) {
        checkInitialized(t);
    }

    public static void checkEventLogger(InitializableTask t) {
        checkInitialized(t);
    }

    /**
     * Null check only, for objects that are not InitializableTask.
     */
    public static void checkPresent(Object o) {
        if (o == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * The constructor never sets appIdentity or serviceController, so these getters throw until
     * something assigns them.
     */
    public final AppIdentity getAppIdentity() {
        checkInitialized(appIdentity);
        return appIdentity;
    }

    public final ServiceController getServiceController() {
        checkInitialized(serviceController);
        return serviceController;
    }

    public final List<Object[]> getStorage() {
        // Returns eventManager's own list, so callers share it.
        return eventManager.events;
    }

    public final List<Object[]> getSessionData() {
        return eventManager.sessionEvents;
    }

    /** A stored measurement_enabled wins, then the manifest setting, then the default (on unless set off). */
    public final boolean isCollectionEnabled() {
        // The initialized check comes first so prefs are not read before setup; contains separates
        // an unset key from a stored false.
        if (localPrefs.initialized && localPrefs.getPrefs().contains("measurement_enabled")) {
            return localPrefs.getPrefs().getBoolean("measurement_enabled", true);
        }
        Boolean b = config.getBoolean("firebase_analytics_collection_enabled");
        // Example: nothing stored, config null and default null gives true; default FALSE gives
        // false; a config FALSE wins over any default.
        return b != null ? b : defaultCollectionEnabled == null || defaultCollectionEnabled;
    }

    public final boolean isMeasurementEnabled() {
        return isCollectionEnabled();
    }

    public final boolean isEnabled() {
        return isCollectionEnabled();
    }

    public final boolean isUploadPossible() {
        // Needs both permissions, then either service-side config or both receiver and service
        // enabled, since && binds tighter than ||.
        return deepLinkStore.hasPermission("android.permission.INTERNET")
                && deepLinkStore.hasPermission("android.permission.ACCESS_NETWORK_STATE")
                && (config.isServiceSide() || DeepLinkStore.isReceiverEnabled(context) && DeepLinkStore.isServiceEnabled(context));
    }
}
