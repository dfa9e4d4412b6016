/*
 * Mutable state of a menu presenter: its menu, view, overflow popup and posted open runnable.
 */
package app.dispatch2;

import android.view.View;

import menu.MenuModel;

public final class MenuPresenter {
    public MenuModel menu;
    public View menuView;
    public OverflowPopup overflowPopup;
    public Runnable postedOpenRunnable;
}
