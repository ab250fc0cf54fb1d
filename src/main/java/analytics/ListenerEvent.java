package analytics;

import util.ListenerSet;

/** An analytics event picked by kind: 14 a session event, 22 the player's release. */
public final class ListenerEvent implements ListenerSet.Event {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        if (kind == 14) {
            ((AnalyticsListener) listener).onSessionEvent();
        } else {
            ((AnalyticsListener) listener).onPlayerReleased();
        }
    }
}
