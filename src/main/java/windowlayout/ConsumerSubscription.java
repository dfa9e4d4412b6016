/*
 * Holds a reflective remove method with the component and listener it takes; each dispose call
 * invokes it again, and reflection failures surface as IllegalStateException.
 */
package windowlayout;

import java.lang.reflect.Method;

/** Removes the listener proxy that was added. */
public final class ConsumerSubscription {
    private final Method remove;
    private final Object component;
    private final Object listener;

    public ConsumerSubscription(Method remove, Object component, Object listener) {
        this.remove = remove;
        this.component = component;
        this.listener = listener;
    }

    public void dispose() {
        try {
            remove.invoke(component, listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
