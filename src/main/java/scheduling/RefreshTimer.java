/*
 * Plain holder of a Schedule and its interval in milliseconds, with public started and pending
 * flags that begin false.
 */
package scheduling;

import timing.Schedule;

public final class RefreshTimer {
    public final Schedule schedule;
    public final long intervalMillis;
    public boolean started, pending;

    public RefreshTimer(Schedule schedule, long intervalMillis) {
        this.schedule = schedule;
        this.intervalMillis = intervalMillis;
    }
}
