/*
 * Static precondition helpers that throw on failure and otherwise return the checked value, so a
 * call can wrap an assignment.
 */
package checks;

import android.text.TextUtils;

public class Checks {
    /**
     * Protected so that subclasses such as ErrorReporter and Preconditions can reuse the helpers
     * under other names.
     */
    protected Checks() {
    }

    public static String notEmpty(String value) {
        // TextUtils.isEmpty is true for null and for a zero-length string; a string of only
        // whitespace passes.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        return notEmpty(value);
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkMainThread() {
        // A thread without a looper has a null myLooper, so it fails this check too.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static <T> T notNull(T value) {
        return checkNotNull(value);
    }

    public static void state(String message, boolean expression) {
        checkState(message, expression);
    }

    public static void state(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static strings.ToStringHelper toStringHelper(Object self) {
        // The helper is labelled with the runtime class's simple name, not the declared type.
        return new strings.ToStringHelper(self.getClass().getSimpleName());
    }
}
