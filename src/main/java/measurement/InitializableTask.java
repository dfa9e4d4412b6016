package measurement;

import androidx.camera.core.impl.k0_2;

import checks.Checks;

public abstract class InitializableTask extends k0_2 {
    public boolean initialized;

    /**
     * expectedComponentCount rises for every task constructed, whether or not it is ever initialized.
     */
    public InitializableTask(AnalyticsController controller) {
        Checks.notNull(controller);
        this.host = controller;
        controller.expectedComponentCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean doInitialize();

    /**
     * Only a false result from doInitialize marks the task initialized and bumps initializedComponentCount.
     * After a true result, initialize may be called again.
     */
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!doInitialize()) {
            ((AnalyticsController) host).initializedComponentCount.incrementAndGet();
            initialized = true;
        }
    }
}
