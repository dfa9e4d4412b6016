package quirk;

import androidx.camera.core.impl.z0_2;
import java.util.ArrayList;

public final class KnownQuirks {
    private KnownQuirks() {
    }

    // The quirks of this device; no device quirk is known here.
    public static final z0_2 quirks = new z0_2(new ArrayList<>());
}
