package util;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

    public interface Event {
        void invoke(Object listener);
    }

    public void sendEvent(int eventFlag, Event event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }

    // Once released the set is empty, so later events reach nobody.
    public void release() {
        listeners.clear();
    }
}
