/*
 * Self-reposting Handler runnable: run executes the task, then restart cancels queued copies of
 * this runnable and posts one again after intervalMillis unless stopped is set.
 */
package timing;

import android.os.Handler;

/** Runs its task every intervalMillis on the handler until stopped. */
public final class Schedule implements Runnable {
    final Handler handler;
    final Runnable task;
    final long intervalMillis;
    public boolean stopped;

    public Schedule(Handler handler, Runnable task, long intervalMillis) {
        this.handler = handler;
        this.task = task;
        this.intervalMillis = intervalMillis;
    }

    public void restart() {
        handler.removeCallbacks(this);
        if (!stopped) {
            handler.postDelayed(this, intervalMillis);
        }
    }

    public void setActive(boolean active) {
        stopped = !active;
        // setActive(false) still calls restart, which cancels the queued run without posting
        // another.
        restart();
    }

    @Override
    public void run() {
        task.run();
        restart();
    }
}
