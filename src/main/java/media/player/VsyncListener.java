/*
 * Records the frame time of the latest vsync the Choreographer delivers; the field stays zero
 * until the first callback.
 */
package media.player;

import android.view.Choreographer;

public final class VsyncListener implements Choreographer.VsyncCallback {
    public final Choreographer choreographer;
    public long frameTimeNanos;

    public VsyncListener(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public void onVsync(Choreographer.FrameData data) {
        frameTimeNanos = data.getFrameTimeNanos();
    }
}
