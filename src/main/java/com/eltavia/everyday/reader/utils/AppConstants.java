/*
 * Holds the app-wide constants that other classes share: content type names, login channels, user
 * actions, ad slot codes, preference keys, date patterns, the API base address and the cache
 * folder paths for book and comics files. Most values are final. A few are plain static fields
 * that code may reassign at run time.
 */
package com.eltavia.everyday.reader.utils;

import java.io.File;

public class AppConstants {


    public static final String     COMICS_TYPE                       = "comics";
    public static final int        TYPE_FIRST                        = 1;
    public static final int        TYPE_SECOND                       = 2;

    public static final String     PRICE_SKU                         = "9.99usd3";
    public static final String     PERIOD_WEEK                       = "week";

    public static final String     SEX_MALE                          = "MALE";
    public static final String     SEX_FEMALE                        = "FEMALE";

    public static final String     ACTION_DO                         = "DO";
    public static final String     ACTION_CANCEL                     = "CANCEL";
    public static final String     ACTION_READ                       = "READ";
    public static final String     ACTION_FAVORITE                   = "FAVORITE";
    public static final String     ACTION_STAR                       = "STAR";

    public static final String     VALUE_ONE                         = "1";
    public static final String     VALUE_TWO                         = "2";

    public static final String     LOGIN_VISITOR                     = "VISITOR";
    public static final String     LOGIN_FACEBOOK                    = "FACEBOOK";
    public static final String     LOGIN_TWITTER                     = "TWITTER";
    public static final String     LOGIN_GOOGLE                      = "GOOGLE";
    public static final String     LOGIN_WE_CHAT                     = "WE_CHAT";

    public static final String     GOOGLE_PLAY_PAYLOAD_KEY           = "GooglePlayPayload_1";
    public static final String     FACEBOOK_PAGE_URL                 = "https://www.facebook.com/sample-novel-page";

    /**
     * These are the two product type strings used by Google Play Billing, one for one-time
     * purchases and one for subscriptions.
     */
    public static final String     PRODUCT_TYPE_INAPP                = "inapp";
    public static final String     PRODUCT_TYPE_SUBS                 = "subs";

    //轉盤的次數
    public static final String     COUNT_ROULETTE_KEY                = "count_roulette";
    //分享的次數
    public static final String     COUNT_SHARE_KEY                   = "count_share";
    /**
     * This is not final, so any code can switch debug behavior on at run time. It starts off.
     */
    public static       boolean    debugMode                         = false;
    public static final int        CODE_ONE                          = 1;
    /**
     * The four cache paths are built once, when the class is first loaded, from
     * FileUtils.getCacheDirectory(). They point to the external cache if storage was mounted at
     * that moment and to the internal cache otherwise. Each path ends with a separator, so callers
     * append names directly.
     */
    public static       String     BOOK_CACHE_DIR                    = FileUtils.getCacheDirectory() + File.separator + "book_cache" + File.separator;
    public static       String     BOOK_RECORD_DIR                   = FileUtils.getCacheDirectory() + File.separator + "book_record" + File.separator;
    public static       String     COMICS_CACHE_DIR                  = FileUtils.getCacheDirectory() + File.separator + "comics_cache" + File.separator;
    public static       String     COMICS_RECORD_DIR                 = FileUtils.getCacheDirectory() + File.separator + "comics_record" + File.separator;
    public static final String     EMPTY                             = "";
    public static final String     ENCRYPT_KEY                       = "YOUR_ENCRYPT_KEY";
    public static final String     API_BASE_URL                      = "https://api.novel.example";
    /**
     * These are date-format patterns. The quoted 'T' is a literal separator between the date and
     * the time.
     */
    public static final String     DATE_TIME_FORMAT                  = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String     TIME_FORMAT                       = "HH:mm";
    public static final String     DATE_FORMAT                       = "yyyy-MM-dd";
    public static final String     KEY_FONT                          = "font";
    public static final String     KEY_SEX                           = "sex";
    /**
     * Ad slot codes are five-character strings, and CODE_EMPTY has the same width.
     */
    public static final String     CODE_EMPTY                        = "00000";
    public static final String     AD_CODE_A1                        = "A0001";
    public static final String     AD_CODE_A2                        = "A0002";
    public static final String     AD_CODE_A3                        = "A0003";
    public static final String     AD_CODE_B1                        = "B0001";
    public static final String     AD_CODE_B2                        = "B0002";
    public static final String     AD_CODE_B202                      = "B0202";
    public static final String     AD_CODE_C1                        = "C0001";
    public static final String     AD_CODE_C2                        = "C0002";
    public static final int        STATE_NONE                        = 0;
    public static final int        STATE_ONE                         = 1;
    public static final int        STATE_TWO                         = 2;
    public static final String     COUNT_VIDEO_AD_KEY                = "count_video_ad";
    //ad channel
    public static final String     KEY_NO_AD                         = "no_ad";
    public static final String     KEY_FB_AD                         = "fb_ad";
    public static final String     KEY_ADMOB_AD                      = "admob_ad";
    /**
     * This is not final, so the share message can be replaced at run time.
     */
    public static       String     SHARE_TEXT                        = "給大家分享個免費福利，《小說樂園》本月有活動，有精選百萬精品小說免費讀，還有神秘大獎等妳來拿。從我給的這個鏈接就可以參加：https://play.google.com/store/apps/details?id=com.example.novelapp";
    //type
    public static final String     TYPE_NOVEL                        = "novel";

}
