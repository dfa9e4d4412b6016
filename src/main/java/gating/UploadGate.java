package gating;

import android.os.Build;

import measurement.AnalyticsController;
import measurement.Component;

/** Holds back uploads while the stored collection flag is set (API 30+). */
public final class UploadGate extends Component {
    public UploadGate(AnalyticsController controller) {
        super(controller);
    }

    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public boolean isActive() {
        return controller().localPrefs.collectionFlag.get() != null;
    }
}
