/*
 * Base task holding the end icon delegate it acts on.
 */
package endicon;

public class EndIconTask {
    public final EndIconDelegate delegate;

    public EndIconTask(EndIconDelegate delegate) {
        this.delegate = delegate;
    }
}
