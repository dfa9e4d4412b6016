/*
 * Static broadcast helpers: one turns on identity sharing in a BroadcastOptions and returns the
 * same object for chaining, the other sends an intent with options.
 */
package measurement;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class AnalyticsUtils {
    private AnalyticsUtils() {
    }

    // From API 34 receivers may learn who sent the broadcast.
    public static BroadcastOptions prepareOptions(BroadcastOptions options) {
        options.setShareIdentityEnabled(true);
        return options;
    }

    public static void sendBroadcast(Context context, Intent intent, Bundle options) {
        // The null permission argument means any receiver may get the broadcast.
        context.sendBroadcast(intent, null, options);
    }
}
