/*
 * A type that can hand out its EventDispatcher implements this single getter.
 */
package host;

import dispatching.EventDispatcher;

public interface DispatchHost {
    EventDispatcher getDispatcher();
}
