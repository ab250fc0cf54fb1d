/*
 * Adapts a channel reply to a callback by building a ChannelReplyHandler for the
 * removeStrongReference channel, passing the stored kind.
 */
package callbacks;

import app.pigeon.CallbackHolder;
import app.pigeon.ChannelReplyHandler;

import kotlin.jvm.functions.Function1;

/** Kind 19 takes the reply to a removeStrongReference message by the channel's rules. */
public final class ReplyHandler implements app.messaging.ReplyHandler {
    public final int kind;
    public final Object payload;

    public ReplyHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void reply(Object result) {
        // The payload must be a Function1 that takes a ReplyResult, or this cast fails when the
        // reply arrives.
        new ChannelReplyHandler(new CallbackHolder((Function1) payload), "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", kind).reply(result);
    }
}
