/*
 * Reports whether the running app is an instant app; below API 26 it answers false without
 * querying the PackageManager.
 */
package instantapps;

import android.content.Context;
import android.os.Build;

public final class InstantAppChecker {
    private InstantAppChecker() {
    }

    // Instant apps exist from API 26.
    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
