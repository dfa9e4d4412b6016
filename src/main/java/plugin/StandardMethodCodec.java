/*
 * Frames method calls and their reply envelopes on top of StandardMessageCodec, reusing its
 * writeValue, readValue and toBuffer so every payload shares one value format. A call is two
 * values back to back. A reply is one envelope byte followed by values. Both decoders set
 * little-endian order on the given buffer and reject trailing bytes.
 */
package plugin;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Method calls as method name then arguments; envelopes as 0 then the result, or 1 then code, message, details. */
public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(StandardMessageCodec.INSTANCE);
    private final StandardMessageCodec messageCodec;

    public StandardMethodCodec(StandardMessageCodec messageCodec) {
        this.messageCodec = messageCodec;
    }

    private ByteBuffer encode(int envelope, Object... values) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // A negative envelope writes no leading byte, which is why method calls pass -1.
        if (envelope >= 0) {
            stream.write(envelope);
        }
        for (Object v : values) {
            // The values go back to back into one stream, so the alignment offsets also count the
            // envelope byte.
            messageCodec.writeValue(stream, v);
        }
        return StandardMessageCodec.toBuffer(stream);
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall call) {
        return encode(-1, call.method, call.arguments);
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer call) {
        call.order(ByteOrder.LITTLE_ENDIAN);
        Object method = messageCodec.readValue(call);
        Object arguments = messageCodec.readValue(call);
        // The method name must decode to a String with nothing left over, while the arguments may
        // be any value, null included.
        if (method instanceof String && !call.hasRemaining()) {
            return new MethodCall((String) method, 0, arguments);
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(0, result);
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        // An error becomes byte 1 followed by the code, message and details, each as a tagged
        // value; a null message is written as tag 0.
        return encode(1, code, message, details);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        // The flag is read before anything else, so an empty buffer throws
        // BufferUnderflowException.
        byte flag = envelope.get();
        if (flag == 0) {
            Object result = messageCodec.readValue(envelope);
            if (!envelope.hasRemaining()) {
                return result;
            }
        } else if (flag == 1) {
            Object code = messageCodec.readValue(envelope);
            Object message = messageCodec.readValue(envelope);
            Object details = messageCodec.readValue(envelope);
            // A well-formed error is thrown as Failure, and the message may be null. Any other
            // flag, wrong value types or leftover bytes fall through to the corrupted error.
            if (code instanceof String && (message == null || message instanceof String) && !envelope.hasRemaining()) {
                throw new Failure((String) code, (String) message, details);
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }
}
