package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** A node the provider hands to the platform. */
public class HelperBase {
    public final AccessibilityNodeInfo info;

    public HelperBase(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
