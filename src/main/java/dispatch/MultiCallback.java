package dispatch;

import java.util.Map;
import java.util.function.BiConsumer;

import android.util.Log;

import app.bridge.DynamicHolder;
import futures.ResultCallback;
import plugin.MessageHandler;
import plugin.Reply;
import processing.SurfaceProcessor;

/**
 * Kind 9: hands a processing node's (kind 3) surface output to its processor. Kind 26: the
 * accessibility channel's (kind 21) parser, which gives the message's type and value to the
 * handler in the channel's tertiary.
 */
public final class MultiCallback implements ResultCallback, MessageHandler {
    private final DynamicHolder owner;
    private final int kind;

    public MultiCallback(DynamicHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object output) {
        ((SurfaceProcessor) owner.primary).onOutputSurface(output);
    }

    @Override
    public void onFailure(Throwable t) {
        Log.w("SurfaceProcessorNode", "Downstream node failed to provide Surface.", t);
    }

    @Override
    public void onMessage(Object message, Reply reply) {
        BiConsumer handler = (BiConsumer) owner.tertiary;
        if (handler == null) {
            reply.reply(null);
            return;
        }
        Map m = (Map) message;
        String type = (String) m.get("type");
        Map data = (Map) m.get("data");
        Object value = "announce".equals(type) || "tooltip".equals(type) ? (data == null ? null : data.get("message")) : m.get("nodeId");
        if (value != null) {
            handler.accept(type, value);
        }
        reply.reply(null);
    }
}
