// Stand-in for CameraX's Config.OptionPriority (androidx.camera.core.impl): does the plain work its callers need.
package androidx.camera.core.impl;

/** Option priorities, highest first. */
public enum d0_2 {
    ALWAYS_OVERRIDE, HIGH_PRIORITY_REQUIRED, REQUIRED, OPTIONAL
}
