// Stand-in for the Flutter engine, this code's host, not had here: logs each call.
package io.flutter.embedding.engine;

import android.util.Log;

public final class FlutterJNI {
    public void prefetchDefaultFontManager() {
        Log.i("FlutterJNI", "prefetchDefaultFontManager");
    }
}
