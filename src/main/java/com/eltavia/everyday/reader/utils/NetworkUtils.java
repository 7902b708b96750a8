/*
 * Answers connectivity questions by asking the system ConnectivityManager about the active
 * network. The two general checks reach it through the app-wide context from DayDayApp, while the
 * Wi-Fi check uses a context the caller passes in.
 */
package com.eltavia.everyday.reader.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltavia.everyday.reader.app.DayDayApp;

public class NetworkUtils {
    public static NetworkInfo getActiveNetworkInfo2(){
        ConnectivityManager cm = (ConnectivityManager) DayDayApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // This returns null when there is no active network, so every caller here tests for null
        // before using it.
        return cm.getActiveNetworkInfo();
    }


    public static boolean isNetworkAvailable() {
        NetworkInfo networkInfo = getActiveNetworkInfo2();
        // Availability only means a network could be used; isNetworkConnected below also requires
        // that a connection is actually up.
        return networkInfo != null && networkInfo.isAvailable();
    }


    public static boolean isNetworkConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo2();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isWifiConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null && cm.getActiveNetworkInfo() != null) {
            // Any other active network type, such as mobile data, gives false, the same as having
            // no network.
            return cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }


    public static final boolean isEnabled(String provider) {
        return true;
    }
}
