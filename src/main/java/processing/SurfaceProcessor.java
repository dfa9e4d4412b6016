/*
 * Accepts each output handed to a processor, typed only as Object.
 */
package processing;

public interface SurfaceProcessor {
    void onOutputSurface(Object output);
}
