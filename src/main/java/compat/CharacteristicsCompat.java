/*
 * A thin wrapper that forwards key lookups to one CameraCharacteristics.
 */
package compat;

import android.hardware.camera2.CameraCharacteristics;

/** Reads a camera's characteristics. */
public class CharacteristicsCompat {
    private final CameraCharacteristics characteristics;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Returns null when the device does not report the key.
     */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
