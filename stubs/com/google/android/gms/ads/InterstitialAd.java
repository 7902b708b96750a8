// Stand-in for Google Mobile Ads (InterstitialAd): no network; every load ends in the listener's no-fill callback.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) adListener.failNoFill();
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
