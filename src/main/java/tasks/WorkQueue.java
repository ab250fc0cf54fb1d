/*
 * Drains its concurrent queue on the caller's thread until poll returns null; a runnable that
 * throws stops the drain and leaves the rest queued.
 */
package tasks;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class WorkQueue {
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public static void process(WorkQueue workQueue) {
        Runnable work;
        while ((work = workQueue.queue.poll()) != null) {
            work.run();
        }
    }
}
