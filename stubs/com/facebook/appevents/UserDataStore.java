// Stand-in for the app events SDK, an ad service not had here: logs each call.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

public final class UserDataStore {
    public static void a(Bundle bundle) {
        Log.i("UserDataStore", "a " + bundle);
    }
}
