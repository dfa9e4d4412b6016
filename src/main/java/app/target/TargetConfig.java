package app.target;

import androidx.camera.core.impl.a1_2;
import androidx.camera.core.impl.c_2;

/** A config that names its target. */
public interface TargetConfig extends a1_2 {
    c_2 OPTION_NAME = new c_2("camerax.core.target.name", String.class);
}
