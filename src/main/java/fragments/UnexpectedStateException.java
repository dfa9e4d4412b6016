/*
 * IllegalStateException with the fixed message "Unexpected state".
 */
package fragments;

public final class UnexpectedStateException extends IllegalStateException {
    public UnexpectedStateException() {
        super("Unexpected state");
    }
}
