// Stand-in for CameraX's SessionConfig (androidx.camera.core.impl): does the plain work its callers need.
package androidx.camera.core.impl;

/** A use case's session config, kept as an option value; callers only pass it on. */
public final class t1_2 {
}
