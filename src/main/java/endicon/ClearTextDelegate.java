/*
 * Toggles a clear-text end icon.
 */
package endicon;

import android.text.TextWatcher;
import android.view.View;

public final class ClearTextDelegate extends EndIconDelegate {
    public ClearTextDelegate(TextWatcher textWatcher, View icon) {
        super(textWatcher, icon);
    }

    /**
     * Visibility switches at once while alpha animates, so a hidden icon is gone before any fade
     * shows.
     */
    public void animateIcon(boolean show) {
        icon.animate().alpha(show ? 1f : 0f);
        icon.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
