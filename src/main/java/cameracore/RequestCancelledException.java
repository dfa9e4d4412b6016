/*
 * An unchecked exception for a cancelled request that keeps the underlying cause.
 */
package cameracore;

public final class RequestCancelledException extends RuntimeException {
    public RequestCancelledException(String message, Throwable cause) {
        super(message, cause);
    }
}
