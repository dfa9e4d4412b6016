package fragments;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HostFragmentManager {
    public boolean stateSaved;
    /** The options-menu preparation of each fragment that has a menu. */
    public final List<Runnable> optionsMenus = new CopyOnWriteArrayList<>();

    public void noteStateNotSaved() {
        stateSaved = false;
    }

    public void dispatchPrepareOptionsMenu() {
        for (Runnable menu : optionsMenus) {
            menu.run();
        }
    }
}
