package injection;

/** The process-wide holder of engine-level services. */
public final class Injector {
    private static Injector instance;

    public static synchronized Injector instance() {
        if (instance == null) {
            instance = new Injector();
        }
        return instance;
    }
}
