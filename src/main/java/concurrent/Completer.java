package concurrent;

import futures.Futures;

/** Completes its future once, with a value or an exception. */
public final class Completer {
    public final Futures.Settable future = new Futures.Settable();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable t) {
        return future.completeExceptionally(t);
    }
}
