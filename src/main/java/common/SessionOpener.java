/*
 * Holds the delegate it was built with; CaptureSession passes in a SessionHelper.
 */
package common;

public final class SessionOpener {
    public final Object delegate;

    public SessionOpener(Object delegate) {
        this.delegate = delegate;
    }
}
