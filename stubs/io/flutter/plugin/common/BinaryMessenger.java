// Stand-in for the Flutter engine's messenger: bytes on a named channel, with a reply.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Takes the reply's bytes; null when none came. */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
