package lifecycle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Work held open by a count of users; the last release shuts its executor down. */
public final class RefCountedTask {
    public final AtomicInteger pendingCount = new AtomicInteger();
    public final AtomicBoolean running = new AtomicBoolean();
    public final ExecutorService executor;

    public RefCountedTask(ExecutorService executor) {
        this.executor = executor;
    }

    public void shutdown() {
        executor.shutdown();
    }
}
