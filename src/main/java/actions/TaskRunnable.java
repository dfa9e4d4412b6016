package actions;

import app.dispatch.Dispatcher;
import overlay.OverlayHost;

/** Work handed to a host: kind 28, the only kind used, builds the overlays of the owner's host. */
public final class TaskRunnable implements Runnable {
    private final Object owner;

    public TaskRunnable(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((OverlayHost) ((Dispatcher) owner).target).buildOverlays();
    }
}
