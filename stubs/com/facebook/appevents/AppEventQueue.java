// Stand-in for the app events SDK, an ad service not had here: logs each call.
package com.facebook.appevents;

import android.util.Log;

public final class AppEventQueue {
    public static void b(FlushReason reason) {
        Log.i("AppEventQueue", "b " + reason);
    }
}
