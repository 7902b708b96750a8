/*
 * Runs the app's main screen: a three-page pager (shelf, book shop, mine) kept in step with a
 * bottom tab bar, plus start-up side work. initData registers for network changes, fetches a
 * remote promotion, may show one-time membership dialogs and starts a download service.
 * initListeners asks for storage permission, builds the tabs and fragments, subscribes to bus
 * events that switch pages, and opens a book from a deep link. Network callbacks are forwarded to
 * a static RefreshListener that other code sets. onDestroy undoes the receiver registration and
 * stops the service, and back has to be pressed twice within two seconds to leave.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;


import com.pridario.book.reader.free.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;
import com.ironsource.mediationsdk.IronSource;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.ads.loader.AppOpenAdManager;
import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.callback.RefreshListener;
import com.eltavia.everyday.reader.callback.SwipeCallback;
import com.eltavia.everyday.reader.holder.IndexHolder;
import com.eltavia.everyday.reader.holder.IntPair;
import com.eltavia.everyday.reader.login.FacebookLogin;
import com.eltavia.everyday.reader.model.beans.newbean.DrainageBean;
import com.eltavia.everyday.reader.model.beans.newbean.TabEntity;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.NetStateChangeReceiver;
import com.eltavia.everyday.reader.net.NetworkState;
import com.eltavia.everyday.reader.net.NetworkStateListener;
import com.eltavia.everyday.reader.services.DownloadService;
import com.eltavia.everyday.reader.ui.base.BaseStatusActivity;
import com.eltavia.everyday.reader.ui.dialog.DrainageDialog;
import com.eltavia.everyday.reader.ui.dialog.GoMemberDialog;
import com.eltavia.everyday.reader.ui.dialog.RechargeGiftDialog;
import com.eltavia.everyday.reader.ui.fragment.BookShopFragment;
import com.eltavia.everyday.reader.ui.fragment.MineFragment;
import com.eltavia.everyday.reader.ui.fragment.ShelfFragment;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.eltavia.everyday.reader.utils.DeviceInfo;
import com.eltavia.everyday.reader.utils.DeviceUtils;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.utils.PermissionChecker;
import com.eltavia.everyday.reader.utils.RxSchedulers;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.StringUtils;
import com.eltavia.everyday.reader.utils.ToastUtils;
import com.eltavia.everyday.reader.widget.NoScrollViewPager;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class MainActivity extends BaseStatusActivity implements NetworkStateListener {

    /**
     * Pages in tab order. Index i lines up with tabTitles[i] and the two icon arrays, and the
     * pager adapter reads this list directly.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tab_CommonTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.tab_vp)
    NoScrollViewPager tabVp;
    /**
     * Set by the first back press and cleared by resetBackPressed after EXIT_DELAY_MS. A second
     * press while it is set closes the activity.
     */
    private boolean backPressedOnce = false;
    /**
     * Used by onRequestPermissionsResult to pick out the answer to the request made in
     * requestStoragePermissions.
     */
    private static final int PERMISSION_REQUEST_CODE = 102;
    DrainageDialog drainageDialog;
    private static final int EXIT_DELAY_MS = 2000;
    private String[] tabTitles = null;
    /**
     * Parallel arrays indexed by tab position. initTabs indexes them with each title's index, so
     * the title array resource may hold at most three entries.
     */
    private int[] tabIcons = {R.drawable.m_bookshelf, R.drawable.m_bookcity, R.drawable.m_my};
    private int[] tabSelectedIcons = {R.drawable.m_bookshelf_select, R.drawable.m_bookcity_select, R.drawable.m_my_select};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    RechargeGiftDialog rechargeGiftDialog = null;
    GoMemberDialog goMemberDialog = null;
    private ReviewManager reviewManager;
    private ReviewInfo reviewInfo;

    public static RefreshListener getNetworkListener() {
        return networkListener;
    }

    public static void setRefreshListener(RefreshListener networkListener) {
        MainActivity.networkListener = networkListener;
    }

    /**
     * Static, so it is shared by all instances and stays set until replaced. onNetworkChanged
     * calls it when a usable connection is reported.
     */
    public static RefreshListener networkListener = null;

    /**
     * Launches with a plain explicit intent, with no extras or flags.
     */
    public static void start(Context from) {
        Intent intent = new Intent()
                .setClass(from, MainActivity.class);
        from.startActivity(intent);
    }


    private PermissionChecker pendingHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_tab;
    }

    private boolean started = false;

    @Override
    protected void onStart() {
        super.onStart();

        // started limits the app-open ad to once per foreground period. It is set here and cleared
        // in onStop only when the whole app has left the foreground, so going back and forth
        // between screens inside the app shows no new ad. A platinumVip value of 1 or more, or
        // StartAdShow set to false, suppresses the ad.
        if (!started && DeviceInfo.isAppForeground(MainActivity.this)) {
            started = true;
            if (SharedPrefs.getInstance().getInt("platinumVip", 0) < 1) {
                if (SharedPrefs.getInstance().getBoolean("StartAdShow", true)) {
                    AppOpenAdManager.showAppOpenAd(MainActivity.this);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only leaving the app resets the flag. Stopping because another screen of the app covered
        // this one keeps it set.
        if (started && !DeviceInfo.isAppForeground(MainActivity.this)) {
            started = false;
        }
    }


    @Override
    protected void onResume() {  //**** 回到Activity时处理逻辑  ****
        super.onResume();
        // The listener is added on every resume and removed only in onDestroy.
        NetStateChangeReceiver.addListener(this);
        // IronSource is told about resume and pause so its ads follow the activity's lifecycle;
        // the pause call is in onPause.
        IronSource.onResume(this);

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //注册监听网络变化
        NetStateChangeReceiver.register(this);
        //流量分发
        loadDrainage();
        //月度提示框
        showMonthMemberDialog();
        //包周
        showEveningMemberDialog();
        //获取远程配置
        DeviceUtils.fetchConfig();
        //上报设备信息
        if (!SharedPrefs.getInstance().getBoolean("deviceInfo", false)){
            // Runs only while the deviceInfo flag is false, and that flag is not written here.
            DeviceUtils.reportDeviceInfo();
        }
        // From API 26 a plain service start from the background can be refused, so the foreground
        // variant is used there. The service then has to call startForeground promptly, or the
        // system stops the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            startForegroundService(new Intent(this, DownloadService.class));
        }else {
            startService(new Intent(this, DownloadService.class));
        }
    }

    //包周提醒框，激励视频点击轮次达到配置值后显示一次
    private void showEveningMemberDialog() {
        // Shown at most once. The flag is written before show(), so it stays set even if the
        // dialog is closed at once. Example: with AdConfig.rewardAdPerRead at 3, a stored
        // reward_video_click_num of 3 shows the dialog, while a count of 2 skips it until the next
        // check.
        if (!SharedPrefs.getInstance().getBoolean("evening_currency_dialog_show", false)) {
            int clickRounds = SharedPrefs.getInstance().getInt("reward_video_click_num", 0);       //获得 广告点击轮次 数
            if (clickRounds >= AdConfig.rewardAdPerRead) {
                goMemberDialog = null;
                goMemberDialog = new GoMemberDialog(MainActivity.this);
                // The callbacks read the goMemberDialog field, not a local variable, so they
                // dismiss whatever dialog the field holds when they run.
                goMemberDialog.setCallback(new SwipeCallback() {
                    @Override
                    public void onSwipeStart() {
                        ArrayList<String> list = new ArrayList<>();
                        list.add("week");
                        // Passes a one-item list containing "week" and this screen's name as the
                        // source label.
                        MemberCenterActivity.startWithSkus(MainActivity.this, "MainActivity", list);
                        goMemberDialog.dismiss();
                    }

                    @Override
                    public void onSwipeEnd() {
                        goMemberDialog.dismiss();
                    }
                });
                SharedPrefs.getInstance().putBoolean("evening_currency_dialog_show", true);
                goMemberDialog.show();
            }
        }
    }



    //包月提醒框，只显示一次
    private void showMonthMemberDialog() {
        // Shown once, and only when the current hour is at least AdConfig.adCloseDelaySeconds.
        // Example: with that value at 20, opening the app at 19:xx shows nothing, while 20:xx or
        // later shows the dialog and sets the flag.
        if (!SharedPrefs.getInstance().getBoolean("month_member_dialog_show", false)) {                     //判断是否显示过
            //获取当前 时间 小时
            int hour = StringUtils.currentHour();
            DebugLog.logDebug("获取当前时间 小时 : " + hour);
            if (hour >= AdConfig.adCloseDelaySeconds){                                                        //当前小时 大于等于 配置的小时
                rechargeGiftDialog = null;
                rechargeGiftDialog = new RechargeGiftDialog(MainActivity.this);
                rechargeGiftDialog.setGiftListener(new SwipeCallback() {
                    @Override
                    public void onSwipeStart() {
                        ArrayList<String> list = new ArrayList<>();
                        list.add("9.99usd3");
                        // Passes a one-item list with the fixed string "9.99usd3" and this
                        // screen's name to the recharge screen.
                        RechargeCentreActivity.startWithExtras(MainActivity.this, "MainActivity", list);
                        rechargeGiftDialog.dismiss();
                    }

                    @Override
                    public void onSwipeEnd() {
                        rechargeGiftDialog.dismiss();
                    }
                });
                SharedPrefs.getInstance().putBoolean("month_member_dialog_show", true);                             //记录当前显示过
                rechargeGiftDialog.show();
            }
        }
    }

    //流量分发
    private void loadDrainage() {
        // The fetch is asynchronous, and errors are only logged, so a failed fetch shows no
        // dialog.
        RemoteRepository.getInstance()
                .getDrainage()
                .compose(RxSchedulers::applySingleSchedulers)
                .subscribe(bean -> {
                    showDrainageDialog(bean);
                }, e -> {
                    logError(e);
                });
    }

    private void showDrainageDialog(DrainageBean drainageBean) throws Exception {
        // Shows nothing unless the model exists and its isIsSpring flag is true.
        if (drainageBean == null || drainageBean.getModel() == null) {
            return;
        }
        if(drainageBean.getModel().isIsSpring() == false){
            return;
        }

        drainageDialog = null;
        drainageDialog = new DrainageDialog(MainActivity.this, drainageBean.getModel());
        drainageDialog.setCallback(new SwipeCallback() {
            @Override
            public void onSwipeStart() {
                // The store action opens the model's GpUrl but leaves the dialog open; only the
                // other action dismisses it.
                openStore(MainActivity.this,drainageBean.getModel().getGpUrl());
            }

            @Override
            public void onSwipeEnd() {
                drainageDialog.dismiss();
            }
        });
        drainageDialog.show();
    }
    private static void logError(Throwable e) throws Exception {

        DebugLog.logError(e.toString());
    }

    /**
     * Tries the store app first by fixing the intent's package. If nothing there can handle the
     * URL, the same URL goes to any app that can view it, such as a browser. If neither resolves,
     * nothing happens, and parse or launch exceptions are caught and only printed.
     */
    private void openStore(Context context,String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(url));
                if (webIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(webIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLost() {
        ToastUtils.showToast(getResources().getString(R.string.nb_net_error_tip));
    }

    @Override
    public void onNetworkChanged(NetworkState networkState) {
        //切换到网络有效状态
        if (networkState.toString() == "WiFi" || networkState.toString() == "MOBILE") {
            // The static listener may be null when no screen has registered one.
            if (networkListener != null) {
                networkListener.onRefresh();
            }
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // Shows the logo in place of a title and hides the up arrow.
        toolbar.setLogo(R.mipmap.logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
    }

    private void initFragments() {
        // Cleared first so a repeated call replaces the pages instead of appending a second set.
        // The add order below is the tab order.
        fragments.clear();
        ShelfFragment shelfFragment = new ShelfFragment();
        BookShopFragment bookShopFragment = new BookShopFragment();
        MineFragment mineFragment = new MineFragment();

        fragments.add(shelfFragment);
        fragments.add(bookShopFragment);
        fragments.add(mineFragment);
    }

    @Override
    protected void initListeners() {
        super.initListeners();



        // The permission answer arrives later, in onRequestPermissionsResult, so tab setup does
        // not wait for it.
        requestStoragePermissions();

        initTabs();

        // Bus code 101 carries an IndexHolder whose index picks a page, and code 102 carries an
        // IntPair whose start value does the same. Both are observed on the main thread because
        // they move the pager. The subscriptions are handed to addDisposable.
        addDisposable(RxBus.getInstance()
                .toObservable(101, IndexHolder.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tabEvent -> onTabEvent(tabEvent)));
        addDisposable(RxBus.getInstance()
                .toObservable(102, IntPair.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tabSelectEvent -> onTabSelectEvent(tabSelectEvent)));

        handleDeepLink();

    }

    private void onTabEvent(IndexHolder tabEvent) throws Exception {
        // tabVp is nulled by the view binding's unbind, so an event arriving after that is
        // ignored.
        if (tabVp != null) {
            tabVp.setCurrentItem(tabEvent.index);
        }
    }

    private void onTabSelectEvent(IntPair tabSelectEvent) throws Exception {
        if (tabVp != null) {
            tabVp.setCurrentItem(tabSelectEvent.start);
        }
    }

    private void handleDeepLink() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // A deep link stored on the application object, with both deepBookId and deepSource
        // non-empty, wins over this intent's own data URI.
        if (DayDayApp.deepBookId.length() > 0
                && DayDayApp.deepSource.length() > 0) {
            BookDetailActivity.start(this, DayDayApp.deepBookId, DayDayApp.deepSource);
            EventLogger.logEventWithType(this, "DeepLink_Click", "" + DayDayApp.deepUri);
        } else if (uri != null) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            String query = uri.getQuery();
            // Example: an intent URI ending in ?bookid=42&source=ad opens the detail page for book
            // 42 with source "ad" and logs DeepLink_Click with the whole URI. A missing parameter
            // is passed on as null.
            String bookId = uri.getQueryParameter("bookid");
            String source = uri.getQueryParameter("source");

            BookDetailActivity.start(this, bookId, source);
            EventLogger.logEventWithType(this, "DeepLink_Click", "" + uri);
        }
    }


    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager and reuses them
     * by position. getItem is only asked for a page the first time it is needed, and it returns
     * the instances from the fragments list.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads tabTitles, which initTabs loads before it sets this adapter.
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    private void initTabs() {
        tabTitles = getResources().getStringArray(R.array.nb_fragment_title);
        for (int i = 0; i < tabTitles.length; i++) {
            // TabEntity is given the selected icon before the unselected one.
            tabEntities.add(new TabEntity(tabTitles[i], tabSelectedIcons[i], tabIcons[i]));
        }

        initFragments();
        tabVp.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        tabVp.setNestedScrollingEnabled(false);
        mTabLayout.setTabData(tabEntities);
        // A tab tap moves the pager; the page listener below moves the highlight back, so bar and
        // pager stay in step both ways.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // 重新选择tab，这里可以区别处理
            }
        });

        tabVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Any page change, including one from a bus event, updates the tab highlight and
                // logs one page-view event per tab position.
                mTabLayout.setCurrentTab(i);
                if (i == 0) {
                    EventLogger.logEvent2(MainActivity.this, "SG_P");

                } else if (i == 1) {
                    EventLogger.logEvent2(MainActivity.this, "SS_P");

                } else if (i == 2) {
                    EventLogger.logEvent2(MainActivity.this, "WO_P");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // First-time users, with is_first still at its default of true, open on the book shop tab;
        // others open on the shelf. The flag is not written here.
        if (SharedPrefs.getInstance().getBoolean("is_first", true)) {
            tabVp.setCurrentItem(1);
        } else {
            tabVp.setCurrentItem(0);
        }
    }

    private void checkGenderSelection() {
        //性别未设置
        if (SharedPrefs.getInstance().getString("sex").equals("")) {
            tabVp.postDelayed(() -> noOp(), 500);
        }
    }


    /**
     * 初始化选项菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 搜索菜单项打开搜索页
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class mClass = null;

        switch (item.getItemId()) {
            case R.id.action_search:
                mClass = SearchActivity.class;
                break;
        }
        // Only the search item starts a screen here. The base class still gets every call, and its
        // return value is what the framework sees.
        if (mClass != null) {
            startActivity(new Intent(MainActivity.this, mClass));
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 让菜单显示图标
     */
    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        // Calls MenuBuilder's non-public setOptionalIconsVisible by reflection so overflow items
        // show their icons. If the method cannot be found or called, the error is printed and the
        // menu shows without icons.
        if (menu != null && menu instanceof MenuBuilder) {
            try {
                Method e = menu.getClass()
                        .getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                e.setAccessible(true);
                e.invoke(menu, true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return super.onPreparePanel(featureId, view, menu);
    }


    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        // Every result is forwarded, whatever its request code, to the login helper.
        DebugLog.logDebug("onActivityResult-requestCode->" + i + "--resultCode->" + i1 + "-->" + intent);
        FacebookLogin.getInstance().handleActivityResult(i, i1, intent);
    }

    /**
     * 申请权限结果返回处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // An empty result array, as when the request is interrupted, counts as denied.
                // Only the storage permissions' results are checked.
                boolean granted = grantResults.length > 0;
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if ((Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])
                            || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]))
                            && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                // Example: permissions [coarse location, fine location, read, write] with results
                // [denied, denied, granted, granted] count as granted, since only the storage
                // entries are checked.
                if (!granted) {
                    ToastUtils.showToast("用户拒绝开启读写权限");
                }
                break;
            }
            default:
                break;
        }
    }

    static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    @Override
    public void onBackPressed() {
        if (!backPressedOnce) {
            ///显示 请再次点击返回键(双击返回键事件)
            tabVp.postDelayed(this::resetBackPressed, EXIT_DELAY_MS);
            backPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.nb_press_again_to_exit), Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 重置返回键标志位
     **/
    private void resetBackPressed() {
        this.backPressedOnce = false;
    }

    private static void noOp() {
    }



    private void requestReview() {
        // Runs only while the review has not been recorded and both review objects are set. The
        // flag is written when the flow completes, and the task result is not checked.
        if (!SharedPrefs.getInstance().getBoolean("IS_Evaluation", false)) {
            if (reviewManager != null && reviewInfo != null) {
                reviewManager.launchReviewFlow(this, reviewInfo)
                        .addOnCompleteListener(task -> {
                            onReviewComplete(task);
                        });
            }
        }
    }
    private static void onReviewComplete(Task<Void> task) {
        SharedPrefs.getInstance().putBoolean("IS_Evaluation", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销监听网络变化
        NetStateChangeReceiver.unregister(this);
        NetStateChangeReceiver.removeListener(this);
        stopService(new Intent(this, DownloadService.class));
    }


    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }


    /**
     * dp to px
     *
     * @param dip dp value to convert
     * @return pixel value
     */
    protected int dpToPx(float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Android6.0申请权限
     */
    public void requestStoragePermissions() {
        //Android6.0需要动态申请权限
        if (Build.VERSION.SDK_INT >= 23) {
            boolean isGranted = true;
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }

            Log.i("cbs", "isGranted == " + isGranted);
            // If either storage permission is missing, the request also asks for both location
            // permissions, all under PERMISSION_REQUEST_CODE.
            if (!isGranted) {
                this.requestPermissions(
                        new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST_CODE);
            }
        }
    }
}
