package measurement;

import androidx.camera.core.impl.k0_2;

import checks.Checks;

public abstract class InitializableTask extends k0_2 {
    public boolean initialized;

    /**
     * taskCount rises for every task constructed, whether or not it is ever initialized.
     */
    public InitializableTask(AnalyticsController controller) {
        Checks.notNull(controller);
        this.a_3 = controller;
        controller.taskCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean doInitialize();

    /**
     * Only a false result from doInitialize marks the task initialized and bumps initializedTasks.
     * After a true result, initialize may be called again.
     */
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!doInitialize()) {
            ((AnalyticsController) a_3).initializedTasks.incrementAndGet();
            initialized = true;
        }
    }
}
