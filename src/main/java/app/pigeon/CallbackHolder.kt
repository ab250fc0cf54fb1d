/*
 * Wraps a reply callback that takes a ReplyResult and returns Unit.
 */
package app.pigeon

class CallbackHolder(val callback: (ReplyResult) -> Unit)
