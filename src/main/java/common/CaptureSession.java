/*
 * Holds a session's state, guarded by lock, and a SessionOpener wrapping a fresh SessionHelper; a
 * new session starts UNINITIALIZED.
 */
package common;

/** A camera capture session. */
public class CaptureSession {
    public enum State {
        UNINITIALIZED, OPENING, OPENED, CLOSED, RELEASING, RELEASED
    }

    public final Object lock = new Object();
    public SessionOpener helper = new SessionOpener(new SessionHelper());
    public State state = State.UNINITIALIZED;

    public void releaseSession() {
        synchronized (lock) {
            state = State.RELEASED;
        }
    }
}
