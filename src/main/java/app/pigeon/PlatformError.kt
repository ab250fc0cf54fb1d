/*
 * An error with a code, message and details; the message also becomes the Throwable's message.
 */
package app.pigeon

class PlatformError(val code: String, override val message: String, val details: Any?) : Throwable(message)
