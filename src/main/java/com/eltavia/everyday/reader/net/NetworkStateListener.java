/*
 * Receives one call from NetStateChangeReceiver per connectivity broadcast: either lost, or
 * changed with the network type.
 */
package com.eltavia.everyday.reader.net;

public interface NetworkStateListener {
    void onNetworkLost();

    void onNetworkChanged(NetworkState networkState);
}
