/*
 * Converts messages to and from byte buffers for channel transport.
 */
package codec;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
