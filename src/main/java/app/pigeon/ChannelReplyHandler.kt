package app.pigeon

import app.messaging.ReplyHandler
import com.google.android.gms.internal.play_billing.t0_2

class ChannelReplyHandler(val holder: CallbackHolder, val channelName: String, val variant: Int) : ReplyHandler {
  @Suppress("UNCHECKED_CAST")
  override fun reply(result: Any?) {
    // Every variant handles the reply the same way.
    val callback = holder.callback
    if (result is List<*>) {
      // A list with more than one element is an error: code, message, then nullable details.
      if (result.size > 1) {
        callback.invoke(ReplyResult(t0_2.g(PlatformError(result[0] as String, result[1] as String, result[2] as String?))))
      } else {
        callback.invoke(ReplyResult(Unit))
      }
    } else {
      // Any non-list reply, null included, is reported as a connection error.
      callback.invoke(ReplyResult(t0_2.g(PlatformError("channel-error",  "Unable to establish connection on channel: '$channelName'.", ""))))
    }
  }
}
