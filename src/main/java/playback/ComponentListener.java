/*
 * Copies decoder counters and video size onto the player's fields; the dispatcher's posted
 * runnables call it, so the writes happen on the handler's thread.
 */
package playback;

import model.VideoSize;

public final class ComponentListener {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }

    public void onVideoEnabled(DecoderCounters counters) {
        player.videoDecoderCounters = counters;
    }

    public void onVideoSizeChanged(VideoSize videoSize) {
        player.videoSize = videoSize;
    }
}
