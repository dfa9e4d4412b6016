// Stand-in for CameraX's Quirks (androidx.camera.core.impl): does the plain work its callers need.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class z0_2 {
    public final List<Object> quirks;

    public z0_2(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    // The first quirk of the class, or null.
    public <T> T c(Class<T> cls) {
        for (Object q : quirks) {
            if (cls.isInstance(q)) {
                return cls.cast(q);
            }
        }
        return null;
    }
}
