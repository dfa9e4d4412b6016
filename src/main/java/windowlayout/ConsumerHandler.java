package windowlayout;

import consumers.LayoutCallback;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import kotlin.jvm.internal.d_2;

/** Backs a Consumer proxy: accept passes the value, cast to the consumed type, to the callback. */
public final class ConsumerHandler implements InvocationHandler {
    private final d_2 type;
    private final LayoutCallback callback;

    public ConsumerHandler(d_2 type, LayoutCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                callback.accept(type.cast(args[0]));
                return null;
            case "equals":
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
