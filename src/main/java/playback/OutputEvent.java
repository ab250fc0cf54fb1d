/*
 * Carries a first-frame notice, with its event time, output and render time, to each analytics
 * listener in a set.
 */
package playback;

import analytics.AnalyticsListener;
import analytics.EventTime;

import util.ListenerSet;

public final class OutputEvent implements ListenerSet.Event {
    public final EventTime eventTime;
    public final Object output;
    public final long renderTimeMs;

    public OutputEvent(EventTime eventTime, Object output, long renderTimeMs) {
        this.eventTime = eventTime;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }

    /**
     * Each listener in the set must be an AnalyticsListener, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }
}
