package dart;

import java.util.concurrent.Executor;

/** A task queue: handlers registered with one get their messages on it. */
public interface PriorityHint extends Executor {
}
