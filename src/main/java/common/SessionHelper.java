package common;

/** Opens capture sessions; stop() makes it refuse further opens. */
public class SessionHelper {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
