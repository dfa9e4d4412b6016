/*
 * Dropdown end icon; popupShowing is a plain public flag.
 */
package endicon;

import android.text.TextWatcher;
import android.view.View;

public final class DropdownMenuDelegate extends EndIconDelegate {
    public boolean popupShowing;

    public DropdownMenuDelegate(TextWatcher textWatcher, View icon) {
        super(textWatcher, icon);
    }

    /**
     * The checked state is shown through the icon's activated state.
     */
    public void setEndIconChecked(boolean checked) {
        icon.setActivated(checked);
    }
}
