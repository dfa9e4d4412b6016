package menu;

/** A submenu opened from an item of its parent menu. */
public final class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;
    public final Object menuItem;

    public SubMenuBuilder(MenuBuilder parentMenu, Object menuItem) {
        this.parentMenu = parentMenu;
        this.menuItem = menuItem;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
