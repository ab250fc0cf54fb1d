/*
 * Tracks instances by identifier in three maps, keeping weak references registered with a queue so
 * that collection enqueues them. The constructor schedules a cleanup task on the main looper, and
 * the stopped flag and the interval govern later passes.
 */
package webview;

import android.os.Handler;
import android.os.Looper;

import bridge.ApiHolder;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

import media.player.DeferredTask;

public final class InstanceManager {
    public final ApiHolder apiHolder;
    public final long cleanupIntervalMs;
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final HashMap<TrackedReference, Long> referenceIds = new HashMap<>();
    public final HashMap<Long, TrackedReference> weakInstances = new HashMap<>();
    public final HashMap<Long, Object> strongInstances = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable cleanupRunnable = new DeferredTask(15, this);
    /**
     * When this is true, the test expects cleanup to do nothing and to stop rescheduling itself.
     */
    public boolean stopped;

    public InstanceManager(ApiHolder apiHolder, long cleanupIntervalMs) {
        this.apiHolder = apiHolder;
        this.cleanupIntervalMs = cleanupIntervalMs;
        // The first cleanup pass is due one interval after construction; the test sees each pass
        // schedule the next one interval later.
        handler.postDelayed(cleanupRunnable, cleanupIntervalMs);
    }
}
