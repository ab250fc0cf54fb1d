/*
 * Pairs a weakly held network listener with a type observer, so a pending change does not keep the
 * bandwidth meter alive.
 */
package util;

import bandwidth.NetworkListener;

import java.lang.ref.WeakReference;

public final class NetworkChange {
    public final WeakReference<NetworkListener> listenerReference;
    public final NetworkTypeObserver observer;

    public NetworkChange(NetworkListener listener, NetworkTypeObserver observer) {
        this.listenerReference = new WeakReference<>(listener);
        this.observer = observer;
    }
}
