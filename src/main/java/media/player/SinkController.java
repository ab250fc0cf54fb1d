/*
 * Holds the sink listener that receives frame and end-of-stream callbacks.
 */
package media.player;

public final class SinkController {
    public final SinkListener listener;

    public SinkController(SinkListener listener) {
        this.listener = listener;
    }
}
