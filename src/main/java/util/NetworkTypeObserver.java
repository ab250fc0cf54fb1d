/*
 * Asks ConnectivityManager for the active connection and turns its state into a small integer
 * code.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Reads the network type: 0 unknown, 1 offline, 2 Wi-Fi, 6 mobile, 7 Ethernet, 8 other. */
public final class NetworkTypeObserver {
    public final Context context;

    public NetworkTypeObserver(Context context) {
        this.context = context;
    }

    public int getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the result is 0, before any network is queried.
        if (connectivityManager == null) {
            return 0;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing or disconnected network counts as offline.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return 1;
        }
        // Only three connection types get their own code.
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                return 6;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            // Any other type, Bluetooth included, lands here.
            default:
                return 8;
        }
    }
}
