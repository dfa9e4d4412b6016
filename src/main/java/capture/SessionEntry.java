package capture;

/** A session's entry in its owner's bookkeeping. */
public final class SessionEntry {
    public final SessionStates owner;

    public SessionEntry(SessionStates owner) {
        this.owner = owner;
    }
}
