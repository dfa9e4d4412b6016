// Stand-in for CameraX's MutableOptionsBundle (androidx.camera.core.impl): does the plain work its callers need.
package androidx.camera.core.impl;

import java.util.EnumMap;
import java.util.Map;
import java.util.TreeMap;

public final class u0_2 extends w0_2 {
    private u0_2() {
        super(new TreeMap<>());
    }

    public static u0_2 b() {
        return new u0_2();
    }

    /** A mutable copy of config, every priority kept. */
    public static u0_2 k(e0_2 config) {
        u0_2 bundle = new u0_2();
        for (c_2 option : config.D()) {
            for (d0_2 priority : config.M(option)) {
                bundle.w(option, priority, config.m(option, priority));
            }
        }
        return bundle;
    }

    /** Sets option's value at priority. */
    public void w(c_2 option, d0_2 priority, Object value) {
        Map<d0_2, Object> values = options.get(option);
        if (values == null) {
            values = new EnumMap<>(d0_2.class);
            options.put(option, values);
        }
        values.put(priority, value);
    }
}
