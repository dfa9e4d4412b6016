/*
 * InvocationHandler for a proxy over a consumer interface: accept reaches the LayoutCallback, the
 * Object methods are answered here, and any other method throws UnsupportedOperationException.
 */
package windowlayout;

import consumers.LayoutCallback;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClasses;

/** Backs a Consumer proxy: accept passes the value, cast to the consumed type, to the callback. */
public final class ConsumerHandler implements InvocationHandler {
    private final ClassReference type;
    private final LayoutCallback callback;

    public ConsumerHandler(ClassReference type, LayoutCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                callback.accept(KClasses.cast(type, args[0]));
                return null;
            case "equals":
                // Identity check, so a proxy equals only itself, even though hashCode and toString
                // come from the callback and two proxies over one callback hash alike.
                return proxy == args[0];
            case "hashCode":
                return callback.hashCode();
            case "toString":
                return callback.toString();
            default:
                throw new UnsupportedOperationException("Unexpected method call " + method);
        }
    }
}
