package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public final class ReceiverCompat {
    /** flags 2 is RECEIVER_EXPORTED, 4 RECEIVER_NOT_EXPORTED; before API 33 they are not passed. */
    public static void registerReceiver(Context c, BroadcastReceiver r, IntentFilter f, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            c.registerReceiver(r, f, flags);
        } else {
            c.registerReceiver(r, f);
        }
    }
}
