/*
 * Converts one object to and from a ByteBuffer for channel messages.
 */
package plugin;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
