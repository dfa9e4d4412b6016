/*
 * Base for work that runs later on the controller's service scheduler.
 */
package measurement;

import app.dispatch2.DispatchTask;

public abstract class DelayedTask extends FlagHolder {
    public final AnalyticsController controller;

    public DelayedTask(AnalyticsController controller) {
        this.controller = controller;
    }

    public final void schedule(long delayMillis) {
        // A nonzero time marks the task as scheduled, following FlagHolder's rule that 0 means
        // nothing is scheduled.
        scheduledTime = System.currentTimeMillis();
        controller.service.prepare();
        controller.service.getScheduler().postDelayed(new DispatchTask(6, this, controller.service), delayMillis);
    }
}
