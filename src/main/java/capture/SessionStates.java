package capture;

import common.CaptureSession;
import java.util.ArrayList;
import java.util.List;

/** The sessions whose state change reached their owner, in order. */
public final class SessionStates {
    public final List<CaptureSession> transitioned = new ArrayList<>();

    public static void forward(SessionStates owner, CaptureSession session) {
        synchronized (owner) {
            owner.transitioned.add(session);
        }
    }
}
