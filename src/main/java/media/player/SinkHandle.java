/*
 * Holds a fixed reference to the sink controller it wraps.
 */
package media.player;

public final class SinkHandle {
    public final SinkController controller;

    public SinkHandle(SinkController controller) {
        this.controller = controller;
    }
}
