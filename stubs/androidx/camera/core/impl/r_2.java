// Stand-in for CameraX's CameraControl.OperationCanceledException (androidx.camera.core): does the plain work its callers need.
package androidx.camera.core.impl;

public final class r_2 extends Exception {
    public r_2(String message) {
        super(message);
    }
}
