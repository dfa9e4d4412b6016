package overlay;

/** The persistence that runs named work and holds the overlays to build. */
public interface OverlayHost {
    void runTask(String label, Runnable task);

    void buildOverlays();
}
