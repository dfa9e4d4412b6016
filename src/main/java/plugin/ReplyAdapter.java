/*
 * Bridges a raw BinaryReply to a typed callback, choosing how to decode by kind. Kind 0 hands the
 * whole decoded message to a Reply. Any other kind treats the bytes as a method envelope and maps
 * the outcome to success, error or notImplemented on a MethodResult. No exception leaves reply,
 * because failures are logged instead.
 */
package plugin;

import java.nio.ByteBuffer;

import android.util.Log;

import app.bridge.DynamicHolder;
import callbacks.MethodResult;

/** Decodes a reply with the channel's codec (tertiary) for a Reply (kind 0) or a MethodResult (kind 1). */
public final class ReplyAdapter implements BinaryMessenger.BinaryReply {
    private final int kind;
    private final DynamicHolder channel;
    private final Object callback;

    public ReplyAdapter(DynamicHolder channel, Reply reply) {
        this(0, channel, reply);
    }

    public ReplyAdapter(int kind, DynamicHolder channel, Object callback) {
        this.kind = kind;
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void reply(ByteBuffer reply) {
        try {
            if (kind == 0) {
                ((Reply) callback).reply(((MessageCodec) channel.tertiary).decodeMessage(reply));
                return;
            }
            MethodResult result = (MethodResult) callback;
            // A null buffer is reported as notImplemented before any decoding, whereas for kind 0
            // a null buffer goes to the codec as it is.
            if (reply == null) {
                result.notImplemented();
                return;
            }
            try {
                result.success(((MethodCodec) channel.tertiary).decodeEnvelope(reply));
            } catch (MethodCodec.Failure e) {
                result.error(e.code, e.getMessage(), e.details);
            }
        } catch (RuntimeException e) {
            // Any RuntimeException is logged under the tag Channel# plus channel.secondary and
            // swallowed. This covers a callback or codec of the wrong type as well as an exception
            // thrown by the callback itself.
            Log.e("Channel#" + channel.secondary, "Failed to handle reply", e);
        }
    }
}
