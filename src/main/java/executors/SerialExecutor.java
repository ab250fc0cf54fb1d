/*
 * Adds each runnable to a concurrent queue, then submits a deferred task built on this executor to
 * the wrapped executor; the queue and the running flag are the state that task shares.
 */
package executors;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import media.player.DeferredTask;

public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean running = new AtomicBoolean();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        queue.add(runnable);
        executor.execute(new DeferredTask(3, this));
    }
}
