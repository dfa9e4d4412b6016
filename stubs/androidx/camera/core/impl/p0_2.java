// Stand-in for CameraX's ImageOutputConfig (androidx.camera.core.impl): does the plain work its callers need.
package androidx.camera.core.impl;

public interface p0_2 {
    c_2 u = new c_2("camerax.core.imageOutput.resolutionSelector", Object.class);
}
