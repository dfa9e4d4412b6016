/*
 * Routes a decoded method call to a MethodCallHandler and turns its outcome into a reply: success
 * and error become encoded envelopes, and notImplemented becomes a null reply. A RuntimeException
 * thrown synchronously is logged with the channel's name and answered with an error envelope with
 * the code error.
 */
package methods;

import java.nio.ByteBuffer;

import android.util.Log;

import app.bridge.DynamicHolder;
import callbacks.MethodResult;
import plugin.BinaryMessenger;
import plugin.MethodCallHandler;
import plugin.MethodCodec;

/** Decodes an incoming method call, calls the handler and encodes its result as an envelope. */
public final class IncomingCallHandler implements BinaryMessenger.BinaryMessageHandler {
    private final DynamicHolder channel;
    private final MethodCallHandler handler;

    public IncomingCallHandler(DynamicHolder channel, MethodCallHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
        // Cast on every call, so the holder's tertiary slot must hold a MethodCodec before calls
        // arrive.
        MethodCodec codec = (MethodCodec) channel.tertiary;
        try {
            // The result methods may be called later from the handler, after this try block has
            // exited, so exceptions they throw are not turned into error envelopes.
            handler.onMethodCall(codec.decodeMethodCall(message), new MethodResult() {
                @Override
                public void success(Object result) {
                    reply.reply(codec.encodeSuccessEnvelope(result));
                }

                @Override
                public void error(String code, String msg, Object details) {
                    reply.reply(codec.encodeErrorEnvelope(code, msg, details));
                }

                @Override
                public void notImplemented() {
                    // A null reply marks an unimplemented method, as distinct from an encoded
                    // error envelope.
                    reply.reply(null);
                }
            });
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + channel.secondary, "Failed to handle method call", e);
            // The exception message can be null; it is passed to the codec unchanged.
            reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
        }
    }
}
