package analytics;

import media.player.HandlerDispatcher;

import playback.DecoderCounters;

/** Kind 4, the one the dispatcher posts, delivers decoder counters to its listener. */
public final class EventRunnable implements Runnable {
    public final HandlerDispatcher dispatcher;
    public final DecoderCounters counters;

    public EventRunnable(int kind, HandlerDispatcher dispatcher, DecoderCounters counters) {
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        dispatcher.listener.onVideoEnabled(counters);
    }
}
