/*
 * Checked exception that a message target may throw from handleMessage.
 */
package playback;

public final class PlayerException extends Exception {
}
