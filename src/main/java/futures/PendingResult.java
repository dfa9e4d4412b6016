package futures;

import java.util.concurrent.Future;

import concurrent.Completer;

/** A result waiting on inputFuture, handed on through its completer. */
public final class PendingResult {
    public Completer completer;
    public Future inputFuture;

    public PendingResult(Completer completer, Future inputFuture) {
        this.completer = completer;
        this.inputFuture = inputFuture;
    }

    public boolean cancel(boolean mayInterrupt) {
        return completer != null && completer.future.cancel(mayInterrupt);
    }
}
