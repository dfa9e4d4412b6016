/*
 * Runs when an actor scope ends: the listener is told first, then leftover messages are drained
 * with the same cause, which may be null.
 */
package datastore;

import java.util.Queue;
import java.util.function.Consumer;

import app.bridge.DynamicHolder;

/** When the actor's (kind 6) scope ends: tell onComplete, then hand each queued message to the undelivered handler. */
public final class ActorCompletionHandler implements Consumer<Throwable> {
    private final CompletionListener onComplete;
    private final DynamicHolder actor;
    private final UndeliveredHandler undelivered;

    public ActorCompletionHandler(CompletionListener onComplete, DynamicHolder actor, UndeliveredHandler undelivered, int unused) {
        this.onComplete = onComplete;
        this.actor = actor;
        this.undelivered = undelivered;
    }

    @Override
    public void accept(Throwable cause) {
        onComplete.onComplete(cause);
        Object message;
        // Reads the actor's tertiary slot as a raw Queue; the first null poll ends the loop, so an
        // empty queue delivers nothing.
        while ((message = ((Queue) actor.tertiary).poll()) != null) {
            undelivered.accept(message, cause);
        }
    }
}
