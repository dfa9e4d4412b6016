// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): does the plain work its callers need.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/** A result or an exception set once; continuations run on the completing thread. */
public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    Task() {
    }

    boolean complete(TResult value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
        return true;
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    /**
     * Runs the continuation on the completing thread, or at once if already complete, unlike Play
     * services, which runs it on the main thread.
     */
    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> out = new TaskCompletionSource<>();
        whenComplete(() -> {
            try {
                chain(continuation.then(this), out);
            } catch (Exception e) {
                out.setException(e);
            }
        });
        return out.getTask();
    }

    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        TaskCompletionSource<R> out = new TaskCompletionSource<>();
        whenComplete(() -> {
            if (exception != null) {
                out.setException(exception);
                return;
            }
            try {
                chain(continuation.then(result), out);
            } catch (Exception e) {
                out.setException(e);
            }
        });
        return out.getTask();
    }

    private static <R> void chain(Task<R> next, TaskCompletionSource<R> out) {
        if (next == null) {
            out.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        next.whenComplete(() -> out.getTask().complete(next.result, next.exception));
    }

    /**
     * Nested here, unlike Play services, where RuntimeExecutionException is a top-level class of
     * this package.
     */
    public static final class RuntimeExecutionException extends RuntimeException {
        public RuntimeExecutionException(Throwable cause) {
            super(cause);
        }
    }
}
