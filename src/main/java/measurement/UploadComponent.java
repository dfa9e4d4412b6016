/*
 * Base for upload parts. Construction raises the registry's expected count, and initialize() runs
 * the subclass hook once and then raises the initialized count, so the registry can compare the
 * two counts. The thread and readiness checks delegate to the registry.
 */
package measurement;

import androidx.camera.core.impl.k0_2;

/** A part of the upload side, counted by the registry. */
public abstract class UploadComponent extends k0_2 {
    public final ListenerRegistry registry;
    public boolean initialized;

    public UploadComponent(ListenerRegistry registry) {
        this.registry = registry;
        host = registry.controller;
        registry.expectedComponents++;
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The hook runs before the counters and flag change, so a hook that throws leaves the
        // component uninitialized and able to try again.
        onInitialize();
        registry.initializedComponents++;
        initialized = true;
    }

    protected void onInitialize() {
    }

    public final void checkThread() {
        registry.getScheduler().checkThread();
    }

    public final void checkReady() {
        ListenerRegistry.checkComponent(this);
    }
}
