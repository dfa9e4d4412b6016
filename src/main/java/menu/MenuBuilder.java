/*
 * Minimal menu that is its own root; close() only records the close and ignores its argument.
 */
package menu;

public class MenuBuilder {
    public boolean closed;

    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        closed = true;
    }
}
