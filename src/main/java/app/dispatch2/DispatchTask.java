/*
 * Runs one of many unrelated small jobs, picked by an integer tag, on two stored objects that each
 * job casts to the types it expects. A wrong object for a tag makes run fail with a
 * ClassCastException. Most tags hand a future's result or error to a callback, finish a job,
 * update menu or text-field icons, or pass an event to an analytics component. Tag 8 carries out
 * the long startup of an analytics controller, and tag 21 the startup of an upload registry.
 * toString gives custom text only for tags 3 and 26.
 */
package app.dispatch2;

import batch.BatchProcessor;
import callbacks.SharedCallback;
import checks.Checks;
import clock.DefaultClock;
import compat.ReceiverCompat;
import concurrent.Completer;
import endicon.ClearTextDelegate;
import endicon.DropdownMenuDelegate;
import endicon.DropdownTask;
import endicon.EndIconTask;
import endicon.PasswordToggleDelegate;
import futures.FutureUtils;
import futures.PendingResult;
import futures.ResultCallback;
import gating.UploadGate;
import holders.ValueHolder;
import lifecycle.RefCountedTask;
import listenable.ListenableFuture;
import measurement.AnalyticsController;
import measurement.AnalyticsLogger;
import measurement.AppIdentity;
import measurement.AppMetadata;
import measurement.ClientStore;
import measurement.ComponentInitializer;
import measurement.ConfigFetcherHolder;
import measurement.ConfigReader;
import measurement.ConnectivityTracker;
import measurement.ConsentKind;
import measurement.ConsentState;
import measurement.ConsentValue;
import measurement.DeepLinkStore;
import measurement.DelayedFetch;
import measurement.DmaConsentState;
import measurement.EventInterceptor;
import measurement.EventManager;
import measurement.ExperimentFlag;
import measurement.FirstOpenTracker;
import measurement.FlagDefinitions;
import measurement.FlagHolder;
import measurement.InitParams;
import measurement.JobCallback;
import measurement.ListenerRegistry;
import measurement.LocalPrefs;
import measurement.LogWriter;
import measurement.MeasurementService;
import measurement.MetadataSource;
import measurement.PendingRegistration;
import measurement.PeriodicTask;
import measurement.PrefListener;
import measurement.PrefetchTask;
import measurement.RemoteConfigFlag;
import measurement.ScionHelper;
import measurement.ScreenEvent;
import measurement.ScreenService;
import measurement.ServiceBridge;
import measurement.ServiceController;
import measurement.ServiceEvent;
import measurement.ServiceMetadataTask;
import measurement.ServiceTask;
import measurement.SessionBuilder;
import measurement.SessionStore;
import measurement.SessionTracker;
import measurement.TriggerUri;
import measurement.UploadController;
import measurement.UploadPipeline;
import menu.MenuCallback;
import menu.MenuModel;
import mlkit.MlKitTaskException;
import receivers.AppReceiver;
import runner.TaskRunnable;
import status.ConnectionStatus;
import strings.ToStringHelper;
import support.CleanupReference;
import support.JobHelper;
import tasks.FutureHelpers;
import threads.ThreadChecks;
import wrappers.Wrappers;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzdb;
import com.google.android.gms.internal.measurement.zzdh;
import com.google.android.gms.internal.measurement.zzih;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.internal.mlkit_common.zzrr;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several small tasks, selected by {@link #tag},
 * on the two objects it was created with.
 */
public final class DispatchTask implements Runnable {
   /**
    * Selects the branch of run and toString; tags outside 0 to 28 fall to the default branch,
    * which treats the objects as a ref-counted task and a completion source.
    */
   public final int tag;
   /**
    * First payload object, whose type depends on tag; for example a PendingResult for tag 2 or a
    * ResultCallback for tag 3.
    */
   public final Object first;
   /**
    * Second payload object, often the future, service or host that the first object acts on.
    */
   public final Object second;

   /**
    * Stores the tag and both objects as given, in first-then-second order.
    */
   public DispatchTask(int tag, Object first, Object second) {
      this.tag = tag;
      this.first = first;
      this.second = second;
   }

   /**
    * Fixes the tag at 20, so run adds the task to the registry's pending runnables and drains
    * them.
    */
   public DispatchTask(ListenerRegistry registry, Runnable task) {
      this.tag = 20;
      this.second = registry;
      this.first = task;
   }

   /**
    * Same fields as the first constructor but with the two objects swapped in the argument list,
    * so callers can pass them in either order; the tag comes last here.
    */
   public DispatchTask(Object second, Object first, int tag) {
      this.tag = tag;
      this.second = second;
      this.first = first;
   }

   /**
    * Tag 2 work: copies the outcome of the input future in second into the PendingResult in first.
    * A value goes to its completer, a cancellation cancels the pending result without
    * interrupting, and an execution failure passes the unwrapped cause to the completer. A null
    * completer makes the value or failure be dropped.
    */
   private void completeFuture() {
      try {
         PendingResult pending = (PendingResult) this.first;
         // Waits for the future without being interrupted; cancellation and failure arrive as the
         // two exceptions caught below.
         Object value = FutureUtils.getUninterruptibly((ListenableFuture) this.second);
         Completer completer = pending.completer;
         if (completer != null) {
            completer.set(value);
         }
      } catch (CancellationException e) {
         ((PendingResult) this.first).cancel(false);
      } catch (ExecutionException e) {
         PendingResult pending = (PendingResult) this.first;
         // The cause, not the wrapping ExecutionException, is what callers of the pending result
         // see.
         Throwable cause = e.getCause();
         Completer completer = pending.completer;
         if (completer != null) {
            completer.setException(cause);
         }
      } finally {
         ((PendingResult) this.first).inputFuture = null;
      }
   }

   @Override
   public final void run() {
      // Each case reads first and second under its own types; the ones with braces keep their
      // locals apart from the other cases.
      switch (this.tag) {
      case 0: {
         // Opens an overflow popup for a menu presenter: first tells the menu callback that the
         // menu mode changed, then shows the popup only if the menu view is attached to a window.
         MenuPresenter presenter = (MenuPresenter) this.first;
         MenuModel menuModel = presenter.menu;
         if (menuModel != null) {
            MenuCallback callback = menuModel.callback;
            if (callback != null) {
               callback.onMenuModeChange(menuModel);
            }
         }

         View menuView = presenter.menuView;
         // A view without a window token is not attached, so no popup is shown and only the
         // posted-runnable field is cleared below.
         if (menuView != null && menuView.getWindowToken() != null) {
            OverflowPopup popup = (OverflowPopup) this.second;
            // A popup that is already showing is just recorded; otherwise it is shown at offset
            // 0,0 only when it has an anchor view, and with no anchor it is neither shown nor
            // recorded.
            if (popup.isShowing()) {
               presenter.overflowPopup = popup;
            } else if (popup.anchorView != null) {
               popup.showPopup(0, 0, false, false);
               presenter.overflowPopup = popup;
            }
         }

         // Cleared on every path so the presenter knows no open request is still pending.
         presenter.postedOpenRunnable = null;
         break;
      }
      case 1:
         ((Runnable) this.second).run();
         break;
      case 2:
         // Delegates to completeFuture, which clears the pending result's input future in its
         // finally block.
         completeFuture();
         break;
      case 3: {
         Object result;
         try {
            // Reads the result of a future that is expected to be done already; its failures are
            // split into the callback's onFailure cases below.
            result = FutureUtils.getDone((Future) this.second);
         } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // An ExecutionException without a cause is passed on whole, so onFailure always gets a
            // non-null throwable here.
            if (cause != null) {
               ((ResultCallback) this.first).onFailure(cause);
            } else {
               ((ResultCallback) this.first).onFailure(e);
            }
            // The break skips onSuccess, so the callback gets exactly one of onFailure or
            // onSuccess.
            break;
         } catch (RuntimeException | Error e) {
            ((ResultCallback) this.first).onFailure(e);
            break;
         }
         ((ResultCallback) this.first).onSuccess(result);
         break;
      }
      case 4:
         // Processes the batch only when it holds items, so an empty batch does no work.
         if (!((BatchProcessor) this.second).items.isEmpty()) {
            ((BatchProcessor) this.second).process();
         }
         break;
      case 5: {
         JobService service = (JobInfoSchedulerService) this.second;
         JobParameters params = (JobParameters) this.first;
         // Ends the job with false for the reschedule flag, so the scheduler does not run this job
         // again for these parameters.
         service.jobFinished(params, false);
         break;
      }
      case 6: {
         MeasurementService service = (MeasurementService) this.second;
         // prepare runs on every pass, including the one that only re-posts this task.
         service.prepare();
         if (ThreadChecks.isMainThread()) {
            // On the main thread the same task is posted to the service's scheduler, so the flag
            // work below runs on the second pass instead.
            service.getScheduler().post(this);
         } else {
            FlagHolder holder = (FlagHolder) this.first;
            // Reads and clears the scheduled time before executing, so a holder whose time is
            // already 0 does nothing and a second run of the same task does not execute it again.
            boolean wasScheduled = holder.scheduledTime != 0L;
            holder.scheduledTime = 0L;
            if (wasScheduled) {
               holder.execute();
            }
         }
         break;
      }
      case 7:
         // Delegates to a static method of the dynamite service, passing the service and the
         // object in first.
         AppMeasurementDynamiteService.$r8$lambda$W3cgi1t5N0SU6fYxM9Fsh5qQfPc((AppMeasurementDynamiteService) this.second, (zzdb) this.first);
         break;
      case 8: {
         // Full startup of an analytics controller from its init params. Sub-components are
         // created and initialized in a fixed order, consent defaults are merged, stored app ids
         // are compared, and trigger-URI fetching may be scheduled. It must run on the tracker's
         // thread, as checked just below.
         AnalyticsController controller = (AnalyticsController) this.first;
         InitParams params = (InitParams) this.second;
         SessionTracker tracker = controller.sessionTracker;
         AnalyticsController.checkInitialized(tracker);
         tracker.checkThread();
         ConfigReader config = controller.config;
         ((AnalyticsController) config.host).getClass();
         PrefetchTask prefetchTask = new PrefetchTask(controller);
         prefetchTask.initializeBase();
         controller.prefetchTask = prefetchTask;
         zzdh initData = params.dynamiteParams;
         // The timestamp is 0 when no dynamite init data was supplied; the same null check on
         // initData guards every later use of its bundle.
         long gmsTimestamp = initData == null ? 0L : initData.zza;
         AppIdentity identity = new AppIdentity(controller, params.origin, gmsTimestamp);
         identity.initialize();
         controller.appIdentity = identity;
         PeriodicTask periodicTask = new PeriodicTask(controller);
         periodicTask.initialize();
         controller.periodicTask = periodicTask;
         ServiceController serviceController = new ServiceController(controller);
         serviceController.initialize();
         controller.serviceController = serviceController;
         DeepLinkStore deepLinkStore = controller.deepLinkStore;
         // Each of the four components here goes through the same guard: initializing one twice
         // throws, and each success increments the controller's initialized-component count
         // compared later.
         if (deepLinkStore.initialized) {
            throw new IllegalStateException("Can't initialize twice");
         }

         deepLinkStore.onInitialize();
         ((AnalyticsController) deepLinkStore.host).initializedComponentCount.incrementAndGet();
         deepLinkStore.initialized = true;
         LocalPrefs prefs = controller.localPrefs;
         if (prefs.initialized) {
            throw new IllegalStateException("Can't initialize twice");
         }

         prefs.onInitialize();
         ((AnalyticsController) prefs.host).initializedComponentCount.incrementAndGet();
         prefs.initialized = true;
         AppIdentity registeredIdentity = controller.appIdentity;
         if (registeredIdentity.initialized) {
            throw new IllegalStateException("Can't initialize twice");
         }

         registeredIdentity.onInitialize();
         ((AnalyticsController) registeredIdentity.host).initializedComponentCount.incrementAndGet();
         registeredIdentity.initialized = true;
         ComponentInitializer componentInitializer = new ComponentInitializer(controller);
         componentInitializer.initialize();
         controller.componentInitializer = componentInitializer;
         if (componentInitializer.initialized) {
            throw new IllegalStateException("Can't initialize twice");
         }

         componentInitializer.onInitialize();
         ((AnalyticsController) componentInitializer.host).initializedComponentCount.incrementAndGet();
         componentInitializer.initialized = true;
         AnalyticsLogger logger = controller.logger;
         AnalyticsController.checkInitialized(logger);
         // Config loads after all components are initialized and before any of the log messages
         // below.
         config.load();
         Long version = 119002L;
         LogWriter info = logger.info;
         info.log(version, "App measurement initialized, version");
         AnalyticsController.checkInitialized(logger);
         info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
         String packageName = identity.getAppPackage();
         // The debug-mode hint is logged only when no override app id is set; which of the two
         // messages appears depends on whether the package is the configured debug target.
         if (TextUtils.isEmpty(controller.overrideAppId)) {
            if (deepLinkStore.isDebugPackage(packageName, config.debugTarget)) {
               AnalyticsController.checkInitialized(logger);
               info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
               AnalyticsController.checkInitialized(logger);
               info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(packageName)));
            }
         }

         AnalyticsController.checkInitialized(logger);
         logger.debug.log("Debug-level message logging enabled");
         // A mismatch is only logged; startup goes on and still sets fullyInitialized, so a
         // missing component does not stop it.
         int expectedCount = controller.expectedComponentCount;
         AtomicInteger initializedCount = controller.initializedComponentCount;
         if (expectedCount != initializedCount.get()) {
            AnalyticsController.checkInitialized(logger);
            logger.error.log("Not all components initialized", controller.expectedComponentCount, initializedCount.get());
         }

         controller.fullyInitialized = true;
         AnalyticsController.checkInitialized(tracker);
         tracker.checkThread();
         ExperimentFlag clientUploadFlag = FlagDefinitions.CLIENT_UPLOAD;
         boolean clientUploadEligible;
         // Client upload counts only when its flag is on and the component initializer reports the
         // client-upload-eligible status.
         if (config.isEnabled(null, clientUploadFlag)) {
            AnalyticsController.checkPresent(controller.componentInitializer);
            clientUploadEligible = controller.componentInitializer.getUploadStatus() == zzih.CLIENT_UPLOAD_ELIGIBLE;
         } else {
            clientUploadEligible = false;
         }

         zzqr.zzb();
         boolean triggersSupported = false;
         // A trigger support level of exactly 1 is the only value that enables trigger handling,
         // here and again when scheduling the fetch near the end.
         if (config.isEnabled(null, FlagDefinitions.TRIGGER_URIS)) {
            deepLinkStore.checkThread();
            if (deepLinkStore.getTriggerSupportLevel() == 1L) {
               triggersSupported = true;
            }
         }

         // The app receiver is registered when either feature is active; the batches action is
         // added only under the client-upload flag, and the upload is scheduled with the flag's
         // delay only when eligible.
         if (triggersSupported || clientUploadEligible) {
            deepLinkStore.checkThread();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            AnalyticsController storeHost = (AnalyticsController) deepLinkStore.host;
            if (storeHost.config.isEnabled(null, clientUploadFlag)) {
               filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            }

            AppReceiver receiver = new AppReceiver(storeHost);
            // Registered as exported so that broadcasts from other apps, such as the measurement
            // service, can reach it.
            ReceiverCompat.registerReceiver(storeHost.context, receiver, filter, Context.RECEIVER_EXPORTED);
            AnalyticsLogger storeLogger = storeHost.logger;
            AnalyticsController.checkInitialized(storeLogger);
            storeLogger.debug.log("Registered app receiver");
            if (clientUploadEligible) {
               AnalyticsController.checkPresent(controller.componentInitializer);
               controller.componentInitializer.scheduleUpload((Long) FlagDefinitions.CLIENT_UPLOAD_DELAY.get(null));
            }
         }

         // The stored consent is the fallback; it is replaced below only when a manifest or
         // init-bundle consent is chosen.
         ConsentState storedConsent = prefs.getConsentSettings();
         ConsentValue adStorage = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
         ConsentValue analyticsStorage = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
         ConsentValue uninitialized = ConsentValue.UNINITIALIZED;
         EventManager eventManager = controller.eventManager;
         ConsentState manifestConsent;
         // Manifest defaults at source -10 are used when at least one of them is set and -10 may
         // override the stored source, which counts as 100 when none is stored.
         if ((adStorage != uninitialized || analyticsStorage != uninitialized) && ConsentState.canOverride(-10, prefs.getPrefs().getInt("consent_source", 100))) {
            EnumMap consentMap = new EnumMap<>(ConsentKind.class);
            consentMap.put(ConsentKind.AD_STORAGE, adStorage);
            consentMap.put(ConsentKind.ANALYTICS_STORAGE, analyticsStorage);
            manifestConsent = new ConsentState(consentMap, -10);
         } else {
            // The labeled blocks pick the manifest consent: breaking noConsent leaves it null,
            // breaking consentFound keeps the consent built from the init bundle.
            consentFound: {
               noConsent: {
                  if (!TextUtils.isEmpty(controller.getAppIdentity().getGmpAppId())) {
                     int source = storedConsent.source;
                     // With a GMP app id and a stored source of 0, 10, 30 or 40, an empty consent
                     // at source -10 is set without the flag that the manifest path passes, and no
                     // manifest consent is chosen.
                     if (source == 0 || source == 30 || source == 10 || source == 40) {
                        AnalyticsController.checkComponent(eventManager);
                        eventManager.setConsent(new ConsentState(-10), false);
                        break noConsent;
                     }
                  }

                  // The init-bundle consent at source 30 is considered only when AdMob ids are not
                  // ignored, no GMP app id exists, and the bundle is present and may override the
                  // stored source.
                  if (!config.isEnabled(null, FlagDefinitions.IGNORE_ADMOB_APP_ID) && TextUtils.isEmpty(controller.getAppIdentity().getGmpAppId()) && initData != null) {
                     Bundle initBundle = initData.zzg;
                     if (initBundle != null && ConsentState.canOverride(30, prefs.getPrefs().getInt("consent_source", 100))) {
                        manifestConsent = ConsentState.fromBundle(30, initBundle);
                        Iterator iterator = manifestConsent.values.values().iterator();
                        // Ignore the bundle when every value in it is uninitialized.
                        do {
                           // The loop ends at the first value that is not UNINITIALIZED, which
                           // keeps the bundle; if it runs out of values, every value was
                           // UNINITIALIZED and nothing is chosen.
                           if (!iterator.hasNext()) {
                              break noConsent;
                           }
                        } while (iterator.next() == ConsentValue.UNINITIALIZED);
                        break consentFound;
                     }
                  }
               }

               // Reached from every noConsent break and from any failed condition, so only the two
               // successful paths leave a non-null consent.
               manifestConsent = null;
            }
         }

         // A chosen consent is saved and also becomes the state applied below; otherwise the
         // stored settings are applied unchanged.
         if (manifestConsent != null) {
            AnalyticsController.checkComponent(eventManager);
            eventManager.setConsent(manifestConsent, true);
            storedConsent = manifestConsent;
         }

         AnalyticsController.checkComponent(eventManager);
         eventManager.applyConsent(storedConsent);
         prefs.checkThread();
         // Source of the stored DMA consent, decoded from its preference string, used to rank the
         // DMA choices below.
         int dmaSource = DmaConsentState.parse(prefs.getPrefs().getString("dma_consent_settings", null)).source;
         ConsentValue adPersonalization = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
         // The ad personalization default is only logged here, not stored.
         if (adPersonalization != uninitialized) {
            AnalyticsController.checkInitialized(logger);
            logger.verbose.log(adPersonalization, "Default ad personalization consent from Manifest");
         }

         ConsentValue adUserData = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
         // Three exclusive DMA paths: a manifest ad-user-data default at source -10 when it may
         // override; with a GMP app id and a stored DMA source of 0 or 30, an empty DMA state at
         // -10; otherwise values from the init bundle.
         if (adUserData != uninitialized && ConsentState.canOverride(-10, dmaSource)) {
            AnalyticsController.checkComponent(eventManager);
            EnumMap dmaMap = new EnumMap<>(ConsentKind.class);
            dmaMap.put(ConsentKind.AD_USER_DATA, adUserData);
            eventManager.setDmaConsent(new DmaConsentState(dmaMap, -10, null, null), true);
         } else if (!TextUtils.isEmpty(controller.getAppIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
            AnalyticsController.checkComponent(eventManager);
            eventManager.setDmaConsent(new DmaConsentState((Boolean) null, -10, null, null), true);
         } else {
            // As with consent above, the bundle's DMA state is set only when at least one of its
            // values is not UNINITIALIZED.
            bundleDma: {
               if (TextUtils.isEmpty(controller.getAppIdentity().getGmpAppId()) && initData != null) {
                  Bundle initBundle = initData.zzg;
                  if (initBundle != null && ConsentState.canOverride(30, dmaSource)) {
                     DmaConsentState bundleConsent = DmaConsentState.fromBundle(30, initBundle);
                     Iterator iterator = bundleConsent.values.values().iterator();
                     do {
                        if (!iterator.hasNext()) {
                           break bundleDma;
                        }
                     } while (iterator.next() == ConsentValue.UNINITIALIZED);
                     AnalyticsController.checkComponent(eventManager);
                     eventManager.setDmaConsent(bundleConsent, true);
                  }
               }
            }

            // The allow_personalized_ads user property is taken from the init bundle only when no
            // ad personalization value is stored yet and the bundle gives one.
            if (TextUtils.isEmpty(controller.getAppIdentity().getGmpAppId()) && initData != null) {
               Bundle initBundle = initData.zzg;
               if (initBundle != null && prefs.adPersonalization.get() == null) {
                  Boolean allowPersonalizedAds = DmaConsentState.readAdPersonalization(initBundle);
                  if (allowPersonalizedAds != null) {
                     AnalyticsController.checkComponent(eventManager);
                     eventManager.setUserProperty(initData.zze, "allow_personalized_ads", allowPersonalizedAds.toString(), false);
                  }
               }
            }
         }

         Boolean isTcfDataEnabled = config.getBoolean("google_analytics_tcf_data_enabled");
         // A missing TCF setting counts as enabled, so only an explicit false turns the TCF client
         // off.
         if (isTcfDataEnabled == null || isTcfDataEnabled) {
            AnalyticsController.checkInitialized(logger);
            logger.debug.log("TCF client enabled.");
            AnalyticsController.checkComponent(eventManager);
            eventManager.checkThread();
            AnalyticsController managerHost = (AnalyticsController) eventManager.host;
            AnalyticsLogger managerLogger = managerHost.logger;
            AnalyticsController.checkInitialized(managerLogger);
            managerLogger.debug.log("Register tcfPrefChangeListener.");
            // The listener and its delayed task are created once and reused if startup runs again
            // for the same event manager.
            if (eventManager.tcfListener == null) {
               eventManager.tcfTask = new DelayedFetch(eventManager, managerHost, 2);
               eventManager.tcfListener = new PrefListener(eventManager);
            }

            LocalPrefs hostPrefs = managerHost.localPrefs;
            AnalyticsController.checkStore(hostPrefs);
            hostPrefs.getDefaultPrefs().registerOnSharedPreferenceChangeListener(eventManager.tcfListener);
            AnalyticsController.checkComponent(eventManager);
            eventManager.refreshTcfData();
         }

         FirstOpenTracker firstOpen = prefs.firstOpen;
         long storedFirstOpen = firstOpen.get();
         long firstOpenTime = controller.firstOpenTime;
         // First open is written only when none is stored yet, so an existing first-open time is
         // kept.
         if (storedFirstOpen == 0L) {
            AnalyticsController.checkInitialized(logger);
            Long boxedFirstOpen = firstOpenTime;
            logger.verbose.log(boxedFirstOpen, "Persisting first open");
            firstOpen.set(firstOpenTime);
         }

         AnalyticsController.checkComponent(eventManager);
         UploadGate uploadGate = eventManager.uploadGate;
         // When the upload gate is supported and active, the stored collection flag is reset to
         // null.
         if (uploadGate.isSupported() && uploadGate.isActive()) {
            LocalPrefs gatePrefs = ((AnalyticsController) uploadGate.host).localPrefs;
            AnalyticsController.checkStore(gatePrefs);
            gatePrefs.collectionFlag.set(null);
         }

         // When upload is impossible and measurement is enabled, each missing requirement is
         // logged before the final disabled message; nothing here stops startup.
         if (!controller.isUploadPossible()) {
            if (controller.isMeasurementEnabled()) {
               if (!deepLinkStore.hasPermission("android.permission.INTERNET")) {
                  AnalyticsController.checkInitialized(logger);
                  logger.error.log("App is missing INTERNET permission");
               }

               if (!deepLinkStore.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                  AnalyticsController.checkInitialized(logger);
                  logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
               }

               Context appContext = controller.context;
               // Receiver and service registration is checked only for regular apps on the client
               // side, not for instant apps or service-side config.
               if (!Wrappers.of(appContext).isInstantApp() && !config.isServiceSide()) {
                  if (!DeepLinkStore.isReceiverEnabled(appContext)) {
                     AnalyticsController.checkInitialized(logger);
                     logger.error.log("AppMeasurementReceiver not registered/enabled");
                  }

                  if (!DeepLinkStore.isServiceEnabled(appContext)) {
                     AnalyticsController.checkInitialized(logger);
                     logger.error.log("AppMeasurementService not registered/enabled");
                  }
               }

               AnalyticsController.checkInitialized(logger);
               logger.error.log("Uploading is not possible. App measurement disabled");
            }
         } else {
            boolean noGmpAppId = TextUtils.isEmpty(controller.getAppIdentity().getGmpAppId());
            RemoteConfigFlag instanceId = prefs.instanceId;
            // App ids are compared and stored when a GMP app id exists, or when AdMob ids are not
            // ignored and an AdMob app id exists.
            if (!noGmpAppId || !config.isEnabled(null, FlagDefinitions.IGNORE_ADMOB_APP_ID) && !TextUtils.isEmpty(controller.getAppIdentity().getAdmobAppId())) {
               ExperimentFlag ignoreAdmobFlag = FlagDefinitions.IGNORE_ADMOB_APP_ID;
               String admobFallback;
               appIdCheck: {
                  // When AdMob ids are ignored, only a change between two non-empty GMP ids
                  // triggers a reset; an empty current or stored id skips it. Otherwise the deep
                  // link store decides from both GMP and AdMob ids.
                  if (config.isEnabled(null, ignoreAdmobFlag)) {
                     String gmpAppId = controller.getAppIdentity().getGmpAppId();
                     prefs.checkThread();
                     String storedGmpAppId = prefs.getPrefs().getString("gmp_app_id", null);
                     boolean gmpEmpty = TextUtils.isEmpty(gmpAppId);
                     boolean storedEmpty = TextUtils.isEmpty(storedGmpAppId);
                     if (gmpEmpty || storedEmpty) {
                        admobFallback = null;
                        break appIdCheck;
                     }

                     Checks.notNull(gmpAppId);
                     if (gmpAppId.equals(storedGmpAppId)) {
                        admobFallback = null;
                        break appIdCheck;
                     }
                  } else {
                     String gmpAppId = controller.getAppIdentity().getGmpAppId();
                     prefs.checkThread();
                     String storedGmpAppId = prefs.getPrefs().getString("gmp_app_id", null);
                     String admobAppId = controller.getAppIdentity().getAdmobAppId();
                     prefs.checkThread();
                     if (!deepLinkStore.appIdChanged(gmpAppId, storedGmpAppId, admobAppId, prefs.getPrefs().getString("admob_app_id", null))) {
                        admobFallback = null;
                        break appIdCheck;
                     }
                  }

                  AnalyticsController.checkInitialized(logger);
                  logger.info.log("Rechecking which service to use due to a GMP App Id change");
                  prefs.checkThread();
                  prefs.checkThread();
                  Boolean measurementEnabled;
                  // measurement_enabled is read before the preferences are cleared and written
                  // back afterwards, so the reset keeps that one setting.
                  if (prefs.getPrefs().contains("measurement_enabled")) {
                     measurementEnabled = prefs.getPrefs().getBoolean("measurement_enabled", true);
                  } else {
                     measurementEnabled = null;
                  }

                  SharedPreferences.Editor edit = prefs.getPrefs().edit();
                  edit.clear();
                  edit.apply();
                  if (measurementEnabled != null) {
                     prefs.checkThread();
                     SharedPreferences.Editor enabledEditor = prefs.getPrefs().edit();
                     enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                     enabledEditor.apply();
                  }

                  // The reset also clears storage, reconnects the service, restores the in-memory
                  // first-open time, and clears the instance id.
                  controller.getStorage().clear();
                  controller.serviceController.disconnect();
                  controller.serviceController.connect();
                  firstOpen.set(firstOpenTime);
                  admobFallback = null;
                  instanceId.set(null);
               }

               // The current ids are stored after any reset so the next startup compares against
               // them; when AdMob ids are ignored, the admob_app_id entry is written as null.
               String gmpAppId = controller.getAppIdentity().getGmpAppId();
               prefs.checkThread();
               SharedPreferences.Editor editor = prefs.getPrefs().edit();
               editor.putString("gmp_app_id", gmpAppId);
               editor.apply();
               String admobAppId = !config.isEnabled(null, ignoreAdmobFlag) ? controller.getAppIdentity().getAdmobAppId() : admobFallback;
               prefs.checkThread();
               SharedPreferences.Editor admobEditor = prefs.getPrefs().edit();
               admobEditor.putString("admob_app_id", admobAppId);
               admobEditor.apply();
            }

            // Without analytics storage consent the instance id is dropped before it is copied to
            // the event manager.
            if (!prefs.getConsentSettings().isGranted(ConsentKind.ANALYTICS_STORAGE)) {
               instanceId.set(null);
            }

            AnalyticsController.checkComponent(eventManager);
            String s = instanceId.get();
            eventManager.instanceId.set(s);

            // Loads the remote config class only to see whether it is present; if it is absent,
            // any stored rollout state is cleared with a warning.
            try {
               ((AnalyticsController) deepLinkStore.host).context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException e) {
               RemoteConfigFlag rollouts = prefs.rolloutState;
               if (!TextUtils.isEmpty(rollouts.get())) {
                  AnalyticsController.checkInitialized(logger);
                  logger.warn.log("Remote config removed with active feature rollouts");
                  rollouts.set(null);
               }
            }

            if (!TextUtils.isEmpty(controller.getAppIdentity().getGmpAppId()) || !config.isEnabled(null, FlagDefinitions.IGNORE_ADMOB_APP_ID) && !TextUtils.isEmpty(controller.getAppIdentity().getAdmobAppId())) {
               boolean measurementEnabled = controller.isMeasurementEnabled();
               SharedPreferences cachedSettings = prefs.cachedPrefs;
               // Deferred collection is set to the opposite of measurement enabled only when
               // neither cached preferences nor config already define it.
               if ((cachedSettings == null || !cachedSettings.contains("deferred_analytics_collection")) && !config.isDeferredCollectionConfigured()) {
                  prefs.setDeferredCollection(!measurementEnabled);
               }

               if (measurementEnabled) {
                  AnalyticsController.checkComponent(eventManager);
                  eventManager.startCollection();
               }

               ServiceBridge bridge = controller.serviceBridge;
               AnalyticsController.checkComponent(bridge);
               bridge.tracker.reset();
               controller.getServiceController().fetchAppInstanceId(new AtomicReference<>());
               controller.getServiceController().sendBundle(prefs.consentBundle.get());
            }
         }

         zzqr.zzb();
         if (config.isEnabled(null, FlagDefinitions.TRIGGER_URIS)) {
            deepLinkStore.checkThread();
            if (deepLinkStore.getTriggerSupportLevel() == 1L) {
               // Delay until trigger fetch: the flag is in seconds and is converted to millis,
               // random jitter under 5000 ms is added, and time since boot is subtracted, with a
               // floor of 500 ms. For example, with 90 s, jitter 2000 and 60000 ms since boot the
               // delay is 32000 ms; 200000 ms since boot gives the 500 ms floor.
               long bootDelaySeconds = ((Integer) FlagDefinitions.TRIGGER_FETCH_BOOT_DELAY.get(null)).intValue();
               int jitter = new Random().nextInt(5000);
               controller.clock.getClass();
               long millis = Math.max(500L, bootDelaySeconds * DateUtils.SECOND_IN_MILLIS + jitter - SystemClock.elapsedRealtime());
               if (millis > 500L) {
                  AnalyticsController.checkInitialized(logger);
                  Long boxedMillis = millis;
                  logger.verbose.log(boxedMillis, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
               }

               AnalyticsController.checkComponent(eventManager);
               eventManager.checkThread();
               // The fetch task is created once per event manager; later runs only reschedule it.
               if (eventManager.triggerFetch == null) {
                  AnalyticsController fetchHost = (AnalyticsController) eventManager.host;
                  eventManager.triggerFetch = new DelayedFetch(eventManager, fetchHost, 0);
               }

               eventManager.triggerFetch.schedule(millis);
            }
         }

         // Set last, after everything above has completed.
         prefs.startupFlag.set(true);
         break;
      }
      case 9: {
         // Reads the pending registration's value and passes it to the registry as missing or
         // present; if the registry has no metadata for the app id, nothing is done.
         ConfigFetcherHolder holder = (ConfigFetcherHolder) this.first;
         holder.registry.verifyReady();
         PendingRegistration registration = (PendingRegistration) this.second;
         Object value = registration.value.zza();
         ListenerRegistry registry = holder.registry;
         registry.getClass();
         if (value == null) {
            String appId = registration.appId;
            Checks.notNull(appId);
            AppMetadata metadata = registry.getAppMetadata(appId);
            if (metadata != null) {
               registry.onValueMissing(registration, metadata);
            }
         } else {
            String appId = registration.appId;
            Checks.notNull(appId);
            AppMetadata metadata = registry.getAppMetadata(appId);
            if (metadata != null) {
               registry.onValuePresent(registration, metadata);
            }
         }
         break;
      }
      case 10: {
         AnalyticsController host = (AnalyticsController) ((EventManager) this.second).host;
         AppIdentity identity = host.getAppIdentity();
         String newId = (String) this.first;
         String currentId = identity.currentId;
         // Counts as a change only when an id was already set and differs, so the first assignment
         // from null does not call onIdChanged.
         boolean changed = currentId != null && !currentId.equals(newId);
         identity.currentId = newId;
         if (changed) {
            host.getAppIdentity().onIdChanged();
         }
         break;
      }
      case 11: {
         EventManager manager = (EventManager) this.second;
         manager.checkThread();
         // Trigger URIs are handled only on Android R and later; on older versions the list is
         // ignored.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List triggers = (List) this.first;
            LocalPrefs prefs = ((AnalyticsController) manager.host).localPrefs;
            AnalyticsController.checkStore(prefs);
            SparseArray timestamps = prefs.getTriggerTimestamps();
            Iterator iterator = triggers.iterator();

            while (iterator.hasNext()) {
               TriggerUri triggerUri = (TriggerUri) iterator.next();
               int source = triggerUri.source;
               // A trigger is queued when its source has no stored timestamp or the stored one is
               // older; for example, stored 1000 and trigger 1500 queues it, while stored 2000
               // skips it.
               if (!timestamps.contains(source) || (Long) timestamps.get(source) < triggerUri.timestamp) {
                  manager.getPendingTriggers().add(triggerUri);
               }
            }

            // Processing runs even when no trigger was queued in this pass.
            manager.processTriggers();
         }
         break;
      }
      case 12: {
         EventManager manager = (EventManager) this.first;
         ServiceBridge bridge = ((AnalyticsController) manager.host).serviceBridge;
         AnalyticsController.checkComponent(bridge);
         AnalyticsController host = (AnalyticsController) bridge.host;
         LocalPrefs prefs = host.localPrefs;
         AnalyticsController.checkStore(prefs);
         Long sessionId;
         // A session id is returned only with analytics storage consent, an unexpired session and
         // a non-zero stored id; every other case reports null to the receiver.
         if (!prefs.getConsentSettings().isGranted(ConsentKind.ANALYTICS_STORAGE)) {
            AnalyticsLogger logger = host.logger;
            AnalyticsController.checkInitialized(logger);
            logger.notice.log("Analytics storage consent denied; will not get session id");
            sessionId = null;
         } else {
            AnalyticsController.checkStore(prefs);
            host.clock.getClass();
            if (!prefs.isSessionExpired(System.currentTimeMillis()) && prefs.sessionId.get() != 0L) {
               sessionId = prefs.sessionId.get();
            } else {
               sessionId = null;
            }
         }

         if (sessionId != null) {
            AnalyticsController managerHost = (AnalyticsController) manager.host;
            zzcy receiver = (zzcy) this.second;
            DeepLinkStore store = managerHost.deepLinkStore;
            AnalyticsController.checkStore(store);
            store.sendLong(receiver, sessionId);
         } else {
            // The null reply goes across a remote interface, so a RemoteException is logged and
            // not thrown.
            try {
               ((zzcy) this.second).zze(null);
            } catch (RemoteException e) {
               AnalyticsLogger logger = ((AnalyticsController) manager.host).logger;
               AnalyticsController.checkInitialized(logger);
               logger.error.log(e, "getSessionId failed with exception");
            }
         }
         break;
      }
      case 13:
         ((EventManager) this.first).setMeasurementEnabled((Boolean) this.second, true);
         break;
      case 14: {
         EventManager manager = (EventManager) this.first;
         AnalyticsController host = (AnalyticsController) manager.host;
         LocalPrefs prefs = host.localPrefs;
         AnalyticsController.checkStore(prefs);
         prefs.checkThread();
         prefs.checkThread();
         DmaConsentState stored = DmaConsentState.parse(prefs.getPrefs().getString("dma_consent_settings", null));
         DmaConsentState proposed = (DmaConsentState) this.second;
         // The proposed DMA consent is saved only when its source may override the stored one;
         // otherwise it is logged as lower precedence and nothing else happens.
         boolean accepted = ConsentState.canOverride(proposed.source, stored.source);
         AnalyticsLogger logger = host.logger;
         if (accepted) {
            SharedPreferences.Editor editor = prefs.getPrefs().edit();
            editor.putString("dma_consent_settings", proposed.serialized);
            editor.apply();
            AnalyticsController.checkInitialized(logger);
            logger.verbose.log(proposed, "Setting DMA consent(FE)");
            AnalyticsController managerHost = (AnalyticsController) manager.host;
            boolean dmaSupported = managerHost.getServiceController().supportsDma();
            ServiceController controller = managerHost.getServiceController();
            // A service that supports DMA receives a service task; otherwise fresh metadata is
            // sent, and only while connected.
            if (dmaSupported) {
               controller.checkThread();
               controller.checkReady();
               controller.submit(new ServiceTask(controller, 1));
            } else {
               controller.checkThread();
               controller.checkReady();
               if (controller.isConnected()) {
                  AppMetadata metadata = controller.buildMetadata(false);
                  controller.submit(new ServiceMetadataTask(controller, metadata, 4));
               }
            }
         } else {
            AnalyticsController.checkInitialized(logger);
            Integer source = proposed.source;
            logger.info.log(source, "Lower precedence consent source ignored, proposed source");
         }
         break;
      }
      case 15: {
         // Sets the event interceptor on the service's event manager; null clears it, and the same
         // interceptor may be set again.
         EventManager manager = ((AppMeasurementDynamiteService) this.first).a.eventManager;
         AnalyticsController.checkComponent(manager);
         SharedCallback eventInterceptor = (SharedCallback) this.second;
         manager.checkThread();
         manager.checkReady();
         if (eventInterceptor != null) {
            EventInterceptor current = manager.interceptor;
            // A different non-null interceptor is checked with Checks.state on the condition that
            // none is set yet.
            if (eventInterceptor != current) {
               Checks.state("EventInterceptor already set.", current == null);
            }
         }

         manager.interceptor = eventInterceptor;
         break;
      }
      case 16: {
         ServiceController serviceController = (ServiceController) this.first;
         ScreenService service = serviceController.service;
         // With no bound service the screen is not sent and only an error is logged.
         if (service == null) {
            AnalyticsLogger analyticsLogger = ((AnalyticsController) serviceController.host).logger;
            AnalyticsController.checkInitialized(analyticsLogger);
            analyticsLogger.error.log("Failed to send current screen to service");
            break;
         }

         try {
            ScreenEvent screenEvent = (ScreenEvent) this.second;
            long screenId;
            String screenName;
            String screenClass;
            String packageName;
            // A null screen event is sent as screen id 0 with null name and class; the package
            // name comes from the host context either way.
            if (screenEvent == null) {
               Context appContext = ((AnalyticsController) serviceController.host).context;
               screenId = 0L;
               screenName = null;
               screenClass = null;
               packageName = appContext.getPackageName();
            } else {
               screenId = screenEvent.id;
               screenName = screenEvent.name;
               screenClass = screenEvent.className;
               packageName = ((AnalyticsController) serviceController.host).context.getPackageName();
            }

            service.setCurrentScreen(screenId, screenName, screenClass, packageName);
            // Called only after a successful send.
            serviceController.touch();
         } catch (RemoteException e) {
            AnalyticsLogger analyticsLogger = ((AnalyticsController) serviceController.host).logger;
            AnalyticsController.checkInitialized(analyticsLogger);
            analyticsLogger.error.log(e, "Failed to send current screen to the service");
         }
         break;
      }
      case 17:
         // Passes the service event's controller and the component name to the controller's static
         // disconnect handler.
         ServiceController.onServiceDisconnected(((ServiceEvent) this.first).controller, (ComponentName) this.second);
         break;
      case 18: {
         ServiceController controller = ((ServiceEvent) this.first).controller;
         // The service reference is cleared first, so it is null whichever reconnect path follows.
         controller.service = null;
         // Only error code 7777, with the reconnect flag on, takes the delayed path; every other
         // failure reconnects at once.
         if (((AnalyticsController) controller.host).config.isEnabled(null, FlagDefinitions.SERVICE_RECONNECT) && ((ConnectionStatus) this.second).errorCode == 7777) {
            // A single-thread scheduled executor is created on first need and reused for later
            // reconnect attempts.
            if (controller.reconnectExecutor == null) {
               controller.reconnectExecutor = Executors.newScheduledThreadPool(1);
            }

            controller.reconnectExecutor.schedule(new TaskRunnable(this, 16), ((Long) FlagDefinitions.SERVICE_RECONNECT_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
         } else {
            controller.reconnect();
         }
         break;
      }
      case 19: {
         JobHelper jobHelper = (JobHelper) this.second;
         JobParameters params = (JobParameters) this.first;
         Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
         ((JobCallback) (Context) jobHelper.service).onJobFinished(params);
         break;
      }
      case 20: {
         ListenerRegistry registry = (ListenerRegistry) this.second;
         registry.verifyReady();
         Runnable task = (Runnable) this.first;
         registry.getScheduler().checkThread();
         // The list is created lazily on first use; each task is queued and the whole queue is
         // then drained.
         if (registry.pendingRunnables == null) {
            registry.pendingRunnables = new ArrayList<>();
         }

         registry.pendingRunnables.add(task);
         registry.drainPending();
         break;
      }
      case 21: {
         // Startup of the upload registry on its scheduler thread: creates and initializes the
         // upload components in order, marks the registry ready, prunes the upload store, deletes
         // old trigger URIs, and records a first upload time.
         ListenerRegistry registry = (ListenerRegistry) this.first;
         registry.getScheduler().checkThread();
         registry.scionHelper = new ScionHelper(registry);
         UploadController uploadController = new UploadController(registry);
         uploadController.initialize();
         registry.uploadController = uploadController;
         ConfigReader config = registry.getConfig();
         MetadataSource metadataSource = registry.metadataSource;
         Checks.notNull(metadataSource);
         config.metadataSource = metadataSource;
         UploadPipeline uploadPipeline = new UploadPipeline(registry);
         uploadPipeline.initialize();
         registry.uploadPipeline = uploadPipeline;
         SessionStore sessionStore = new SessionStore(registry);
         sessionStore.initialize();
         registry.sessionStore = sessionStore;
         SessionBuilder sessionBuilder = new SessionBuilder(registry);
         sessionBuilder.initialize();
         registry.sessionBuilder = sessionBuilder;
         ClientStore clientStore = new ClientStore(registry);
         clientStore.initialize();
         registry.clientStore = clientStore;
         registry.connectivityTracker = new ConnectivityTracker(registry);
         // A count mismatch is only logged; the registry is still marked ready.
         if (registry.expectedComponents != registry.initializedComponents) {
            AnalyticsLogger logger = registry.getLogger();
            Integer expected = registry.expectedComponents;
            Integer initialized = registry.initializedComponents;
            logger.error.log("Not all upload components initialized", expected, initialized);
         }

         // Ready is set before the prune and cleanup below, which run against the now-ready
         // registry.
         registry.ready.set(true);
         registry.getLogger().verbose.log("UploadController is now fully initialized");
         registry.getScheduler().checkThread();
         UploadController pruned = registry.uploadController;
         ListenerRegistry.checkComponent(pruned);
         pruned.prune();
         UploadController store = registry.uploadController;
         ListenerRegistry.checkComponent(store);
         store.checkThread();
         store.checkReady();
         if (store.isOpen()) {
            ExperimentFlag maxAgeFlag = FlagDefinitions.TRIGGER_URI_MAX_AGE;
            // A max age of 0 turns off stale-trigger deletion.
            if (((Long) maxAgeFlag.get(null)).longValue() != 0L) {
               SQLiteDatabase database = store.getDatabase();
               AnalyticsController host = (AnalyticsController) store.host;
               host.clock.getClass();
               // Deletes rows whose timestamp is more than the max age from now in either
               // direction; for example, with a max age of 86400000 a row 100000000 ms old is
               // removed.
               int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAgeFlag.get(null))});
               if (deleted > 0) {
                  AnalyticsLogger logger = host.logger;
                  AnalyticsController.checkInitialized(logger);
                  Integer rowsDeleted = deleted;
                  logger.verbose.log(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
               }
            }
         }

         // The last upload time is set to now only when none is stored, so an existing value is
         // kept.
         if (registry.uploadPipeline.lastUpload.get() == 0L) {
            FirstOpenTracker lastUpload = registry.uploadPipeline.lastUpload;
            ((DefaultClock) registry.getClock()).getClass();
            lastUpload.set(System.currentTimeMillis());
         }

         // Called last, after all components and stored times are in place.
         registry.onReady();
         break;
      }
      case 22: {
         EditText editText = (EditText) this.second;
         EndIconTask task = (EndIconTask) this.first;
         // Stops the clear-text delegate listening to text changes, then animates its icon.
         editText.removeTextChangedListener(((ClearTextDelegate) task.delegate).textWatcher);
         ((ClearTextDelegate) task.delegate).animateIcon(true);
         break;
      }
      case 23: {
         // Copies the popup's showing state into the dropdown delegate, both as the end icon's
         // checked state and as its popupShowing field.
         boolean isPopupShowing = ((AutoCompleteTextView) this.second).isPopupShowing();
         DropdownTask customDropdown = (DropdownTask) this.first;
         ((DropdownMenuDelegate) customDropdown.delegate).setEndIconChecked(isPopupShowing);
         ((DropdownMenuDelegate) customDropdown.delegate).popupShowing = isPopupShowing;
         break;
      }
      case 24:
         ((AutoCompleteTextView) this.second).removeTextChangedListener(((DropdownMenuDelegate) ((EndIconTask) this.first).delegate).textWatcher);
         break;
      case 25:
         ((EditText) this.second).removeTextChangedListener(((PasswordToggleDelegate) ((EndIconTask) this.first).delegate).textWatcher);
         break;
      case 26: {
         Object callbackObject = this.first;
         Future future = (Future) this.second;

         try {
            // Only used to find whether the done future failed; its value is not read.
            FutureHelpers.getDone(future);
         } catch (ExecutionException e) {
            ((SharedCallback) callbackObject).onFailure(e.getCause());
            break;
         } catch (RuntimeException | Error e) {
            ((SharedCallback) callbackObject).onFailure(e);
            break;
         }

         // On success the event manager clears its registering flag, resets its backoff to 1, logs
         // the URI and processes the remaining triggers.
         SharedCallback callback = (SharedCallback) callbackObject;
         EventManager manager = (EventManager) callback.target;
         manager.checkThread();
         callback.complete();
         manager.registering = false;
         manager.backoff = 1;
         AnalyticsLogger logger = ((AnalyticsController) manager.host).logger;
         AnalyticsController.checkInitialized(logger);
         String uri = ((TriggerUri) callback.payload).uri;
         logger.debug.log(uri, "Successfully registered trigger URI");
         manager.processTriggers();
         break;
      }
      case 27: {
         Set owners = (Set) this.first;
         ReferenceQueue referenceQueue = (ReferenceQueue) this.second;

         // Loops while any owner remains, blocking on the reference queue for each cleared
         // reference.
         while (!owners.isEmpty()) {
            try {
               CleanupReference reference = (CleanupReference) referenceQueue.remove();
               // Set.remove is true only for the first removal, so each reference's action runs at
               // most once here.
               if (reference.owners.remove(reference)) {
                  reference.clear();
                  reference.action.run();
               }
            } catch (InterruptedException e) {
            }
         }
         break;
      }
      case 28: {
         Callable task = (Callable) this.second;
         TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
         Object result;
         try {
            // ML Kit task exceptions are passed through as they are; any other exception is
            // wrapped in one with a generic message.
            result = task.call();
         } catch (MlKitTaskException mex) {
            taskCompletionSource.setException(mex);
            break;
         } catch (Exception e) {
            taskCompletionSource.setException(new MlKitTaskException("Internal error has occurred when executing ML Kit tasks", e));
            break;
         }
         taskCompletionSource.setResult(result);
         break;
      }
      default: {
         RefCountedTask inner = (RefCountedTask) this.second;
         TaskCompletionSource tcs = (TaskCompletionSource) this.first;
         // Each run releases one pending use; the check keeps the count from going below zero.
         int remaining = inner.pendingCount.decrementAndGet();
         Checks.state(remaining >= 0);
         // The last release shuts the inner task down and clears its running flag; the completion
         // source is completed on every path.
         if (remaining == 0) {
            inner.shutdown();
            inner.running.set(false);
         }

         zzrr.zza();
         tcs.setResult(null);
         break;
      }
      }
   }

   @Override
   public final String toString() {
      // Tag 3 prints the simple class name, a comma and the first object; tag 26 appends the first
      // object as an unnamed value to a ToStringHelper for this task; other tags use Object's
      // text.
      switch (tag) {
         case 3:
            StringBuilder builder = new StringBuilder();
            builder.append(DispatchTask.class.getSimpleName());
            builder.append(',');
            builder.append(first);
            return builder.toString();
         case 26:
            ToStringHelper helper = Checks.toStringHelper(this);
            ValueHolder holder = new ValueHolder();
            // Links the new holder at the tail of the helper's list so toString includes it.
            helper.holderTail.next = holder;
            helper.holderTail = holder;
            holder.value = first;
            return helper.toString();
         default:
            return super.toString();
      }
   }
}
