/*
 * Keeps a queue of package names and a ScheduledTask bound to the host, and re-arms the task only
 * while names remain, which spaces the notifications intervalMillis apart. The accessors give that
 * task the host's worker, clock and logger.
 */
package measurement;

import clock.DefaultTimeSource;

import java.util.ArrayDeque;

/** Tells apps one at a time that trigger URIs are available. */
public final class TriggerNotifier {
    public final AnalyticsController host;
    public final ArrayDeque<String> pendingPackages = new ArrayDeque<>();
    public final ScheduledTask task;
    public long lastNotifyTime, intervalMillis = 1000L;

    public TriggerNotifier(AnalyticsController host) {
        this.host = host;
        task = new ScheduledTask(this, host, 2);
    }

    public SessionTracker worker() {
        return host.sessionTracker;
    }

    public DefaultTimeSource clock() {
        return host.clock;
    }

    public AnalyticsLogger logger() {
        return host.logger;
    }

    public void scheduleNext() {
        // An empty queue leaves the task unarmed, so the chain stops until names are added and
        // scheduleNext() is called again.
        if (!pendingPackages.isEmpty()) {
            task.schedule(intervalMillis);
        }
    }
}
