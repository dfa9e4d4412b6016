package fragments;

/** A request a fragment launched, waiting for its result. */
public final class LaunchedFragment {
    public final String who;

    public LaunchedFragment(String who) {
        this.who = who;
    }
}
