package coroutines;

import java.util.Map;

public interface CoroutineScope {
    /** Context elements by key, e.g. JobKey.KEY to the scope's Job. */
    Map<Object, Object> getCoroutineContext();
}
