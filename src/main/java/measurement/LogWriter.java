/*
 * A log channel that only passes its priority unchanged to the LogChannel constructor.
 */
package measurement;

public final class LogWriter extends LogChannel {
    public LogWriter(int priority) {
        super(priority);
    }
}
