// Stand-in for CameraX's CameraInternal (androidx.camera.core): does the plain work its callers need.
package androidx.camera.core.impl;

public interface v_2 {
}
