// Stand-in for the app events SDK, an ad service not had here: logs each call.
package com.facebook.appevents.internal;

import android.content.Context;
import android.util.Log;

public final class ActivityLifecycleTracker {
    public static void b(long time, String name, Context context) {
        Log.i("ActivityLifecycleTracker", "b " + time + " " + name + " " + context);
    }
}
