/*
 * Checked exception that carries a message and the underlying cause.
 */
package mlkit;

public final class MlKitTaskException extends Exception {
    public MlKitTaskException(String message, Throwable cause) {
        super(message, cause);
    }
}
