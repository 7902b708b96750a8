// Stand-in for Google Mobile Ads (banner AdView): no network; every load ends in the listener's no-fill callback.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Never requests an ad, unlike the SDK: the listener only ever gets no fill.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) adListener.failNoFill();
    }

    public void destroy() {
        adListener = null;
    }
}
