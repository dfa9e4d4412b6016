/*
 * Connects a binary channel to a MessageHandler. For each message it takes the codec from the
 * channel holder, decodes the message for the handler, then encodes the handler's reply and sends
 * it back. A RuntimeException during decoding or handling is logged under the channel's name and
 * answered with a null reply.
 */
package messaging;

import java.nio.ByteBuffer;

import android.util.Log;

import app.bridge.DynamicHolder;
import plugin.BinaryMessenger;
import plugin.MessageCodec;
import plugin.MessageHandler;

/** Decodes an incoming message with the channel's codec, calls the handler and encodes its answer. */
public final class IncomingMessageHandler implements BinaryMessenger.BinaryMessageHandler {
    private final DynamicHolder channel;
    private final MessageHandler handler;

    public IncomingMessageHandler(DynamicHolder channel, MessageHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply callback) {
        // The cast happens on every message, so the holder's tertiary slot must hold a
        // MessageCodec by the time messages arrive.
        MessageCodec codec = (MessageCodec) channel.tertiary;
        try {
            // The reply lambda may run after onMessage returns, and an exception thrown then is
            // not caught by this block.
            handler.onMessage(codec.decodeMessage(message), reply -> callback.reply(codec.encodeMessage(reply)));
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + channel.secondary, "Failed to handle message", e);
            callback.reply(null);
        }
    }
}
