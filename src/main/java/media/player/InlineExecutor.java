/*
 * Executor whose behavior is fixed by mode: mode 0 drops every task without running it, and any
 * other mode runs it at once on the calling thread.
 */
package media.player;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public final int mode;

    public InlineExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        if (mode == 0) {
            discard(runnable);
        } else {
            runnable.run();
        }
    }

    // Discards the task.
    private final void discard(Runnable runnable) {
    }
}
