/*
 * Dispatches on taskId to one of five actions against target. Case 0 connects a service binding;
 * case 1 sets the default data collection state; cases 2 and 3 pass the enabled flag to a receiver
 * or a state; any other id starts a refresh timer. Target must be the type that the chosen case
 * casts it to.
 */
package measurement;

import scheduling.RefreshTimer;
import scheduling.StateSource;
import scheduling.TimerOwner;
import scheduling.ToggleSource;
import timing.Schedule;

public final class TaskRunnable implements Runnable {
    public final int taskId;
    public final boolean enabled;
    public final Object target;

    public TaskRunnable(int taskId, Object target, boolean enabled) {
        this.taskId = taskId;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                ((ServiceBinding) target).service.connect();
                break;
            case 1:
                CollectionSettings settings = (CollectionSettings) target;
                AnalyticsController controller = (AnalyticsController) settings.host;
                // The effective status is read before the default is overwritten, so the checks
                // below can tell whether the new default changed it.
                boolean wasEnabled = controller.isCollectionEnabled();
                // A null default counts as false, so a first call with enabled false logs "already
                // set".
                boolean previousDefault = controller.defaultCollectionEnabled != null && controller.defaultCollectionEnabled.booleanValue();
                controller.defaultCollectionEnabled = Boolean.valueOf(enabled);
                // This only logs; the new default has already been stored either way.
                if (previousDefault == enabled) {
                    AnalyticsLogger logger = controller.logger;
                    AnalyticsController.ensureInitialized(logger);
                    logger.verbose.logValue(Boolean.valueOf(enabled), "Default data collection state already set to");
                }
                // Warns when the effective status did not change, or when it differs from the new
                // default. For example, if isCollectionEnabled stays true after enabled is set to
                // false, the first clause holds and the warning logs false and true.
                if (controller.isCollectionEnabled() == wasEnabled
                        || controller.isCollectionEnabled() != (controller.defaultCollectionEnabled != null && controller.defaultCollectionEnabled.booleanValue())) {
                    AnalyticsLogger warnLogger = controller.logger;
                    AnalyticsController.ensureInitialized(warnLogger);
                    warnLogger.warn.logValues("Default data collection is different than actual status", Boolean.valueOf(enabled), Boolean.valueOf(wasEnabled));
                }
                // applySettings runs on every path through this case, after any logging.
                settings.applySettings();
                break;
            case 2:
                ((ToggleSource) target).receiver.accept(enabled);
                break;
            case 3:
                ((StateSource) target).state.setActive(enabled);
                break;
            default:
                // Only when enabled is the timer marked started, and its schedule restarts only if
                // intervalMillis is above 0. The pending flag is cleared on both paths.
                if (enabled) {
                    RefreshTimer refreshTimer = (RefreshTimer) ((TimerOwner) target).timer;
                    refreshTimer.started = true;
                    if (refreshTimer.intervalMillis > 0L) {
                        Schedule schedule = refreshTimer.schedule;
                        schedule.stopped = false;
                        schedule.restart();
                    }
                }
                ((RefreshTimer) ((TimerOwner) target).timer).pending = false;
                break;
        }
    }
}
