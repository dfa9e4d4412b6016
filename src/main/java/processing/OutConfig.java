/*
 * Holds the format, crop rectangle, rotation in degrees and mirroring flag of one requested
 * output. The fields are final, but the Rect object itself can still change.
 */
package processing;

import android.graphics.Rect;

/** One output a consumer edge asks for. */
public final class OutConfig {
    public final int format;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final boolean mirroring;

    public OutConfig(int format, Rect cropRect, int rotationDegrees, boolean mirroring) {
        this.format = format;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
