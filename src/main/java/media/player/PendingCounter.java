/*
 * Holds a mutable count of pending items, starting at the constructor's value.
 */
package media.player;

public final class PendingCounter {
    public int pendingCount;

    public PendingCounter(int pendingCount) {
        this.pendingCount = pendingCount;
    }
}
