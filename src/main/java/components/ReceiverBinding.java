/*
 * Registers a receiver for the audio-becoming-noisy broadcast while enabled; the flag makes
 * repeated calls with the same value do nothing, so the receiver is never registered twice at
 * once.
 */
package components;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

import media.player.DeferredTask;

import playback.ComponentListener;

import system.StateReceiver;

public final class ReceiverBinding {
    public final Context context;
    public final StateReceiver receiver;
    public boolean receiverRegistered;

    public ReceiverBinding(Context context, ComponentListener listener, Handler handler) {
        this.context = context;
        this.receiver = new StateReceiver(this, listener, handler);
    }

    public void setEnabled(boolean enabled) {
        if (enabled && !receiverRegistered) {
            context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            receiverRegistered = true;
        } else if (!enabled && receiverRegistered) {
            // The flag is cleared before the deferred task runs, so a noisy event that is already
            // posted can find the binding disabled.
            receiverRegistered = false;
            new DeferredTask(11, this).run();
        }
    }
}
