/*
 * Wraps a Context, built through of, and asks its PackageManager whether the app runs as an
 * instant app.
 */
package wrappers;

import android.content.Context;

public final class Wrappers {
    final Context context;

    Wrappers(Context context) {
        this.context = context;
    }

    public static Wrappers of(Context c) {
        return new Wrappers(c);
    }

    public boolean isInstantApp() {
        return context.getPackageManager().isInstantApp();
    }
}
