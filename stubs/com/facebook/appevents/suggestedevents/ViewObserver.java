// Stand-in for the app events SDK, an ad service not had here: logs each call.
package com.facebook.appevents.suggestedevents;

import android.util.Log;

public final class ViewObserver {
    public static void a(ViewObserver observer) {
        Log.i("ViewObserver", "a " + observer);
    }
}
