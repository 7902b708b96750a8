/*
 * Preloads a single app-open ad through the Google Mobile Ads SDK into static fields and shows it
 * on request. preload, a refused show and every dismissed or failed show all go through
 * loadAppOpenAd, where appOpenLoading lets only one request run at a time. The load callback
 * stores the ad, and showAppOpenAd consumes it and starts the next load once it is gone. Showing
 * is gated by StringUtils.isTimeout on the current seconds, lastShowTime and the
 * StartAdShowTimeInterval preference. Registered as lifecycle callbacks, an instance only tracks
 * the current activity in shared static state.
 */
package com.eltavia.everyday.reader.ads.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.StringUtils;
import com.eltavia.everyday.reader.utils.DebugLog;

/**
 * ad  预加载
 */
public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Non-null only between a successful load and the end of a show; isAdLoaded reports exactly
     * this.
     */
    private static AppOpenAd appOpenAd;
    /**
     * Set before a request and cleared in onAppOpenAdLoaded or the LoadAdError failure overload,
     * so overlapping calls to loadAppOpenAd start no second request.
     */
    public static boolean appOpenLoading;
    private static AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback;
    /**
     * True from onAdShowedFullScreenContent until dismissal or show failure; a show request in
     * that window only triggers a load.
     */
    private static boolean appOpenShowing;
    /**
     * Seconds value from StringUtils.currentSeconds of the last show attempt; 0 until the first
     * show.
     */
    private static long lastShowTime = 0;
    private static Activity currentActivity;

    public static UnifiedNativeAd admobNativeAd;
    public static AdLoader admobNativeLoader;

    public static NativeAd fbNativeAd;
    public static boolean fbNativeLoading;

    public static void preload(Context context) {
        if (context == null) {
            return;
        }

        loadAppOpenAd(context);
    }

    private static void loadAppOpenAd(Context context) {
        if (context == null) {
            return;
        }
        if (!appOpenLoading) {
            appOpenLoading = true;

            appOpenLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAppOpenAdLoaded(AppOpenAd ad) {
                    super.onAppOpenAdLoaded(ad);
                    appOpenAd = ad;
                    appOpenLoading = false;
                    DebugLog.logDebug("mAppOpenAd is onAppOpenAdLoaded");
                }

                @Override
                public void onAppOpenAdFailedToLoad(int i) {
                    super.onAppOpenAdFailedToLoad(i);
                }

                @Override
                public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAppOpenAdFailedToLoad(loadAdError);
                    appOpenLoading = false;
                    DebugLog.logError("mAppOpenAd is onAppOpenAdFailedToLoad : " + loadAdError.getMessage());
                }
            };

            AdRequest request = new AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build();
            // A non-empty Start_Admob_StartAd preference overrides AdConfig.startAdmobPlacementId
            // as the ad unit; both loads request portrait orientation and share the same callback.
            if (StringUtils.isEmpty(SharedPrefs.getInstance().getString("Start_Admob_StartAd"))) {
                AppOpenAd.load(context, AdConfig.startAdmobPlacementId
                        , request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenLoadCallback);
            } else {
                AppOpenAd.load(context, SharedPrefs.getInstance().getString("Start_Admob_StartAd")
                        , request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenLoadCallback);
            }
        }
    }

    public static void showAppOpenAd(Activity activity) {
        if (StringUtils.isTimeout(StringUtils.currentSeconds(), lastShowTime, SharedPrefs.getInstance().getInt("StartAdShowTimeInterval", 0))) {
            // When an ad is already on screen or none is ready, nothing is shown; a load is
            // started instead, which does nothing if one is already in flight.
            if (appOpenShowing || !isAdLoaded()) {
                DebugLog.logDebug("AppOpenAd Can not show ad.");
                loadAppOpenAd(DayDayApp.getContext());
                return;
            } else {
                DebugLog.logDebug("AppOpenAd Will show ad.");
                // Stamped before show, so the interval counts from this attempt even if showing
                // then fails.
                lastShowTime = StringUtils.currentSeconds();
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // An app-open ad is used once, so it is dropped and a fresh one requested
                        // right after dismissal; the failure path below does the same.
                        appOpenAd = null;
                        appOpenShowing = false;
                        loadAppOpenAd(DayDayApp.getContext());
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        appOpenAd = null;
                        appOpenShowing = false;
                        loadAppOpenAd(DayDayApp.getContext());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        appOpenShowing = true;
                    }
                };
                appOpenAd.show(activity, fullScreenContentCallback);
            }
        }
    }

    public static boolean isAdLoaded() {
        return appOpenAd != null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed update the tracked activity, so it follows whichever activity
        // came to the front last.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared when any activity is destroyed, not only the tracked one.
        currentActivity = null;
    }
}
