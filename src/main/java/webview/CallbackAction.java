package webview;

import playback.PlayerListener;

import util.ListenerSet;

/** Kind 27 tells a player listener that the first frame was rendered. */
public final class CallbackAction implements ListenerSet.Event {
    public CallbackAction(int kind) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener) listener).onRenderedFirstFrame();
    }
}
