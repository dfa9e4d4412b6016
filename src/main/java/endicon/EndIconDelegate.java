package endicon;

import android.text.TextWatcher;
import android.view.View;

/** An end icon's behaviour: its text watcher and the icon it drives. */
public abstract class EndIconDelegate {
    public final TextWatcher textWatcher;
    public final View icon;

    public EndIconDelegate(TextWatcher textWatcher, View icon) {
        this.textWatcher = textWatcher;
        this.icon = icon;
    }
}
