/*
 * Supplies two executors: one posts tasks to run later on the main looper, and the other runs them
 * at once on the calling thread.
 */
package coroutines;

import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

public final class ExecutorProvider {
    private ExecutorProvider() {
    }

    public static Executor mainExecutor() {
        return r -> new Handler(Looper.getMainLooper()).post(r);
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }
}
