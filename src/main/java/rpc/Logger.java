/*
 * Sends a tagged error message, together with its throwable, to android.util.Log.e.
 */
package rpc;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
