/*
 * A one-shot completion signal: handlers registered before complete are stored, and later ones run
 * immediately with the stored cause.
 */
package coroutines;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Completes once, with a null cause or the failure; handlers then run with the cause. */
public final class Job {
    private final List<Consumer<Throwable>> handlers = new ArrayList<>();
    private boolean completed;
    private Throwable cause;

    public void invokeOnCompletion(Consumer<Throwable> handler) {
        synchronized (this) {
            if (!completed) {
                handlers.add(handler);
                return;
            }
        }
        handler.accept(cause);
    }

    public void complete(Throwable cause) {
        List<Consumer<Throwable>> run;
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
            this.cause = cause;
            // Handlers are copied under the lock and run after it is released, so a handler may
            // call back into this Job; a repeated complete returns early and its cause is dropped.
            run = new ArrayList<>(handlers);
        }
        for (Consumer<Throwable> h : run) {
            h.accept(cause);
        }
    }
}
