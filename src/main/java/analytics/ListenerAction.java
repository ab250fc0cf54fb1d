package analytics;

import util.ListenerSet;

/** Kind 16 tells an analytics listener that events were sent. */
public final class ListenerAction implements ListenerSet.Event {
    public ListenerAction(int kind) {
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onEvents();
    }
}
