/*
 * Turns a raw channel reply into a ReplyResult for the holder's callback: a list longer than one
 * means failure, a shorter list means success, and anything else is a connection error naming the
 * channel.
 */
package app.pigeon

import app.messaging.ReplyHandler

class ChannelReplyHandler(val holder: CallbackHolder, val channelName: String, val variant: Int) : ReplyHandler {
  @Suppress("UNCHECKED_CAST")
  override fun reply(result: Any?) {
    // Every variant handles the reply the same way.
    val callback = holder.callback
    if (result is List<*>) {
      if (result.size > 1) {
        // Elements 0, 1 and 2 become the PlatformError's three strings, and only the third may be
        // null.
        callback.invoke(ReplyResult(Result.failure<Unit>(PlatformError(result[0] as String, result[1] as String, result[2] as String?))))
      } else {
        callback.invoke(ReplyResult(Unit))
      }
    } else {
      callback.invoke(ReplyResult(Result.failure<Unit>(PlatformError("channel-error",  "Unable to establish connection on channel: '$channelName'.", ""))))
    }
  }
}
