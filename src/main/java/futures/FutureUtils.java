/*
 * Helpers for reading a future's value without surfacing thread interrupts.
 */
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class FutureUtils {
    /** Waits for the value, carrying on through interrupts and restoring the flag after. */
    public static Object getUninterruptibly(Future f) throws ExecutionException {
        boolean interrupted = false;
        try {
            // Each interrupt during get is remembered and the wait retried, so only a value or an
            // ExecutionException ends the loop.
            while (true) {
                try {
                    return f.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Throws IllegalStateException if the future is not done yet; otherwise the read returns
     * without waiting.
     */
    public static Object getDone(Future f) throws ExecutionException {
        if (!f.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + f);
        }
        return getUninterruptibly(f);
    }
}
