/*
 * Reports whether the device is online by asking the system connectivity service for its active
 * network.
 */
package com.melvalia.videos.jakas.Helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonUtils {
    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // When there is no active network the result is null, and that is checked first, so it
        // reads as offline instead of throwing.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
