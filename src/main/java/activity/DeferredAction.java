/*
 * Wraps a Runnable; the static execute runs it on the caller's thread and throws if the action is
 * null.
 */
package activity;

public final class DeferredAction {
    public final Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }

    public static void execute(DeferredAction deferredAction) {
        deferredAction.action.run();
    }
}
