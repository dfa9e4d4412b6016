package actions;

import app.dispatch.Dispatcher;
import overlay.OverlayHost;

/** Work handed to a host; the kind picks it. Kind 28 builds the overlays of the owner's host. */
public final class TaskRunnable implements Runnable {
    private final Object owner;
    private final int kind;

    public TaskRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 28) {
            throw new IllegalArgumentException("Unknown task kind " + kind);
        }
        ((OverlayHost) ((Dispatcher) owner).target).buildOverlays();
    }
}
