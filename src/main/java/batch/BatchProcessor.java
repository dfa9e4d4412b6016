/*
 * Queues runnables and runs them in insertion order.
 */
package batch;

import java.util.ArrayList;
import java.util.List;

public final class BatchProcessor {
    public final List<Runnable> items = new ArrayList<>();

    public void process() {
        // Copying and then clearing means runnables added during a run wait for the next process
        // call.
        List<Runnable> batch = new ArrayList<>(items);
        items.clear();
        for (Runnable r : batch) {
            r.run();
        }
    }
}
