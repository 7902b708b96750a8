package com.eltavia.everyday.reader.ads;

/**
 * All fields are static and non-final, so they are shared across the process and any code can
 * reassign them. Values revert to these initializers when the process restarts.
 */
public class AdConfig {

    public static String startAdUnitId = "";
    public static String chapterAdmobNativeAdId = "YOUR_ADMOB_CHAPTER_UNIT_ID";
    public static boolean chapterAdmobEnabled = true;
    public static String chapterFacebookId = "YOUR_FACEBOOK_CHAPTER_PLACEMENT_ID";
    public static String startAdmobUnitId = "YOUR_ADMOB_START_UNIT_ID";
    public static boolean startAdmobEnabled = true;
    public static String startFacebookId = "YOUR_FACEBOOK_START_PLACEMENT_ID";
    public static String chapterFbNativeAdId = "YOUR_FACEBOOK_READER_PLACEMENT_ID";
    public static String readBannerAdId = "YOUR_ADMOB_READER_UNIT_ID";
    public static boolean readerAdmobEnabled = true;
    public static String readerBannerId = "";
    public static String bannerAdmobUnitId = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static String readBottomBannerAdId = "YOUR_ADMOB_READ_BOTTOM_BANNER_UNIT_ID";
    public static boolean bannerAdmobEnabled = true;
    public static String bannerFacebookId = "";
    public static String interstitialAdmobUnitId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static boolean adsEnabled = true;
    public static int startAdInterval = 5;
    public static int maxAdsPerDay = 20;
    public static int chapterAdInterval = 5;
    public static int retryCount = 2;
    /**
     * This is mutable state, not a setting. It starts at 0 each process start and is never
     * persisted here.
     */
    public static int adLoadFailCount = 0;
    /**
     * The values are named in seconds, not milliseconds. Convert them before passing them to APIs
     * that take milliseconds.
     */
    public static int adTimeoutSeconds = 120;
    public static int videoWatchLimit = 25;

    public static int adCloseDelaySeconds = 22;

    public static int rewardAdPerRead = 3;

    public static String testDeviceId = "YOUR_TEST_DEVICE_ID";

    public static String signVideoPlacement = "video-sign-1";
    public static String defaultRewardedVideoPlacement = "DefaultRewardedVideo";
    public static String wheelVideoPlacement = "video-wheel-1";

    public static String admobAppId = "YOUR_ADMOB_APP_ID";
    public static boolean admobEnabled = true;

    public static String startFacebookPlacementId = "YOUR_FACEBOOK_START_PLACEMENT_ID_2";
    public static String chapterAdmobPlacementId = "YOUR_ADMOB_CHAPTER_PLACEMENT_ID";
    public static String startAdmobPlacementId = "YOUR_ADMOB_START_PLACEMENT_ID";
    public static boolean facebookEnabled = true;
    public static String readerFacebookPlacementId = "YOUR_FACEBOOK_READER_PLACEMENT_ID_2";
    public static String readerAdmobPlacementId = "YOUR_ADMOB_READER_PLACEMENT_ID";
    public static String bannerAdmobPlacementId = "YOUR_ADMOB_BANNER_PLACEMENT_ID";
    public static String interstitialAdmobPlacementId = "YOUR_ADMOB_INTERSTITIAL_PLACEMENT_ID";
    public static String rewardedAdmobPlacementId = "YOUR_ADMOB_REWARDED_PLACEMENT_ID";
    public static boolean rewardedEnabled = true;
}
