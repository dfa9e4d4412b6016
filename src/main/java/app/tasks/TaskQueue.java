/*
 * Each queue owns one thread, so the messages handed to it run strictly in order.
 */
package app.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dart.PriorityHint;

/** A serial background queue for channel messages. */
public final class TaskQueue implements PriorityHint {
    /**
     * A daemon thread does not keep the JVM alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TaskQueue");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
