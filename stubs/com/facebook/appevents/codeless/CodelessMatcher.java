// Stand-in for the app events SDK, an ad service not had here: logs each call.
package com.facebook.appevents.codeless;

import android.util.Log;

public final class CodelessMatcher {
    public static void a(CodelessMatcher matcher) {
        Log.i("CodelessMatcher", "a " + matcher);
    }
}
