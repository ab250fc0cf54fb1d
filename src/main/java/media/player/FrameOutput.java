/*
 * Marker interface with no methods for a frame output target.
 */
package media.player;

public interface FrameOutput {
}
