/*
 * Callbacks for a sink's first rendered frame, dropped frames and end of stream.
 */
package media.player;

public interface SinkListener {
    void onFirstFrameRendered();

    void onFrameDropped();

    void onEndOfStream();
}
