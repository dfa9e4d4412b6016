package cameracore;

import android.util.Size;

/** A request for a surface of the given resolution. */
public final class SurfaceRequest {
    public final Size resolution;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }
}
