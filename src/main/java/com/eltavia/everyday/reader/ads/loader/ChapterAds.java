/*
 * Loads ads for chapter breaks from the Google Mobile Ads and Facebook SDKs into public static
 * fields and displays each as soon as it loads. The interstitial shows itself from its load
 * callback, while native ads launch ChapterAdActivity with a TYPE extra of extra_fb_ad or
 * extra_admob_ad that says which field holds the ad. A Facebook native error falls through to
 * loadAdmobNative. Each format has its own loading flag, so a call made while its request is in
 * flight returns without effect. The flag is cleared on both success and failure so a later call
 * can retry.
 */
package com.eltavia.everyday.reader.ads.loader;

import android.content.Context;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.ads.ChapterAdActivity;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.StringUtils;
import com.eltavia.everyday.reader.utils.DebugLog;

/**
 * Loads and shows the ads between chapters.
 */
public class ChapterAds {
    /**
     * Replaced with a new NativeAd each time loadFbNative starts a request; showFbNative reads it.
     */
    public static NativeAd fbNativeAd;
    public static boolean fbNativeLoading;

    /**
     * Holds the latest loaded AdMob native ad; a newer one destroys and replaces it.
     */
    public static UnifiedNativeAd admobNativeAd;
    public static AdLoader admobNativeLoader;
    public static boolean admobNativeLoading;

    public static com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    public static boolean admobInterstitialLoading;

    public static InterstitialAd fbInterstitialAd;
    public static boolean fbInterstitialLoading;

    /**
     * Only the AdMob interstitial is started here, and since it shows itself on load, preloading
     * also displays it.
     */
    public static void preloadAds(Context context) {
        if (context == null) {
            return;
        }
        loadAdmobInterstitial(context);
    }

    public static void loadAdmobInterstitial(Context context) {
        if (context == null) {
            return;
        }
        // AdConfig.admobEnabled set to false turns off the interstitial entirely, before any flag
        // is touched.
        if (!AdConfig.admobEnabled)
            return;
        if (!admobInterstitialLoading) {
            admobInterstitialLoading = true;
            // A new InterstitialAd object is built for every request, replacing the field that the
            // listener below reads.
            admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
            admobInterstitialAd.setAdUnitId(AdConfig.interstitialAdmobPlacementId);
            admobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    DebugLog.logDebug("admobInterstitialAd ad onAdLoaded to show");
                    // Shown straight from the load callback instead of being kept for later.
                    admobInterstitialAd.show();
                    admobInterstitialLoading = false;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Failure is only logged; clearing the flag lets the next
                    // loadAdmobInterstitial call retry.
                    DebugLog.logError("admobInterstitialAd ad failed to load : " + String.valueOf(errorCode));
                    admobInterstitialLoading = false;
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLeftApplication() {

                }
            });

            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build();
            admobInterstitialAd.loadAd(adRequest);
        }
    }

    public static void loadFbNative(final Context context) {
        if (context == null) {
            return;
        }
        // ReadAdShow, default true, gates both native paths; when false, no request and no
        // fallback happen.
        if (!SharedPrefs.getInstance().getBoolean("ReadAdShow", true))
            return;
        if (!fbNativeLoading) {
            fbNativeAd = new NativeAd(context, AdConfig.readerFacebookPlacementId);
            fbNativeLoading = true;
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    fbNativeLoading = false;
                    DebugLog.logError("chapterFbNativeAd ad failed to load : " + adError.getErrorMessage());
                    // Fallback: the same context is passed to the AdMob native path, which applies
                    // its own ReadAdShow and loading checks.
                    loadAdmobNative(context);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    fbNativeLoading = false;
                    //after loaded to show
                    showFbNative(context);
                    DebugLog.logDebug("chapterFbNativeAd ad onAdLoaded to show");
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            fbNativeAd.setAdListener(nativeAdListener);
            fbNativeAd.loadAd();
        }
    }

    public static void loadAdmobNative(final Context context) {
        if (context == null) {
            return;
        }
        if (!SharedPrefs.getInstance().getBoolean("ReadAdShow", true))
            return;
        String adIds = AdConfig.readerAdmobPlacementId;
        // A non-empty Read_Admob_NativeAd preference replaces the default
        // AdConfig.readerAdmobPlacementId ad unit.
        if (!StringUtils.isEmpty(SharedPrefs.getInstance().getString("Read_Admob_NativeAd"))) {
            adIds = SharedPrefs.getInstance().getString("Read_Admob_NativeAd");
        }

        if (!admobNativeLoading) {
            admobNativeLoading = true;
            admobNativeLoader = new AdLoader.Builder(context, adIds)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            admobNativeLoading = false;
                            // Destroying the previous ad before replacing it keeps at most one
                            // AdMob native ad held at a time.
                            if (admobNativeAd != null) {
                                admobNativeAd.destroy();
                            }
                            admobNativeAd = unifiedNativeAd;
                            showAdmobNative(context);
                            DebugLog.logDebug("AdmobNativeAd ad onAdLoaded to show");
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            admobNativeLoading = false;
                            DebugLog.logError("AdmobNativeAd ad failed to load : " + String.valueOf(errorCode));
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }
                    })
                    .withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                            .build())
                    .build();

            // This request, unlike the interstitial one, registers no test device.
            admobNativeLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void showFbNative(Context context) {
        if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
            Intent intent = new Intent(context, ChapterAdActivity.class);
            // Android requires NEW_TASK when startActivity is called from a context that is not an
            // Activity, such as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("TYPE", "extra_fb_ad");
            context.startActivity(intent);
        }
    }

    public static void showAdmobNative(Context context) {
        // In this class admobNativeAd is assigned only in the loader's callback, so the loader
        // exists when the ad is non-null; isLoading keeps the screen from opening while the loader
        // still has a request running.
        if (admobNativeAd != null && !admobNativeLoader.isLoading()) {
            Intent intent = new Intent(context, ChapterAdActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("TYPE", "extra_admob_ad");
            context.startActivity(intent);
        }
    }
}
