/*
 * A message for a target, with a processed flag that waiting threads can watch through this
 * object's monitor.
 */
package playback;

public final class PlayerMessage {
    public final Target target;
    public final int type;
    public final Object payload;
    public boolean isProcessed;
    public boolean isDelivered;

    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerException;
    }

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean isDelivered) {
        // The OR keeps isDelivered true once any call has set it.
        this.isDelivered |= isDelivered;
        isProcessed = true;
        notifyAll();
    }
}
