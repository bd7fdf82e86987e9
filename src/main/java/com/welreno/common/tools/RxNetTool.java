/*
 * Reads the active network from ConnectivityManager; every public method goes through activeInfo,
 * which yields null for a null context or a missing service.
 */
package com.welreno.common.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class RxNetTool {

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        // Checks only the active network's type, not whether it is connected.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getNetWorkTypeName(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return "NETWORK_NO";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "NETWORK_WIFI";
        }
        // Any other connected type returns NetworkInfo's subtype name, e.g. the mobile radio
        // technology, rather than a NETWORK_ constant.
        return info.getSubtypeName();
    }

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
