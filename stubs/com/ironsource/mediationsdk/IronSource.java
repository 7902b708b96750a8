// Stand-in for the IronSource SDK (rewarded video): no network. After init a rewarded video is available;
// showRewardedVideo runs the listener's opened, started, ended, rewarded (with the placement asked for) and
// closed callbacks on the main Looper, so the reward paths run. The video can be shown again after it closes.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    public enum AD_UNIT {REWARDED_VIDEO}

    private static boolean initialized;
    private static RewardedVideoListener listener;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRewardedVideoAvailabilityChanged(true);
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static boolean isRewardedVideoAvailable() {
        return initialized;
    }

    public static void showRewardedVideo(String placementName) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!initialized) {
                listener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads to show"));
                return;
            }
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(new Placement(placementName));
            listener.onRewardedVideoAdClosed();
        });
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
