/*
 * Forwards configure and sendBroadcast unchanged to the matching AnalyticsUtils methods.
 */
package measurement;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** ScheduledTask's name for AnalyticsUtils, which holds the bodies. */
public final class BroadcastHelper {
    public static BroadcastOptions configure(BroadcastOptions o) {
        return AnalyticsUtils.prepareOptions(o);
    }

    public static void sendBroadcast(Context c, Intent i, Bundle options) {
        AnalyticsUtils.sendBroadcast(c, i, options);
    }
}
