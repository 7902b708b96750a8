// Stand-in for Facebook Audience Network (NativeAdBase): no network; every load ends in the listener's onError with NO_FILL, on the main Looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Unlike Audience Network, which requests an ad from its servers, this stub never loads one and
 * always reports NO_FILL to the listener.
 */
public abstract class NativeAdBase implements Ad {
    private NativeAdListener listener;

    protected NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, AdError.NO_FILL);
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void destroy() {
        listener = null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public void registerViewForInteraction(View view, ImageView iconView, List<View> clickableViews) {
    }
}
