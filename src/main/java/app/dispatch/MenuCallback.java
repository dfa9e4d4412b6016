/*
 * A callback that is handed a MenuModel through onUpdate.
 */
package app.dispatch;

public interface MenuCallback {
    void onUpdate(MenuModel update);
}
