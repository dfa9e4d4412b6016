package scheduling;

import java.util.LinkedHashMap;
import java.util.Map;
import transport.TransportContext;

/** Keeps each context's attempt number until its upload job runs. */
public final class WorkScheduler {
    public final Map<TransportContext, Integer> pending = new LinkedHashMap<>();

    public synchronized void schedule(TransportContext context, int attemptNumber, boolean force) {
        // A context already waiting keeps its job unless forced.
        if (force || !pending.containsKey(context)) {
            pending.put(context, attemptNumber);
        }
    }
}
