/*
 * Receives a decoded reply; MessageChannel.send calls it with the codec's result.
 */
package app.messaging;

public interface ReplyHandler {
    void reply(Object result);
}
