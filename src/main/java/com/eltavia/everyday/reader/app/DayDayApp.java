/*
 * Application subclass that sets up the ad, Facebook and analytics SDKs when the process starts
 * and holds app-wide static state. A static block registers default SmartRefreshLayout header and
 * footer builders before any instance exists. onCreate stores the instance for getContext,
 * initializes the ad networks and Facebook, turns off Firebase analytics collection, then starts a
 * deferred app link fetch whose callback later fills the deep-link fields. A static activity list,
 * kept by addActivity, removeActivity and removeAllActivity, lets callers finish every tracked
 * activity at once.
 */
package com.eltavia.everyday.reader.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.pridario.book.reader.free.R;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eltavia.everyday.reader.utils.AppConstants;
import com.eltavia.everyday.reader.utils.AppInitializer;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DayDayApp extends Application {
    static {

        //声明SmartRefreshLayout 全局的 Header 构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs each time a default header is built, so the layout's primary colors are set
                // just before its classic header is returned.
                layout.setPrimaryColorsId(R.color.default_gray, android.R.color.darker_gray);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header

            }
        });

        //声明SmartRefreshLayout 全局的 Footer 构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Each default footer is a classic footer with its drawable size set to 20.
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }

    /**
     * Set in onCreate; getContext returns null if called before that point.
     */
    private static Context sInstance;

    /**
     * Starts empty and is only overwritten from the deferred link's bookid query parameter; it
     * becomes null if a target URI arrives without that parameter.
     */
    public static String deepBookId = "";
    /**
     * Same rule as deepBookId, but taken from the source query parameter.
     */
    public static String deepSource = "";
    /**
     * Null until a deferred link with a target URI arrives; it is set together with the two fields
     * above.
     */
    public static Uri deepUri;
    /**
     * Shared through static methods only; addActivity keeps each activity at most once.
     */
    public static List<Activity> activityList = new ArrayList<>();
    /**
     * Starts at 0; nothing in this class changes it.
     */
    public static int readChapterNum = 0;
    public static int readChapterExitNum = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Audience Network is initialized before the Facebook SDK and the app events logger.
        AudienceNetworkAds.initialize(this);//FB广告初始化
        AudienceNetworkAds.isInAdsProcess(this);
        FacebookSdk.sdkInitialize(this);

        AppEventsLogger.activateApp(this);
        //google广告
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                DebugLog.logDebug("onInitializationComplete : " + initializationStatus.getAdapterStatusMap().toString());
            }
        });
        //禁用firebase搜集信息
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(false);

        // Deep-link setup runs after both ad SDKs are initialized and after analytics collection
        // is turned off.
        initDeeplink();
        // Outside debug mode, AppInitializer runs last, after all SDK setup above.
        if (!AppConstants.debugMode) {
            AppInitializer.getInstance().init(this);
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    private void initDeeplink() {
        // Auto-init is turned on and the SDK fully initialized before the deferred link fetch,
        // which reads the app id from string resources.
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        AppLinkData.fetchDeferredAppLinkData(this, getString(R.string.facebook_app_id), new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                // Link data and its target URI can each be null; then the deep-link fields keep
                // their previous values. Example: a target URI ending in ?bookid=12&source=ad sets
                // deepBookId to "12" and deepSource to "ad".
                if (appLinkData != null) {
                    Uri uri = appLinkData.getTargetUri();
                    if (uri != null) {
                        deepBookId = uri.getQueryParameter("bookid");
                        deepSource = uri.getQueryParameter("source");
                        deepUri = uri;
                    }
                }
            }
        });
    }


    //获取上下文
    public static Context getContext() {
        return sInstance;
    }

    public static InputStream getInputStream() {
        return null;
    }

    /**
     * contains relies on equals, so adding the same activity twice leaves one entry.
     */
    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }


    /**
     * Removing an activity that is not in the list does nothing.
     */
    public static void removeActivity(Activity activity) {
        if (activityList.contains(activity)) {
            activityList.remove(activity);
        }
    }


    public static void removeAllActivity() {
        // 遍历副本，避免遍历时修改列表
        for (Activity activity : new ArrayList<>(activityList)) {
            // Null entries are skipped and stay in the list; each other activity is removed from
            // the list and then finished.
            if (activity != null) {
                activityList.remove(activity);
                activity.finish();
            }
        }
    }
}
