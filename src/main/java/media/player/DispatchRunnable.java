package media.player;

import model.VideoSize;

/** Kind 2, the one the dispatcher posts, delivers a video size to its listener. */
public final class DispatchRunnable implements Runnable {
    public final HandlerDispatcher dispatcher;
    public final VideoSize videoSize;

    public DispatchRunnable(int kind, HandlerDispatcher dispatcher, VideoSize videoSize) {
        this.dispatcher = dispatcher;
        this.videoSize = videoSize;
    }

    @Override
    public final void run() {
        dispatcher.listener.onVideoSizeChanged(videoSize);
    }
}
