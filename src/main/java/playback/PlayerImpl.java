/*
 * Holds player state that listeners and deferred tasks write: the video output, decoder counters,
 * video size, the audio session holder and the last command received.
 */
package playback;

import analytics.AnalyticsCollector;

import android.content.Context;
import android.os.Handler;

import model.VideoSize;

import util.HandlerWrapper;
import util.ListenerSet;
import util.StateHolder;

public final class PlayerImpl {
    public final Context context;
    public final AnalyticsCollector analyticsCollector;
    public final ListenerSet listeners = new ListenerSet();
    public final StateHolder audioSessionState;
    public Object videoOutput;
    public DecoderCounters videoDecoderCounters;
    public VideoSize videoSize;
    /**
     * -1 means no command has arrived yet; the noisy-event test checks that it stays -1.
     */
    public int lastCommand = -1;
    public boolean lastCommandFlag;

    public PlayerImpl(Context context, AnalyticsCollector analyticsCollector, Handler handler) {
        this.context = context;
        this.analyticsCollector = analyticsCollector;
        // The session starts at 0 and is published through the given handler's thread.
        this.audioSessionState = new StateHolder(0, new HandlerWrapper(handler));
    }

    public void handleCommand(int command, boolean flag) {
        lastCommand = command;
        lastCommandFlag = flag;
    }
}
