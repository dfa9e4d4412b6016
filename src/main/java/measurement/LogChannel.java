/*
 * Formats a message with any number of arguments and prints it through android.util.Log at the
 * channel's fixed priority under tag "FA". Every named variant forwards to write and differs only
 * in argument order. The one-argument forms take the value first and the message second; the two-
 * and three-argument forms take the message first.
 */
package measurement;

import android.util.Log;

/** Writes a message and its arguments to android.util.Log under the measurement tag. */
public class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public final void log(String m) {
        write(m);
    }

    public final void log(Object a, String m) {
        write(m, a);
    }

    public final void log(String m, Object a, Object b) {
        write(m, a, b);
    }

    public final void logValue(Object a, String m) {
        write(m, a);
    }

    public final void logArg(Object a, String m) {
        write(m, a);
    }

    public final void logException(Throwable e, String m) {
        write(m, e);
    }

    public final void logValues(String m, Object a, Object b) {
        write(m, a, b);
    }

    public final void logTwoArgs(String m, Object a, Object b) {
        write(m, a, b);
    }

    public final void logPair(String m, Object a, Object b) {
        write(m, a, b);
    }

    public final void logTriple(String m, Object a, Object b, Object c) {
        write(m, a, b, c);
    }

    public final void logThreeArgs(String m, Object a, Object b, Object c) {
        write(m, a, b, c);
    }

    public void write(String m, Object... args) {
        // String.valueOf turns a null message into "null" instead of throwing.
        StringBuilder sb = new StringBuilder(String.valueOf(m));
        String sep = ": ";
        for (Object a : args) {
            // For example, write("Upload", 200, null) prints "Upload: 200, null". The first
            // argument follows a colon, and the rest follow commas.
            sb.append(sep).append(a);
            sep = ", ";
        }
        // Log.println writes without consulting Log.isLoggable, so no per-tag level filtering
        // happens here.
        Log.println(priority, "FA", sb.toString());
    }
}
