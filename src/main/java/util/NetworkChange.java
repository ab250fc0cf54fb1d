package util;

import java.lang.ref.WeakReference;

public final class NetworkChange {
    public final WeakReference<Object> listenerReference;
    public final NetworkTypeObserver observer;

    public NetworkChange(Object listener, NetworkTypeObserver observer) {
        this.listenerReference = new WeakReference<>(listener);
        this.observer = observer;
    }
}
