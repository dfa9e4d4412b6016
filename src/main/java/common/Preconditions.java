package common;

import checks.Checks;

/** The precondition checks under the name some callers use; Checks does the work. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        return Checks.checkNotNull(value);
    }

    public static String checkNotEmpty(String value) {
        return Checks.checkNotEmpty(value);
    }
}
