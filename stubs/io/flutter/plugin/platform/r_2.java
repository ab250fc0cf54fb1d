// Stand-in for the Flutter engine, this code's host, not had here: logs each call.
package io.flutter.plugin.platform;

import android.util.Log;

public final class r_2 {
    public void d(boolean flag) {
        Log.i("r_2", "d " + flag);
    }
}
