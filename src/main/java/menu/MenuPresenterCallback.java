/*
 * Presenter callback for opening submenus and closing menus.
 */
package menu;

public interface MenuPresenterCallback {
    boolean onOpenSubMenu(MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
}
