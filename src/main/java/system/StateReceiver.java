/*
 * Filters broadcasts for the audio-becoming-noisy action and posts the response to a handler
 * instead of acting inside onReceive.
 */
package system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

import components.ReceiverBinding;

import media.player.DeferredTask;

import playback.ComponentListener;

public final class StateReceiver extends BroadcastReceiver {
    public final ReceiverBinding manager;
    public final ComponentListener listener;
    public final Handler handler;

    public StateReceiver(ReceiverBinding manager, ComponentListener listener, Handler handler) {
        this.manager = manager;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            // Posting moves the work to the handler's thread, so the binding may be disabled
            // before the work runs.
            handler.post(new DeferredTask(12, this));
        }
    }
}
