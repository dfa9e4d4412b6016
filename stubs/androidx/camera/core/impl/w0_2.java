// Stand-in for CameraX's OptionsBundle (androidx.camera.core.impl): does the plain work its callers need.
package androidx.camera.core.impl;

import com.google.firebase.firestore.k0_2;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Options sorted by id, each with a value per priority; the highest priority's value is read. */
public class w0_2 implements e0_2 {
    public static final w0_2 c = new w0_2(new TreeMap<>());
    final TreeMap<c_2, Map<d0_2, Object>> options;

    w0_2(TreeMap<c_2, Map<d0_2, Object>> options) {
        this.options = options;
    }

    /** An immutable copy of config. */
    public static w0_2 a(e0_2 config) {
        TreeMap<c_2, Map<d0_2, Object>> copy = new TreeMap<>();
        for (c_2 option : config.D()) {
            Map<d0_2, Object> values = new EnumMap<>(d0_2.class);
            for (d0_2 priority : config.M(option)) {
                values.put(priority, config.m(option, priority));
            }
            copy.put(option, values);
        }
        return new w0_2(copy);
    }

    @Override
    public boolean g(c_2 option) {
        return options.containsKey(option);
    }

    /** Calls the matcher for each capture-request option, in id order, until it answers false. */
    @Override
    public void l(k0_2 matcher) {
        // Only ids that start with this fixed capture-request prefix are searched, where CameraX's
        // findOptions takes the prefix as an argument; the sorted tail from the prefix is walked
        // until an id lacks the prefix or the matcher answers false.
        String prefix = "camera2.captureRequest.option.";
        for (c_2 option : options.tailMap(new c_2(prefix, Void.class)).keySet()) {
            if (!option.id.startsWith(prefix) || !matcher.a(option)) {
                return;
            }
        }
    }

    @Override
    public Set<c_2> D() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public d0_2 W(c_2 option) {
        return Collections.min(values(option).keySet());
    }

    @Override
    public Set<d0_2> M(c_2 option) {
        Map<d0_2, Object> values = options.get(option);
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Object A(c_2 option) {
        return values(option).get(W(option));
    }

    @Override
    public Object X(c_2 option, Object valueIfMissing) {
        return g(option) ? A(option) : valueIfMissing;
    }

    @Override
    public Object m(c_2 option, d0_2 priority) {
        Map<d0_2, Object> values = values(option);
        if (!values.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + option + " with priority=" + priority);
        }
        return values.get(priority);
    }

    private Map<d0_2, Object> values(c_2 option) {
        Map<d0_2, Object> values = options.get(option);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return values;
    }
}
