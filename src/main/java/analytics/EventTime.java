/*
 * Stamps each instance at construction with elapsed realtime in milliseconds since boot.
 */
package analytics;

import android.os.SystemClock;

public final class EventTime {
    public final long realtimeMs = SystemClock.elapsedRealtime();
}
