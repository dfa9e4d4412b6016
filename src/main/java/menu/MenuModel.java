/*
 * A MenuBuilder that carries a MenuCallback field for mode changes.
 */
package menu;

public class MenuModel extends MenuBuilder {
    public MenuCallback callback;
}
