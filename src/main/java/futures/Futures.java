/*
 * Future plumbing built on a CompletableFuture subclass: addCallback turns completion into success
 * or failure calls on an executor, transformAsync chains an async function, and propagate copies
 * one future's outcome into another. Failures reach callbacks unwrapped from ExecutionException.
 */
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

import async.ListenableFuture;
import concurrent.Completer;

public final class Futures {
    private Futures() {
    }

    /** A future that listeners can follow. */
    public static class Settable extends CompletableFuture<Object> implements listenable.ListenableFuture<Object> {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            // If the future is already complete, whenComplete runs at once on the calling thread,
            // which then hands the listener to executor.
            whenComplete((v, t) -> executor.execute(listener));
        }
    }

    public static Settable immediate(Object value) {
        Settable f = new Settable();
        f.complete(value);
        return f;
    }

    private static Throwable cause(ExecutionException e) {
        // Falls back to the wrapper itself when it has no cause.
        return e.getCause() == null ? e : e.getCause();
    }

    public static void addCallback(ListenableFuture future, ResultCallback callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                // The value is read inside the listener; execution failures are unwrapped, while
                // cancellation and interrupt go to onFailure unchanged.
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(cause(e));
                return;
            } catch (CancellationException | InterruptedException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    /** Applies fn to the input's value on executor; the result follows the future fn returns. */
    public static ListenableFuture transformAsync(ListenableFuture input, Function<Object, ListenableFuture> fn, Executor executor) {
        Settable out = new Settable();
        addCallback(input, new ResultCallback() {
            @Override
            public void onSuccess(Object value) {
                try {
                    // Copies fn's future into out on the calling thread without linking
                    // cancellation; an exception from fn, or a null future making addCallback
                    // throw, fails out.
                    propagate(false, fn.apply(value), out, Runnable::run);
                } catch (RuntimeException e) {
                    out.completeExceptionally(e);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                out.completeExceptionally(t);
            }
        }, executor);
        return out;
    }

    private static void propagate(boolean cancelSource, ListenableFuture from, CompletableFuture<Object> to, Executor executor) {
        if (cancelSource) {
            // The hook fires on any completion of to but cancels from only when to was cancelled,
            // without interrupting.
            to.whenComplete((v, t) -> {
                if (to.isCancelled()) {
                    from.cancel(false);
                }
            });
        }
        addCallback(from, new ResultCallback() {
            @Override
            public void onSuccess(Object value) {
                to.complete(value);
            }

            @Override
            public void onFailure(Throwable t) {
                // A cancelled source cancels to instead of failing it, so to.isCancelled() reports
                // true.
                if (t instanceof CancellationException) {
                    to.cancel(false);
                } else {
                    to.completeExceptionally(t);
                }
            }
        }, executor);
    }

    /** Copies the future's outcome into the completer; with cancelSource, cancelling the completer's future cancels from. */
    public static void propagate(boolean cancelSource, ListenableFuture from, Completer completer, Executor executor) {
        propagate(cancelSource, from, completer.future, executor);
    }
}
