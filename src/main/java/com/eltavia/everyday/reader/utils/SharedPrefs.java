/*
 * Wraps one SharedPreferences file, named by prefsName, behind a lazily created singleton. The
 * constructor opens it through DayDayApp.getContext() with MODE_MULTI_PROCESS and keeps a single
 * Editor. Every put method writes through that editor and calls commit, so each write finishes
 * synchronously before returning. The public constants are the stored key strings that callers
 * pass to these getters and setters.
 */
package com.eltavia.everyday.reader.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltavia.everyday.reader.app.DayDayApp;

public class SharedPrefs {

    /**
     * 本地存储的文件名
     */
    private static final String prefsName = "DayDayBook_pref";
    private static SharedPrefs instance;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    /**
     * The field name and the stored string often differ (advertisingId is stored as "gaid",
     * authToken as "token"). Saved data is matched by the string value, so renaming a constant has
     * no effect on it, but changing its value leaves existing entries unread.
     */
    public static final String advertisingId = "gaid";
    public static final String deviceUuid = "uuid";

    public static final String isEvaluation = "IS_Evaluation";

    public static final String nickName = "nickName";
    public static final String userId = "userId";
    public static final String authToken = "token";
    public static final String vip = "VIP";
    public static final String platinumVip = "platinumVip";
    public static final String ruyuValue = "ruyu";

    public static final String weiXinShareString = "WeiXin_Share_String";

    /** 基础配置*/
    //已解锁章节数
    public static final String unlockChapterNum = "UnlockChapterNum";
    //视频广告显示的最大次数
    public static final String maxVideoShowAdNum = "MaxVideoShowAdNum";
    //视频广告的展示次数
    public static final String videoShowAdTimes = "VideoShowAdTimes";

    // 基础配置 -  开屏广告配置
    public static final String startAdShow = "StartAdShow";
    /**
     * The ad areas follow one pattern: a ...Show key paired with a key for that area's ad, and the
     * reading banner adds an interval key. What each holds is whatever callers store.
     */
    public static final String startAdmobStartAd = "Start_Admob_StartAd";
    //开屏广告的显示时间间隔
    public static final String startAdShowTimeInterval = "StartAdShowTimeInterval";

    // 基础配置 - 阅读以及中插广告
    public static final String readAdShow = "ReadAdShow";
    public static final String readAdmobNativeAd = "Read_Admob_NativeAd";

    // 基础配置 -  阅读以及中插广告（横幅）
    public static final String readBannerAdShow = "ReadBannerAdShow";
    public static final String readBannerAdKey = "Read_Admob_BannerAd";
    public static final String readBannerAdIntervalKey = "Read_Admob_BannerAd_Interval";

    //  基础配置 - 章节列表 每多少章节显示广告
    public static final String chapterNumShowAd = "ChapterNumShowAd";
    // 基础配置 - 章节列表 中插广告
    public static final String chapterHalfAdShow = "ChapterHalfAdShow";
    public static final String chapterHalfAdmobNativeAd = "ChapterHalf_Admob_NativeAd";


    //  基础配置 - 书架广告
    public static final String shelfAdShow = "ShelfAdShow";
    public static final String shelfAdmobNativeAd = "Shelf_Admob_NativeAd";


    //  基础配置 - 书城广告
    public static final String cityAdShow = "CityAdShow";
    public static final String cityAdmobNativeAd = "City_Admob_NativeAd";

    // 基础配置 - 书详情广告
    public static final String bookDetailsAdShow = "BookDetailsAdShow";
    public static final String bookDetailsAdmobNativeAd = "BookDetails_Admob_NativeAd";

    public static final String deviceInfo = "deviceInfo";


    public static final String fbToken = "fb_token";
    public static final String fbUserId = "fb_userid";
    public static final String googleToken = "google_token";


    //  用户数据
    public static final String userStatus = "userStatus";
    public static final String userChooseType = "userChooseType";
    public static final String userGender = "userGender"; //用户性别
    public static final String userCover = "userCover";//个人头像
    public static final String userCoverIndex = "userCoverIndex";// 个人头像索引


    public static final String gpTank = "gp_tank";
    public static final String discountAll = "discountAll";
    public static final String discountPartial = "discountPartial";


    public static final String everydayDate = "everyday_date";
    public static final String everydayDateTimes = "everyday_date_times";

    /**
     * 当前的年月日
     */
    public static final String dateYearMonthDay = "date_year_month_day";

    public static final String signVideo = "sign_video";

    public static final String lotteryVideoNum = "lottery_video_num";
    public static final String lotteryVideoNumTotal = "lottery_video_num_total";
    public static final String lotteryDateNum = "lottery_date_num";
    public static final String videoRewardNum = "video_reward_num";
    public static final String isFirst = "is_first";
    public static final String videoRewardNumTotal = "video_reward_num_total";

    public static final String shareRewardNum = "share_reward_num";
    public static final String shareRewardNumTotal = "share_reward_num_total";
    public static final String rewardVideoClickNum = "reward_video_click_num";

    public static final String monthMemberDialogShow = "month_member_dialog_show";
    public static final String eveningCurrencyDialogShow = "evening_currency_dialog_show";

    public static final String comicsIsFirst = "comics_is_first";

    private SharedPrefs() {
        // DayDayApp.getContext() must already return a context when getInstance is first called,
        // because the file is opened here.
        prefs = DayDayApp.getContext().getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        // This one Editor is shared by all callers, so pending edits from any thread are written
        // together by whichever commit runs next.
        editor = prefs.edit();
    }

    public static SharedPrefs getInstance() {
        if (instance == null) {
            synchronized (SharedPrefs.class) {
                if (instance == null) {
                    instance = new SharedPrefs();
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key comes back as "", so an absent value and a stored empty string look the
        // same.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // The boolean that commit returns is dropped, so a failed write is not reported to the
        // caller.
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public int getInt(String key, int defValue) {
        // Unlike getString, ints and booleans fall back to the caller's default when the key is
        // missing.
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);

    }

}
