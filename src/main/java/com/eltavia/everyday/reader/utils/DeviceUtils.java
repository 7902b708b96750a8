/*
 * Collects device identifiers and runs the app's start-up server calls, keeping their results in
 * SharedPrefs. logIn resolves an advertising ID on its own thread, falling back to the Android ID.
 * It stores the result under "gaid" and announces it as RxBus event 107. loginUser,
 * reportDeviceInfo and fetchConfig each subscribe to a RemoteRepository request through
 * RxSchedulers.applySingleSchedulers and pass the answer to a private success or error handler.
 * getDeviceUuid derives a UUID from the Android ID and build details once and caches it in the
 * "device_uuid" preferences, so later calls return the same string.
 */
package com.eltavia.everyday.reader.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;


import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.holder.NameHolder;
import com.eltavia.everyday.reader.model.beans.newbean.DataBeanNew;
import com.eltavia.everyday.reader.model.beans.newbean.LoginUserBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserReportTypeBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.UserDao;

import java.util.Random;
import java.util.UUID;

public class DeviceUtils {
    /**
     * Shared by both login handlers, which dispose it after an answer arrives whenever it has been
     * set.
     */
    protected static io.reactivex.disposables.CompositeDisposable disposable;

    public static void logIn(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts empty so the finally block below has a value to post even if the lookup
                // throws at once.
                String advertisingId = "";
                try {
                    advertisingId = DeviceUtils.getAdvertisingId(context);
                    // getAdvertisingId returns "" on any failure, so an empty or null result falls
                    // back to the Android ID.
                    if (advertisingId == null || advertisingId.equals("") || advertisingId.length() <= 0) {
                        advertisingId = DeviceUtils.getAndroidId(context);
                    }
                    DebugLog.logDebug("gaid : " + advertisingId);
                    // Drops every dash, e.g. "1234-ab-cd" becomes "1234abcd", before the value is
                    // logged again and saved.
                    advertisingId = advertisingId.replaceAll("-", "");
                    DebugLog.logDebug("gaid : " + advertisingId);
                    SharedPrefs.getInstance().putString("gaid", advertisingId);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success and failure alike, so listeners on event 107 always
                    // receive a NameHolder; after an exception it carries whatever value had been
                    // reached, which may be empty, null or still contain dashes.
                    RxBus.getInstance().post(107, new NameHolder(advertisingId));
                }
            }
        }).start();
    }

    /**
     * Google Play services does not allow this lookup on the main thread, which is why logIn calls
     * it from its own thread; any exception, including that one, yields "".
     */
    public static String getAdvertisingId(Context context) {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return adInfo.getId();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The "phone" service is the telephony service; a failure such as a refused permission makes
     * the method return "", while a null device ID is returned unchanged.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            String deviceId = telephonyManager.getDeviceId();
            return deviceId;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getDefaultId(Context context) {
        return "";
    }

    /**
     * Reads the Settings.Secure "android_id" value; it can be null, which generateUuid replaces
     * with random hex.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    /**
     * Joins five Build fields with slashes as brand/product/device/build ID/incremental version,
     * e.g. "b/p/d/i/v"; its hashCode becomes the low half of the generated UUID.
     */
    public static String getBuildInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append(Build.BRAND);
        sb.append("/");
        sb.append(Build.PRODUCT);
        sb.append("/");
        sb.append(Build.DEVICE);
        sb.append("/");
        sb.append(Build.ID);
        sb.append("/");
        sb.append(Build.VERSION.INCREMENTAL);
        return sb.toString();
    }

    /**
     * The first call generates and saves a UUID and later calls read it back, so the value stays
     * the same until the app's preferences are cleared.
     */
    public static String getDeviceUuid(Context context) {
        String uuid = loadUuid(context);
        if (TextUtils.isEmpty(uuid)) {
            String uuid2 = generateUuid(context);
            saveUuid(context, uuid2);
            return uuid2;
        }
        return uuid;
    }

    private static String generateUuid(Context context) {
        String androidId = getAndroidId(context);
        // When the Android ID is missing or equals this fixed, widely shared value it is replaced
        // by three random ints in hex, e.g. 255, 16 and 1 give "ff101". Otherwise it is kept.
        if (androidId == null || "9774d56d682e549c".equals(androidId)) {
            Random random = new Random();
            Integer nextInt = Integer.valueOf(random.nextInt());
            Integer nextInt2 = Integer.valueOf(random.nextInt());
            Integer nextInt3 = Integer.valueOf(random.nextInt());
            String num = Integer.toHexString(nextInt.intValue());
            String num2 = Integer.toHexString(nextInt2.intValue());
            String num3 = Integer.toHexString(nextInt3.intValue());
            androidId = num + num2 + num3;
        }
        // Each int hashCode is widened to a long with its sign, so a hash of 1 gives the first
        // half "00000000-0000-0001" while a negative hash fills the top 32 bits with f.
        return new UUID(androidId.hashCode(), getBuildInfo().hashCode()).toString();
    }

    private static void saveUuid(Context context, String uuid) {
        // Mode 0 is Context.MODE_PRIVATE; apply writes to disk in the background, while the
        // in-memory value is visible to loadUuid at once.
        context.getSharedPreferences("device_uuid", 0).edit().putString("uuid", uuid).apply();
    }

    @Nullable
    private static String loadUuid(Context context) {
        // Returns null when nothing has been saved yet, which getDeviceUuid treats as the signal
        // to generate.
        return context.getSharedPreferences("device_uuid", 0).getString("uuid", null);
    }

    /**
     * The request result goes to onLoginSuccess or onLoginError. The surrounding try only catches
     * errors raised while building the chain, because request failures arrive at the error
     * consumer instead.
     */
    public static void loginUser(Context context, final String gaid) {
        SharedPrefs.getInstance().getString("gaid");
        try {
            RemoteRepository.getInstance().getLoginUser(gaid).compose(RxSchedulers::applySingleSchedulers)
                    .subscribe((io.reactivex.functions.Consumer<LoginUserBean>) loginUserBean -> {
                onLoginSuccess(gaid, loginUserBean);
            }, (io.reactivex.functions.Consumer<Throwable>) throwable -> {
                onLoginError(throwable);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null answer or one without a model changes nothing but still disposes the shared
     * disposable.
     */
    private static void onLoginSuccess(String gaid, LoginUserBean loginUserBean) throws Exception {
        if (loginUserBean != null && loginUserBean.getModel() != null) {
            UserBean userBean = loginUserBean.getModel();
            UserDao.getInstance().saveUser(userBean);
            // A platinumVip of 0 or below turns ads on; any value of 1 or more turns them off,
            // e.g. 2 gives adsEnabled false.
            if (userBean.getPlatinumVip() < 1) {
                AdConfig.adsEnabled = true;
            } else {
                AdConfig.adsEnabled = false;
            }
            // Caches the user record's fields for other screens; the gaid saved here is the
            // argument passed to loginUser, not a field of the answer.
            SharedPrefs.getInstance().putInt("VIP", userBean.getVip());
            SharedPrefs.getInstance().putInt("platinumVip", userBean.getPlatinumVip());
            SharedPrefs.getInstance().putString("token", userBean.getToken());
            SharedPrefs.getInstance().putString("gaid", gaid);
            SharedPrefs.getInstance().putString("userId", userBean.getUserId());
            SharedPrefs.getInstance().putString("nickName", userBean.getNickName());
            SharedPrefs.getInstance().putString("userCover", userBean.getUserCover());
            SharedPrefs.getInstance().putString("userStatus", userBean.getUserStatus());
            SharedPrefs.getInstance().putInt("ruyu", userBean.getCurrency());
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private static void onLoginError(Throwable throwable) throws Exception {
        // LogUtils.e adds caller info and prints at error level when its logLevel admits errors,
        // otherwise at verbose level.
        LogUtils.e(throwable);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Counts a chapter unlocked by a rewarded video; MainActivity offers membership once the count
     * reaches AdConfig.rewardAdPerRead.
     */
    public static void countPurchase() {
        // A missing count reads as 0, so the first call stores 1 and each later call adds one.
        SharedPrefs.getInstance().putInt("reward_video_click_num", SharedPrefs.getInstance().getInt("reward_video_click_num", 0) + 1);
    }

    /**
     * Sends the Android version, channel name and device name from DeviceInfo; only a successful
     * answer sets the "deviceInfo" flag, and failures are logged in debug mode only.
     */
    public static void reportDeviceInfo() {
        String androidVersion = DeviceInfo.getAndroidVersion();
        String channelName = DeviceInfo.getChannelName();
        String deviceName = DeviceInfo.getDeviceName();
        try {
            RemoteRepository.getInstance().getUserReportTypeByKey(androidVersion, channelName, deviceName).compose(RxSchedulers::applySingleSchedulers)
                    .subscribe((io.reactivex.functions.Consumer<UserReportTypeBean>) userReportTypeBean -> {
                onReportSuccess(userReportTypeBean);
            }, (io.reactivex.functions.Consumer<Throwable>) throwable -> {
                onReportError(throwable);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onReportSuccess(UserReportTypeBean userReportTypeBean) throws Exception {
        // Uses contains, so a code such as "E00000" also counts as success; any other answer
        // leaves the flag as it was.
        if (userReportTypeBean != null && userReportTypeBean.getRCode().contains("00000")) {
            SharedPrefs.getInstance().putBoolean("deviceInfo", true);
        }
    }

    private static void onReportError(Throwable throwable) throws Exception {
        DebugLog.logError(throwable.toString());
    }

    /**
     * Requests the remote app config; onConfigLoaded stores the answer, and a failure is only
     * logged in debug mode.
     */
    public static void fetchConfig() {
        try {
            RemoteRepository.getInstance().getNewData().compose(RxSchedulers::applySingleSchedulers)
                    .subscribe((io.reactivex.functions.Consumer<DataBeanNew>) dataBeanNew -> {
                onConfigLoaded(dataBeanNew);
            }, (io.reactivex.functions.Consumer<Throwable>) throwable -> {
                onConfigError(throwable);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onConfigLoaded(DataBeanNew dataBeanNew) throws Exception {
        // Needs the code to equal "00000" exactly, which is stricter than the report check; on any
        // other answer every previously stored setting stays in place.
        if (dataBeanNew != null && dataBeanNew.getRCode().equals("00000") && dataBeanNew.getModel() != null) {
            String mWeiXinShareString = dataBeanNew.getModel().getShareContent();
            SharedPrefs.getInstance().putString("WeiXin_Share_String", mWeiXinShareString);
            // The three reward video numbers are stored exactly as the server sends them, with no
            // range check.
            SharedPrefs.getInstance().putInt("MaxVideoShowAdNum", dataBeanNew.getModel().getMaxRewardVideoAdTimes());
            SharedPrefs.getInstance().putInt("UnlockChapterNum", dataBeanNew.getModel().getRewardVideoUnlockChapterNum());
            SharedPrefs.getInstance().putInt("VideoShowAdTimes", dataBeanNew.getModel().getVideoUnlockTimes());
            DataBeanNew.ModelBean.AdConfigBean adConfigBean = dataBeanNew.getModel().getAdConfig();
            // Every ad slot is optional; a missing slot keeps whatever keys an earlier fetch saved
            // for it.
            if (adConfigBean != null) {
                if (adConfigBean.getStartAndHome() != null) {
                    SharedPrefs.getInstance().putBoolean("StartAdShow", adConfigBean.getStartAndHome().isAdEnable());
                    SharedPrefs.getInstance().putString("Start_Admob_StartAd", adConfigBean.getStartAndHome().getAdmob_placementId());
                    SharedPrefs.getInstance().putInt("StartAdShowTimeInterval", adConfigBean.getStartAndHome().getInterval());
                }
                if (adConfigBean.getReadHalf() != null) {
                    SharedPrefs.getInstance().putBoolean("ChapterHalfAdShow", adConfigBean.getReadHalf().isAdEnable());
                    SharedPrefs.getInstance().putString("ChapterHalf_Admob_NativeAd", adConfigBean.getReadHalf().getAdmob_placementId());
                }
                if (adConfigBean.getReading() != null) {
                    SharedPrefs.getInstance().putBoolean("ReadAdShow", adConfigBean.getReading().isAdEnable());
                    SharedPrefs.getInstance().putString("Read_Admob_NativeAd", adConfigBean.getReading().getAdmob_placementId());
                    // The reading slot's interval is saved under ChapterNumShowAd, not under a
                    // Read_ key.
                    SharedPrefs.getInstance().putInt("ChapterNumShowAd", adConfigBean.getReading().getInterval());
                }
                if (adConfigBean.getBookshelf() != null) {
                    SharedPrefs.getInstance().putBoolean("ShelfAdShow", adConfigBean.getBookshelf().isAdEnable());
                    SharedPrefs.getInstance().putString("Shelf_Admob_NativeAd", adConfigBean.getBookshelf().getAdmob_placementId());
                }
                if (adConfigBean.getBookCity() != null) {
                    SharedPrefs.getInstance().putBoolean("CityAdShow", adConfigBean.getBookCity().isAdEnable());
                    SharedPrefs.getInstance().putString("City_Admob_NativeAd", adConfigBean.getBookCity().getAdmob_placementId());
                }
                if (adConfigBean.getBookDetails() != null) {
                    SharedPrefs.getInstance().putBoolean("BookDetailsAdShow", adConfigBean.getBookDetails().isAdEnable());
                    SharedPrefs.getInstance().putString("BookDetails_Admob_NativeAd", adConfigBean.getBookDetails().getAdmob_placementId());
                }
                if (adConfigBean.getReadBanner() != null) {
                    SharedPrefs.getInstance().putBoolean("ReadBannerAdShow", adConfigBean.getReadBanner().isAdEnable());
                    SharedPrefs.getInstance().putString("Read_Admob_BannerAd", adConfigBean.getReadBanner().getAdmob_placementId());
                    // Only the start, reading and read-banner slots store an interval; the other
                    // slots store just the enabled flag and placement ID.
                    SharedPrefs.getInstance().putInt("Read_Admob_BannerAd_Interval", adConfigBean.getReadBanner().getInterval());
                }
            }
        }
    }

    private static void onConfigError(Throwable throwable) throws Exception {
        DebugLog.logError(throwable.toString());
    }
}
