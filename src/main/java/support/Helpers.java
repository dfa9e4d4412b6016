package support;

import java.util.Queue;

public final class Helpers {
    private Helpers() {
    }

    public static String concat(String a, String b) {
        return a.concat(b);
    }

    /** Runs every task waiting in the queue, in order. */
    public static void flush(Object queue) {
        Runnable task;
        while ((task = (Runnable) ((Queue) queue).poll()) != null) {
            task.run();
        }
    }
}
