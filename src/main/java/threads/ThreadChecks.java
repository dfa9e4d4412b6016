/*
 * True only on the main Looper's thread; a thread without a Looper gets false.
 */
package threads;

import android.os.Looper;

public final class ThreadChecks {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
