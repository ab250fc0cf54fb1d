package app.pigeon

/** A reply: Unit on success, or a failed Result holding the error. */
class ReplyResult(val value: Any?) {
  val error: Throwable?
    get() = (value as? Result<*>)?.exceptionOrNull()
}
