// Stand-in for the app events SDK, an ad service not had here: logs each call.
package com.facebook.appevents.cloudbridge;

import android.util.Log;

import appevents.EventRequest;

public final class AppEventsConversionsAPITransformerWebRequests {
    public static void a(EventRequest request) {
        Log.i("AppEventsConversionsAPITransformerWebRequests", "a " + request);
    }
}
