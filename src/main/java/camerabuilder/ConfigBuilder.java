/*
 * Anything that can hand out its u0_2 config.
 */
package camerabuilder;

import androidx.camera.core.impl.u0_2;

public interface ConfigBuilder {
    u0_2 getConfig();
}
