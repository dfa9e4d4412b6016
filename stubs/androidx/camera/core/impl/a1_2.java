// Stand-in for CameraX's ReadableConfig (androidx.camera.core.impl): does the plain work its callers need.
package androidx.camera.core.impl;

/** A config that reads its options from the config t() gives. */
public interface a1_2 extends e0_2 {
    e0_2 t();
}
