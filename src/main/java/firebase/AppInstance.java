/*
 * Keeps a process-wide registry of named apps, guarded by locking on the map itself.
 */
package firebase;

import java.util.HashMap;
import java.util.Map;

/** A named app; getInstance finds one initialized earlier. */
public final class AppInstance {
    private static final Map<String, AppInstance> APPS = new HashMap<>();
    public final String name;

    private AppInstance(String name) {
        this.name = name;
    }

    /**
     * Calling again with a name already in use replaces the earlier instance, so later lookups
     * return the new one.
     */
    public static AppInstance initializeApp(String name) {
        synchronized (APPS) {
            AppInstance app = new AppInstance(name);
            APPS.put(name, app);
            return app;
        }
    }

    /**
     * Unknown names fail with IllegalStateException rather than returning null.
     */
    public static AppInstance getInstance(String name) {
        synchronized (APPS) {
            AppInstance app = APPS.get(name);
            if (app == null) {
                throw new IllegalStateException("App " + name + " doesn't exist.");
            }
            return app;
        }
    }
}
