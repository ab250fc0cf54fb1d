/*
 * Marker interface with no methods for output callbacks.
 */
package media.player;

public interface OutputListener {
}
