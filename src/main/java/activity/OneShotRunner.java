/*
 * Holds one pending Runnable in a public field that can be reassigned.
 */
package activity;

public final class OneShotRunner {
    public Runnable pendingRunnable;

    public OneShotRunner(Runnable pendingRunnable) {
        this.pendingRunnable = pendingRunnable;
    }
}
