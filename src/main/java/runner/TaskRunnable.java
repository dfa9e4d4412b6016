package runner;

import app.dispatch2.DispatchTask;
import measurement.ServiceEvent;

/** Kind 16: the delayed reconnect of a tag 18 task's service. */
public final class TaskRunnable implements Runnable {
    final DispatchTask task;

    public TaskRunnable(DispatchTask task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        ((ServiceEvent) task.first).controller.reconnect();
    }
}
