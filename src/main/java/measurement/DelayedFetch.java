/*
 * Delayed work, scheduled through DelayedTask, that calls back into the EventManager it was built
 * with when it runs.
 */
package measurement;

/** kind 0 processes queued trigger URIs, kind 2 re-reads the TCF data. */
public final class DelayedFetch extends DelayedTask {
    final EventManager manager;
    final int kind;

    public DelayedFetch(EventManager manager, AnalyticsController controller, int kind) {
        super(controller);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void execute() {
        // Any kind other than 2, not only 0, processes triggers.
        if (kind == 2) {
            manager.refreshTcfData();
        } else {
            manager.processTriggers();
        }
    }
}
