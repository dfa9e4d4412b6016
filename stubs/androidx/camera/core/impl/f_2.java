// Stand-in for CameraX's StreamSpec (androidx.camera.core): does the plain work its callers need.
package androidx.camera.core.impl;

import android.util.Range;
import android.util.Size;

import cameracore.DynamicRange;

public final class f_2 {
    public final Size a;
    public final DynamicRange b;
    public final Range c;
    public final e0_2 d;

    public f_2(Size resolution, DynamicRange dynamicRange, Range expectedFrameRateRange, e0_2 implementationOptions) {
        this.a = resolution;
        this.b = dynamicRange;
        this.c = expectedFrameRateRange;
        this.d = implementationOptions;
    }
}
