/*
 * Wraps a PopupWindow of fixed 100 by 100 pixel size around the given content, anchored to a view
 * that can be swapped before showing.
 */
package app.dispatch2;

import android.view.View;
import android.widget.PopupWindow;

/** The overflow menu's popup, shown below its anchor. */
public final class OverflowPopup {
    public final PopupWindow window;
    public View anchorView;

    public OverflowPopup(View content, View anchorView) {
        window = new PopupWindow(content, 100, 100);
        this.anchorView = anchorView;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /**
     * x and y shift the drop-down from the anchor's bottom-left corner.
     */
    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        window.showAsDropDown(anchorView, x, y);
    }
}
