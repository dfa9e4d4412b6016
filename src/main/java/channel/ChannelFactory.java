package channel;

import java.util.concurrent.LinkedBlockingQueue;

public final class ChannelFactory {
    private ChannelFactory() {
    }

    /** A message queue holding up to capacity elements; the overflow policy and flags are unused. */
    public static LinkedBlockingQueue<Object> create(int capacity, Object onBufferOverflow, int flags) {
        return new LinkedBlockingQueue<>(capacity);
    }
}
