/*
 * Describes one edge: its stream spec, whether it carries a camera transform, and a
 * SettableSurface created along with it. hasConsumer and closed are public flags for callers to
 * change.
 */
package processing;

import androidx.camera.core.impl.f_2;

/** A stream between two nodes of the processing graph. */
public final class SurfaceEdge {
    public final f_2 streamSpec;
    public final boolean hasCameraTransform;
    public final SettableSurface settableSurface = new SettableSurface();
    public boolean hasConsumer;
    public boolean closed;

    public SurfaceEdge(f_2 streamSpec, boolean hasCameraTransform) {
        this.streamSpec = streamSpec;
        this.hasCameraTransform = hasCameraTransform;
    }

    /**
     * Lets callers fail fast with IllegalStateException once an edge's closed flag is set.
     */
    public void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }
}
