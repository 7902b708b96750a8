/*
 * Keeps one shared receiver for connectivity broadcasts and turns each broadcast into one callback
 * per listener. A listener gets onNetworkLost when no connected active network exists, and
 * otherwise gets onNetworkChanged with WiFi, MOBILE or OTHER. The static register and unregister
 * attach that same instance to a context, and addListener and removeListener edit its list.
 * Listeners therefore hear events only while some context has the receiver registered.
 */
package com.eltavia.everyday.reader.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the listeners when the connection is lost or comes back on CONNECTIVITY_ACTION.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {
    private static final NetStateChangeReceiver instance = new NetStateChangeReceiver();
    /**
     * Listeners are kept in the order they were added, and addListener skips one already present,
     * so a listener gets at most one callback per broadcast.
     */
    private final List<NetworkStateListener> listeners = new ArrayList<>();

    public static void register(Context context) {
        context.registerReceiver(instance, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregister(Context context) {
        context.unregisterReceiver(instance);
    }

    public static void addListener(NetworkStateListener listener) {
        if (!instance.listeners.contains(listener)) {
            instance.listeners.add(listener);
        }
    }

    public static void removeListener(NetworkStateListener listener) {
        instance.listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Iterates over a copy, so a listener that removes itself or another listener inside its
        // callback does not break the loop with a ConcurrentModificationException.
        for (NetworkStateListener listener : new ArrayList<>(listeners)) {
            // A null active network, as when none exists, is reported as lost, the same as a
            // network that is present but not connected.
            if (info == null || !info.isConnected()) {
                listener.onNetworkLost();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                listener.onNetworkChanged(NetworkState.WiFi);
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                listener.onNetworkChanged(NetworkState.MOBILE);
            } else {
                listener.onNetworkChanged(NetworkState.OTHER);
            }
        }
    }
}
