package common;

/** The precondition checks under the name some callers use. */
public final class Preconditions extends checks.Checks {
    private Preconditions() {
    }
}
