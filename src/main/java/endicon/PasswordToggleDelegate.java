/*
 * Password toggle end icon: only a text watcher and icon, no behaviour of its own.
 */
package endicon;

import android.text.TextWatcher;
import android.view.View;

public final class PasswordToggleDelegate extends EndIconDelegate {
    public PasswordToggleDelegate(TextWatcher textWatcher, View icon) {
        super(textWatcher, icon);
    }
}
