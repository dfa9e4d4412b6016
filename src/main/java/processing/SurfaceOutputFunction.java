/*
 * Bundles the edge, settable surface, format, input size, crop, rotation, mirroring and camera of
 * one consumer output. When applied to a surface, it stores the surface in its public field and
 * returns itself through a future.
 */
package processing;

import java.util.function.Function;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.v_2;
import async.ListenableFuture;
import futures.Futures;

/** Makes the consumer's surface output once its surface is set; the output is this object with the surface filled in. */
public final class SurfaceOutputFunction implements Function<Object, ListenableFuture> {
    public final SurfaceEdge edge;
    public final SettableSurface settableSurface;
    public final int format;
    public final Size inputSize;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final boolean mirroring;
    public final v_2 camera;
    public Object surface;

    public SurfaceOutputFunction(SurfaceEdge edge, SettableSurface settableSurface, int format, Size inputSize, Rect cropRect, int rotationDegrees, boolean mirroring, v_2 camera) {
        this.edge = edge;
        this.settableSurface = settableSurface;
        this.format = format;
        this.inputSize = inputSize;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
        this.camera = camera;
    }

    @Override
    public ListenableFuture apply(Object surface) {
        // Each call overwrites surface. The future carries this same instance rather than a copy,
        // so anyone holding the result also sees later changes to its fields.
        this.surface = surface;
        return Futures.immediate(this);
    }
}
