// Stand-in for CameraX's ImageInputConfig (androidx.camera.core.impl): does the plain work its callers need.
package androidx.camera.core.impl;

public interface n0_2 {
    c_2 l = new c_2("camerax.core.imageInput.streamSetting", Object.class);
}
