/*
 * Turns messages into byte buffers and back through object streams, and wraps any stream failure
 * in IllegalArgumentException.
 */
package codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

/** Encodes serializable messages (lists, numbers, strings, null) with Java serialization. */
public final class StandardMessageCodec implements MessageCodec {
    @Override
    public ByteBuffer encodeMessage(Object message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(message);
        } catch (IOException e) {
            // A non-serializable message fails here, because writeObject throws
            // NotSerializableException, which is an IOException.
            throw new IllegalArgumentException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        // A null buffer, such as an absent reply, decodes to null instead of failing.
        if (message == null) {
            return null;
        }
        // Copies only the remaining bytes and moves the buffer's position to its limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
