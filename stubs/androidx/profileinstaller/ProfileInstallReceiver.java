// Stand-in for androidx.profileinstaller's ProfileInstallReceiver: does the plain work its callers need.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    // ART profiles cannot be installed here, so every request answers RESULT_UNSUPPORTED_ART_VERSION.
    @Override
    public void onReceive(Context context, Intent intent) {
        setResultCode(3);
    }
}
