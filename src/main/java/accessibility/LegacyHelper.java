/*
 * Serves the platform's accessibility queries for virtual views by passing each one to the
 * DispatchHandler: node lookups return the info of the handler's HelperBase, and actions return
 * the handler's own answer.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import app.dispatch2.DispatchHandler;

/** The platform's node provider, answering through the handler. */
public class LegacyHelper extends AccessibilityNodeProvider {
    public final DispatchHandler compat;

    public LegacyHelper(DispatchHandler compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        HelperBase node = compat.getHelper(virtualViewId);
        // A null helper means the handler has no node for that id, so null goes back to the
        // platform.
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }
}
