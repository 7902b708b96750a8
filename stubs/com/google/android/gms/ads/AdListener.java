// Stand-in for Google Mobile Ads (AdListener): the stand-in only ever calls the failure callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    void failNoFill() {
        LoadAdError.post(() -> onAdFailedToLoad(LoadAdError.noFill()));
    }
}
