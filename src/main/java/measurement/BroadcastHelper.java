package measurement;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class BroadcastHelper {
    /** The receiving app may see who sent the broadcast. */
    public static BroadcastOptions configure(BroadcastOptions o) {
        o.setShareIdentityEnabled(true);
        return o;
    }

    public static void sendBroadcast(Context c, Intent i, Bundle options) {
        c.sendBroadcast(i, null, options);
    }
}
