/*
 * Runnable that reports a frame event to the owner controller's listener: mode 0 reports the first
 * rendered frame, and any other mode reports a dropped frame.
 */
package media.player;

public final class DeferredCallback implements Runnable {
    public final int mode;
    public final SinkHandle owner;

    public DeferredCallback(SinkHandle owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            this.owner.controller.listener.onFirstFrameRendered();
        } else {
            this.owner.controller.listener.onFrameDropped();
        }
    }
}
