/*
 * Encodes method calls and reply envelopes to ByteBuffers and decodes them back. decodeEnvelope
 * reports an error envelope by throwing Failure, which ReplyAdapter turns into MethodResult.error.
 */
package plugin;

import java.nio.ByteBuffer;

public interface MethodCodec {
    ByteBuffer encodeMethodCall(MethodCall call);

    MethodCall decodeMethodCall(ByteBuffer call);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    /** Returns the success value; an error envelope throws Failure. */
    Object decodeEnvelope(ByteBuffer envelope);

    /**
     * Carries an error envelope's code and details, with its message as the exception message.
     */
    final class Failure extends RuntimeException {
        public final String code;
        public final Object details;

        public Failure(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }
}
