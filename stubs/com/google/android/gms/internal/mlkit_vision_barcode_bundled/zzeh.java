// Stands in for ML Kit's bundled protobuf-lite GeneratedMessageLite; does the plain work its callers need: registered default instances, the dynamic-method dispatch, message info, empty lists.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class zzeh implements zzfn {
    private static final Map<Class<?>, zzeh> DEFAULTS = new ConcurrentHashMap<>();

    // Dynamic methods by number: 1 memoized is-initialized, 2 set it, 3 message info,
    // 4 new mutable instance, 5 new builder, 6 default instance, 7 parser.
    public abstract Object zzg(int method, Object arg, Object extra);

    protected static void zzV(Class<?> type, zzeh defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    // The instance the type registered; loads the type first, as its static block registers it.
    public static <T extends zzeh> T getDefaultInstance(Class<T> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return type.cast(DEFAULTS.get(type));
    }

    protected static Object zzS(zzfn defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    protected static zzeo zzP() {
        return new zzeo();
    }

    public static final class MessageInfo {
        public final zzfn defaultInstance;
        public final String info;
        public final Object[] objects;

        MessageInfo(zzfn defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }
}
