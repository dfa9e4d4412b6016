/*
 * Stateless handler: messages that are not CompletableFutures are dropped without effect.
 */
package datastore;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

/** Fails a message's acknowledgement future when the actor ends before handling it. */
public final class UndeliveredHandler implements BiConsumer<Object, Throwable> {
    public static final UndeliveredHandler INSTANCE = new UndeliveredHandler();

    @Override
    public void accept(Object message, Throwable cause) {
        // A null cause becomes a CancellationException so anyone waiting on the future still sees
        // it fail; a future that is already complete is left as it is.
        if (message instanceof CompletableFuture) {
            ((CompletableFuture<?>) message).completeExceptionally(cause != null ? cause : new CancellationException("DataStore scope was cancelled before updateData could complete"));
        }
    }
}
