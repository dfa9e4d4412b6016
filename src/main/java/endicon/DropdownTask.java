/*
 * An end icon task whose delegate is a dropdown menu delegate.
 */
package endicon;

public final class DropdownTask extends EndIconTask {
    public DropdownTask(DropdownMenuDelegate delegate) {
        super(delegate);
    }
}
