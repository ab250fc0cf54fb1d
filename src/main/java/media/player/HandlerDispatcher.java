package media.player;

import analytics.EventRunnable;

import android.os.Handler;

import java.util.Objects;

import model.VideoSize;

import playback.ComponentListener;
import playback.DecoderCounters;

public final class HandlerDispatcher {
    public final ComponentListener listener;
    public final Handler handler;

    /**
     * With variant 1 both arguments are kept as given, without checks, so a listener may sit
     * beside a null handler.
     */
    public HandlerDispatcher(Handler handler, ComponentListener listener, int variant) {
        switch (variant) {
            case 1:
                this.handler = handler;
                this.listener = listener;
                return;
            default:
                // A listener needs a handler to be called on; without a listener the handler is dropped.
                if (listener != null) {
                    Objects.requireNonNull(handler);
                } else {
                    handler = null;
                }
                this.handler = handler;
                this.listener = listener;
                return;
        }
    }

    public void postEvent(DecoderCounters counters) {
        // Makes the latest counter values visible to the handler thread.
        synchronized (counters) {
        }
        Handler handler = this.handler;
        // Without a handler the event is dropped, never run on the calling thread.
        if (handler != null) {
            handler.post(new EventRunnable(4, this, counters));
        }
    }

    public void postMessage(VideoSize videoSize) {
        Handler handler = this.handler;
        // Same rule: no handler, no delivery.
        if (handler != null) {
            handler.post(new DispatchRunnable(2, this, videoSize));
        }
    }
}
