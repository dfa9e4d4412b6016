package processing;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/** Runs its work on the GL executor; outputs handed to it are kept until released. */
public final class DefaultSurfaceProcessor implements SurfaceProcessor {
    public final AtomicBoolean started = new AtomicBoolean();
    public final List<Object> outputs = new ArrayList<>();
    public boolean initialized;
    private final Executor glExecutor;

    public DefaultSurfaceProcessor(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }

    @Override
    public void onOutputSurface(Object output) {
        executeSafely(() -> outputs.add(output), t -> { });
    }

    /** A failure of the task goes to onError instead of the executor. */
    public void executeSafely(Runnable task, Consumer<Throwable> onError) {
        glExecutor.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                onError.accept(e);
            }
        });
    }
}
