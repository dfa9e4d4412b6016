/*
 * Runs one of three deferred measurement jobs, chosen by the taskType fixed at construction. Type
 * 0 records activity state and advances the time tracker, and type 1 starts an upload. Any other
 * value broadcasts a triggers-available intent to the next pending package. The task object is
 * cast to the type that taskType's case expects, so a mismatched pair fails with
 * ClassCastException only when execute runs.
 */
package measurement;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

public final class ScheduledTask extends DelayedTask {
    public final int taskType;
    public final Object task;

    public ScheduledTask(Object obj, AnalyticsController analyticsController, int i10) {
        super(analyticsController);
        this.taskType = i10;
        this.task = obj;
    }

    @Override
    public final void execute() {
        switch (taskType) {
            case 0:
                ActivityMonitor monitor = (ActivityMonitor) task;
                MonitorService service = monitor.owner;
                // Must run on the worker thread, and this check happens before any state is
                // recorded.
                service.verifyWorkerThread();
                AnalyticsController controller = (AnalyticsController) service.host;
                // getClass on the clock has no effect except throwing if clock is null; the time
                // itself comes from SystemClock.elapsedRealtime.
                controller.clock.getClass();
                monitor.record(false, false, SystemClock.elapsedRealtime());
                TimeTracker tracker = ((AnalyticsController) service.host).timeTracker;
                // The tracker is checked as started before update receives the same kind of
                // elapsed-realtime value that record just got.
                AnalyticsController.ensureStarted(tracker);
                controller.clock.getClass();
                tracker.update(SystemClock.elapsedRealtime());
                break;
            case 1:
                UploadScheduler scheduler = (UploadScheduler) task;
                scheduler.prepare();
                AnalyticsLogger analyticsLogger = ((AnalyticsController) scheduler.host).logger;
                AnalyticsController.ensureInitialized(analyticsLogger);
                analyticsLogger.verbose.log("Starting upload from DelayedRunnable");
                scheduler.uploader.upload();
                break;
            default:
                TriggerNotifier notifier = (TriggerNotifier) task;
                notifier.worker().checkWorkerThread();
                // pollFirst removes the head of the queue and returns null when the queue is
                // empty; in that case no broadcast is sent, but scheduleNext still runs.
                String packageName = notifier.pendingPackages.pollFirst();
                if (packageName != null) {
                    notifier.clock().getClass();
                    // lastNotifyTime is set before the broadcast is attempted, using elapsed
                    // realtime.
                    notifier.lastNotifyTime = SystemClock.elapsedRealtime();
                    notifier.logger().verbose.logValue(packageName, "Sending trigger URI notification to app");
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    intent.setPackage(packageName);
                    Context context = notifier.host.context;
                    // Below API 34, a plain broadcast is sent; from API 34 on, an options bundle
                    // built from BroadcastOptions.makeBasic is attached.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        context.sendBroadcast(intent);
                    } else {
                        BroadcastHelper.sendBroadcast(context, intent, BroadcastHelper.configure(BroadcastOptions.makeBasic()).toBundle());
                    }
                }
                notifier.scheduleNext();
                break;
        }
    }
}
