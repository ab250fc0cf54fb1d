/*
 * Makes elapsed-realtime event stamps and forwards events to its listener set; each factory call
 * returns a new stamp taken at that moment.
 */
package analytics;

import util.ListenerSet;

public final class AnalyticsCollector {
    public final ListenerSet listeners = new ListenerSet();

    public EventTime createCurrentEventTime() {
        return new EventTime();
    }

    public EventTime createReadingEventTime() {
        return new EventTime();
    }

    public void sendEvent(EventTime eventTime, int eventFlag, ListenerSet.Event event) {
        listeners.sendEvent(eventFlag, event);
    }
}
