/*
 * Player-level callback for the first rendered frame, sent without event details.
 */
package playback;

public interface PlayerListener {
    void onRenderedFirstFrame();
}
