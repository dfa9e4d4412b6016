package scheduling;

import persistence.EventStore;

/** Schedules the contexts that still hold events, from the store, on the scheduler. */
public final class WorkInitializer {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public WorkInitializer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
