package support;

import app.bridge.DynamicHolder;
import processing.DefaultSurfaceProcessor;

/** Kind 16 sets up a started processor on its GL executor; kind 19 marks a processor node (kind 3) as listening. */
public final class TaskRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 16) {
            ((DefaultSurfaceProcessor) target).initialized = true;
        } else {
            ((DynamicHolder) target).quaternary = Boolean.TRUE;
        }
    }
}
