package util;

/** Internal assertions: a failed one throws AssertionError with the formatted message. */
public class Checks {
    public static AssertionError fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    public static void hardAssert(String format, boolean condition, Object... args) {
        if (!condition) {
            fail(format, args);
        }
    }
}
