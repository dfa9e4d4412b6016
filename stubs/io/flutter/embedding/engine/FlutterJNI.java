// Stand-in for the Flutter engine's FlutterJNI (io.flutter embedding): does the plain work its callers need.
package io.flutter.embedding.engine;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.view.f_2;

/**
 * No engine runs here, so this plays the Dart side: what the platform sends is kept in
 * {@code sent} and {@code replies}; messages and replies from Dart come in through
 * handlePlatformMessage and handlePlatformMessageResponse.
 */
public class FlutterJNI {
    public interface PlatformMessageHandler {
        void handleMessageFromDart(String channel, ByteBuffer message, int replyId);

        void handlePlatformMessageResponse(int replyId, ByteBuffer reply);
    }

    /** Each entry: channel, message bytes (or null), response id (0 when no reply is wanted). */
    public final List<Object[]> sent = new ArrayList<>();
    /** Platform answers to Dart messages by reply id; null for an empty answer. */
    public final Map<Integer, byte[]> replies = new HashMap<>();
    /** Each entry: node id, action value, arguments. */
    public final List<Object[]> semanticsActions = new ArrayList<>();
    private PlatformMessageHandler handler;

    public void setPlatformMessageHandler(PlatformMessageHandler handler) {
        this.handler = handler;
    }

    private static byte[] bytes(ByteBuffer buffer, int position) {
        ByteBuffer b = buffer.duplicate();
        b.position(0).limit(position);
        byte[] out = new byte[position];
        b.get(out);
        return out;
    }

    public synchronized void dispatchPlatformMessage(String channel, ByteBuffer message, int position, int responseId) {
        sent.add(new Object[] {channel, bytes(message, position), responseId});
    }

    public synchronized void dispatchEmptyPlatformMessage(String channel, int responseId) {
        sent.add(new Object[] {channel, null, responseId});
    }

    public synchronized void invokePlatformMessageResponseCallback(int responseId, ByteBuffer message, int position) {
        replies.put(responseId, bytes(message, position));
        notifyAll();
    }

    public synchronized void invokePlatformMessageEmptyResponseCallback(int responseId) {
        replies.put(responseId, null);
        notifyAll();
    }

    /** Waits up to timeoutMs for the answer to a message from Dart (answers may come from a task queue). */
    public synchronized boolean awaitReply(int responseId, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!replies.containsKey(responseId) && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return replies.containsKey(responseId);
    }

    public void handlePlatformMessage(String channel, ByteBuffer message, int replyId) {
        handler.handleMessageFromDart(channel, message, replyId);
    }

    public void handlePlatformMessageResponse(int replyId, ByteBuffer reply) {
        handler.handlePlatformMessageResponse(replyId, reply);
    }

    public void dispatchSemanticsAction(int nodeId, f_2 action) {
        dispatchSemanticsAction(nodeId, action, null);
    }

    public synchronized void dispatchSemanticsAction(int nodeId, f_2 action, Object args) {
        semanticsActions.add(new Object[] {nodeId, action.value, args});
    }
}
