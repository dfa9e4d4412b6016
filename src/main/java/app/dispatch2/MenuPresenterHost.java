package app.dispatch2;

import menu.MenuBuilder;
import menu.MenuPresenterCallback;

/** A menu presenter: its own menu and the callback it reports to. */
public final class MenuPresenterHost {
    public final MenuBuilder menu;
    public final MenuPresenterCallback callback;

    public MenuPresenterHost(MenuBuilder menu, MenuPresenterCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
