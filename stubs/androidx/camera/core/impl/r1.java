// Stand-in for CameraX's UseCaseConfig (androidx.camera.core.impl): does the plain work its callers need.
package androidx.camera.core.impl;

import app.target.TargetConfig;

public interface r1 extends TargetConfig {
    c_2 F = new c_2("camerax.core.useCase.defaultSessionConfig", t1_2.class);
    c_2 A = new c_2("camerax.core.useCase.surfaceOccupancyPriority", Integer.class);
    c_2 E = new c_2("camerax.core.useCase.enabledFlag", Boolean.class);
    c_2 D = new c_2("camerax.core.useCase.disabledFlag", Boolean.class);
}
