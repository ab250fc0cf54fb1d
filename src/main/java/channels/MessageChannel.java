/*
 * Sends a message on a named channel: the codec encodes it, the messenger delivers it, and the
 * reply is decoded before it reaches the handler.
 */
package channels;

import app.messaging.ReplyHandler;

import codec.MessageCodec;

import io.flutter.plugin.common.BinaryMessenger;

public final class MessageChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;

    // Nothing here reads the task queue or the int, the caller's defaults mask.
    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue, int defaults) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, ReplyHandler handler) {
        // A null reply reaches the handler as whatever the codec decodes from null, which is null
        // for StandardMessageCodec.
        messenger.send(name, codec.encodeMessage(message), reply -> handler.reply(codec.decodeMessage(reply)));
    }
}
