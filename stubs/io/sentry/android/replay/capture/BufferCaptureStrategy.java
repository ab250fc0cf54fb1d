// Stand-in for the crash reporter, a service not had here: logs each call.
package io.sentry.android.replay.capture;

import android.util.Log;

import kotlin.jvm.functions.Function2;

public final class BufferCaptureStrategy {
    public static void a(BufferCaptureStrategy strategy, Function2 function, long time) {
        Log.i("BufferCaptureStrategy", "a " + strategy + " " + function + " " + time);
    }
}
