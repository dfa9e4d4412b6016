/*
 * A no-argument unit of work, shaped like Runnable but declared as a separate type.
 */
package overlay;

public interface OverlayTask {
    void run();
}
