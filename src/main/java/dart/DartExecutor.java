/*
 * Routes platform messages both ways. send hands outgoing bytes to FlutterJNI under a reply id,
 * and the id's callback waits in pendingReplies until handlePlatformMessageResponse takes it out.
 * handleMessageFromDart finds the channel's handler and queue, runs the handler directly or on
 * that queue, and answers through the same reply id.
 */
package dart;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import android.util.Log;

import app.messaging.Messenger;
import app.tasks.TaskQueue;
import io.flutter.embedding.engine.FlutterJNI;

/** The project's messenger: hands outgoing messages to the engine and delivers incoming ones to the channel's handler. */
public final class DartExecutor implements Messenger, FlutterJNI.PlatformMessageHandler {
    private final FlutterJNI flutterJNI;
    /**
     * Each value is a pair of handler and queue; a null queue means delivery on the calling
     * thread.
     */
    private final Map<String, Object[]> handlers = new ConcurrentHashMap<>();
    private final Map<Integer, BinaryReply> pendingReplies = new ConcurrentHashMap<>();
    /**
     * Starts at 1 so reply ids stay distinct from 0, which send uses when there is no callback.
     */
    private final AtomicInteger nextReplyId = new AtomicInteger(1);

    public DartExecutor(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
        // Registering here is what routes incoming messages and responses to this object.
        flutterJNI.setPlatformMessageHandler(this);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        int replyId = 0;
        if (callback != null) {
            replyId = nextReplyId.getAndIncrement();
            pendingReplies.put(replyId, callback);
        }
        if (message == null) {
            flutterJNI.dispatchEmptyPlatformMessage(channel, replyId);
        } else {
            // Only the bytes up to the buffer's limit are sent.
            flutterJNI.dispatchPlatformMessage(channel, message, message.limit(), replyId);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        setMessageHandlerOnQueue(channel, handler, null);
    }

    @Override
    public void setMessageHandlerOnQueue(String channel, BinaryMessageHandler handler, PriorityHint queue) {
        // A null handler unregisters the channel, after which its messages get empty replies.
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, new Object[] {handler, queue});
        }
    }

    @Override
    public TaskQueue createTaskQueue() {
        return new TaskQueue();
    }

    @Override
    public void handleMessageFromDart(String channel, ByteBuffer message, int replyId) {
        Object[] entry = handlers.get(channel);
        if (entry == null) {
            flutterJNI.invokePlatformMessageEmptyResponseCallback(replyId);
            return;
        }
        // A null reply becomes an empty response; otherwise the bytes up to the reply's limit go
        // back.
        Runnable delivery = () -> {
            try {
                ((BinaryMessageHandler) entry[0]).onMessage(message, reply -> {
                    if (reply == null) {
                        flutterJNI.invokePlatformMessageEmptyResponseCallback(replyId);
                    } else {
                        flutterJNI.invokePlatformMessageResponseCallback(replyId, reply, reply.limit());
                    }
                });
            } catch (RuntimeException e) {
                // A handler that throws still answers the engine with an empty response, so the
                // Dart side is not left waiting.
                Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
                flutterJNI.invokePlatformMessageEmptyResponseCallback(replyId);
            }
        };
        if (entry[1] == null) {
            delivery.run();
        } else {
            ((PriorityHint) entry[1]).execute(delivery);
        }
    }

    @Override
    public void handlePlatformMessageResponse(int replyId, ByteBuffer reply) {
        BinaryReply callback = pendingReplies.remove(replyId);
        // An unknown or already used id is ignored.
        if (callback != null) {
            callback.reply(reply);
        }
    }
}
