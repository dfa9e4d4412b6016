package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

/** Dynamic ranges as the device's profiles report them (API 33+). */
public final class Api33RangesImpl {
    public final DynamicRangeProfiles profiles;

    public Api33RangesImpl(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
