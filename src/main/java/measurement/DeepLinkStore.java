/*
 * Small checks used around app identity and the measurement components: whether a package is the
 * debug target, whether the app ids changed, whether a permission is held, and whether the
 * manifest's measurement receiver and service are enabled. sendLong puts a value in a Bundle and
 * passes it to a zzcy receiver. It logs rather than throws when the remote call fails.
 */
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzcy;

public final class DeepLinkStore extends Component {
    public DeepLinkStore(AnalyticsController controller) {
        super(controller);
    }

    public boolean isDebugPackage(String packageName, String debugTarget) {
        // An empty or null target matches no package.
        return !TextUtils.isEmpty(debugTarget) && debugTarget.equals(packageName);
    }

    /** 1 when the platform can deliver trigger URIs (API 30+). */
    public long getTriggerSupportLevel() {
        return Build.VERSION.SDK_INT >= 30 ? 1L : 0L;
    }

    public boolean appIdChanged(String gmp, String storedGmp, String admob, String storedAdmob) {
        // The GMP ids decide when both are present. The AdMob ids are compared only when the
        // current GMP id is empty. For example, gmp "a" with stored "b" gives true. gmp "" with
        // admob "x" and stored "y" gives true. gmp "a" with stored "" gives false, because a
        // missing side never counts as a change.
        return differs(gmp, storedGmp) || TextUtils.isEmpty(gmp) && differs(admob, storedAdmob);
    }

    static boolean differs(String a, String b) {
        return !TextUtils.isEmpty(a) && !TextUtils.isEmpty(b) && !a.equals(b);
    }

    public boolean hasPermission(String permission) {
        // checkCallingOrSelfPermission also answers granted when this process itself holds the
        // permission, not only when the binder caller does.
        return controller().context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context c) {
        try {
            // A receiver not declared in the manifest answers false instead of throwing.
            return c.getPackageManager().getReceiverInfo(new ComponentName(c, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceEnabled(Context c) {
        try {
            // A service not declared in the manifest answers false instead of throwing.
            return c.getPackageManager().getServiceInfo(new ComponentName(c, "com.google.android.gms.measurement.AppMeasurementService"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void sendLong(zzcy receiver, long value) {
        Bundle b = new Bundle();
        b.putLong("r", value);
        try {
            receiver.zze(b);
        } catch (RemoteException e) {
            // A failed remote call is logged at error level and the value is dropped; nothing is
            // retried.
            controller().logger.error.log(e, "Error returning long value to wrapper");
        }
    }
}
