/*
 * Checks whether the running device reports SDK level 26 or higher.
 */
package platform;

import android.os.Build;

public final class Versions {
    private Versions() {
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
