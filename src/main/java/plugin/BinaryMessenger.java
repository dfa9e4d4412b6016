/*
 * Moves raw ByteBuffer messages over named channels. send posts a message along with a callback
 * for the raw reply, handlers are registered per channel and answer through a BinaryReply, and the
 * queue variant also takes a PriorityHint.
 */
package plugin;

import java.nio.ByteBuffer;

import dart.PriorityHint;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    void setMessageHandlerOnQueue(String channel, BinaryMessageHandler handler, PriorityHint queue);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
