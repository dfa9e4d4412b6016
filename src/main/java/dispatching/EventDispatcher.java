/*
 * Routes events, statuses and requests, keyed by integer id where one is given, hands out futures
 * by id, and keeps trim-memory listeners.
 */
package dispatching;

import callbacks.Listener;
import events.Event;
import host.Request;
import results.FutureResult;

public interface EventDispatcher {
    FutureResult getFuture(int id);

    void addOnTrimMemoryListener(Listener listener);

    void removeOnTrimMemoryListener(Listener listener);

    void dispatchEvent(int id, Event event);

    void dispatchStatus(int id, Event event);

    void dispatchRequest(Request request);
}
