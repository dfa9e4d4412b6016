// Stand-in for AppCompat's Toolbar (androidx.appcompat.widget): does the plain work its callers need.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

import app.dispatch2.MenuPresenter;

public class Toolbar {
    /** The menu view; its presenter is set once a menu is shown. */
    public final MenuView a = new MenuView();
    /** The menu host that holds the menu providers. */
    public final MenuHost u0 = new MenuHost();

    public static final class MenuView {
        public MenuPresenter g0;
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList<Object> c = new CopyOnWriteArrayList<>();
    }
}
