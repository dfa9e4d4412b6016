/*
 * run() sends the kind together with payload() to the controller's bound service. Subclasses
 * change only the payload, and run() is final so the send-and-log path stays the same.
 */
package measurement;

/** Sends the kind (1: DMA consent) with the stored DMA settings to the service. */
public class ServiceTask implements Runnable {
    public final ServiceController controller;
    public final int kind;

    public ServiceTask(ServiceController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    public Object payload() {
        // Read when the task sends, not when it is built, so the latest stored value goes out. The
        // payload is null when the key is absent.
        return controller.controller().localPrefs.getPrefs().getString("dma_consent_settings", null);
    }

    @Override
    public final void run() {
        // Any exception, including RemoteException, is logged and swallowed, so whoever runs the
        // task never sees a send failure.
        try {
            controller.service.send(kind, payload());
        } catch (Exception e) {
            controller.controller().logger.error.log(e, "Failed to send to the service");
        }
    }
}
