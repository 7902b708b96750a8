/*
 * Runs the book reading screen: it reads a CollBookBean and a collected flag from the launching
 * Intent, records the book as read, and leaves page layout and turning to a PageLoader taken from
 * the PageView. Chapter lists come from the database for collected books and from the presenter
 * through showChapters, which puts the same list in both `chapters` and the PageLoader's book so
 * indexes line up. On each chapter change a locked chapter starts a purchase or a reward dialog.
 * Purchase replies set needReloadChapter so the next chapter list returns to pendingChapterPos.
 * Around this it manages menus, night mode, brightness, broadcasts, the wake lock and ad slots
 * across the lifecycle.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;


import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pridario.book.reader.free.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.ads.loader.ChapterAds;
import com.eltavia.everyday.reader.ads.loader.RewardedVideoManager;
import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.callback.PageCallback;
import com.eltavia.everyday.reader.callback.VisibilityCallback;
import com.eltavia.everyday.reader.holder.KeyHolder;
import com.eltavia.everyday.reader.holder.LengthHolder;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.model.db.CollBookManager2;
import com.eltavia.everyday.reader.model.db.ReaderSettings;
import com.eltavia.everyday.reader.model.db.UserDao;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.DownloadTaskBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChaptersBean;
import com.eltavia.everyday.reader.model.beans.newbean.ReadedBooksBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.presenter.BookActionReporter;
import com.eltavia.everyday.reader.presenter.ReadPresenter2;
import com.eltavia.everyday.reader.contract.ChapterContract;
import com.eltavia.everyday.reader.ui.adapter.TxtChapterAdapter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPActivity;
import com.eltavia.everyday.reader.ui.dialog.BuyChapterDialog;
import com.eltavia.everyday.reader.ui.dialog.LoadRewardDialog;
import com.eltavia.everyday.reader.ui.dialog.ReadRewardDialog;
import com.eltavia.everyday.reader.ui.dialog.ReadSettingDialog;
import com.eltavia.everyday.reader.utils.BrightnessUtils;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.eltavia.everyday.reader.utils.DeviceUtils;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.RxSchedulers;
import com.eltavia.everyday.reader.utils.ScreenUtils;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.StringUtils;
import com.eltavia.everyday.reader.utils.SystemUiUtils;
import com.eltavia.everyday.reader.utils.ToastUtils;
import com.eltavia.everyday.reader.widget.RoundImageView;
import com.eltavia.everyday.reader.widget.page.PageLoader;
import com.eltavia.everyday.reader.widget.page.PageView;
import com.eltavia.everyday.reader.widget.page.TxtChapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读页面
 */
public class ReadActivity extends BaseMVPActivity implements ChapterContract.ChapterView {
    private static final String TAG = "ReadActivity";

    /**
     * Chapter index read into startChapterPos; it is applied only together with an EXTRA_FROM_TYPE
     * mark.
     */
    public static final String EXTRA_POSITION = "extra_position";
    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    public static final String EXTRA_COLL_BOOK = "extra_coll_book";
    /**
     * showChapters compares this extra's value with the key string itself, so a sender asks for
     * the last chapter by passing EXTRA_NEWS_CONTENT as both key and value.
     */
    public static final String EXTRA_NEWS_CONTENT = "extra_news_content";
    /**
     * Matched with contains("BookContentsActivity") in loadData and showChapters, so any source
     * string holding that text turns on the start-position jump.
     */
    public static final String EXTRA_FROM_TYPE = "extra_from_type";

    /**
     * onActivityResult re-reads the full-screen setting only for results carrying this request
     * code.
     */
    public static final int REQUEST_CODE_ACCOUNT = 1;

    /**
     * What mHandler handles: MSG_SELECT_CHAPTER scrolls the chapter list to the PageLoader's
     * current chapter, and MSG_OPEN_CHAPTER asks the PageLoader to open its chapter.
     */
    private static final int MSG_SELECT_CHAPTER = 1;
    private static final int MSG_OPEN_CHAPTER = 2;

    /**
     * Top menu bar; toggleMenu, hideMenuIfShowing and onBackPressed all use its visibility to tell
     * whether the tap menu is open.
     */
    @BindView(R.id.read_abl_top_menu)
    AppBarLayout mAblTopMenu;
    /**
     * Locked closed in initViews, so a swipe cannot open it; onCategoryClick opens it from code.
     */
    @BindView(R.id.read_dl_slide)
    DrawerLayout mDlSlide;


    @BindView(R.id.read_tv_category)
    TextView mTvCategory;
    @BindView(R.id.read_tv_night_mode)
    TextView mTvNightMode;
    @BindView(R.id.read_tv_setting)
    TextView mTvSetting;

    @BindView(R.id.read_ll_bottom_menu)
    LinearLayout mLlBottomMenu;

    @BindView(R.id.read_tv_page_tip)
    TextView mTvPageTip;
    /**
     * Source of mPageLoader; touches on it are routed through the TouchListener set in
     * initListeners.
     */
    @BindView(R.id.read_pv_page)
    PageView mPvPage;
    /**
     * One step per page of the current chapter: onPageCountChange sets the max and onPageChange
     * moves the thumb.
     */
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar mSbChapterProgress;
    @BindView(R.id.read_tv_pre_chapter)
    TextView mTvPreChapter;
    @BindView(R.id.read_tv_next_chapter)
    TextView mTvNextChapter;
    /**
     * Chapter list; a clicked item's position is used directly as the chapter index for
     * skipToChapter.
     */
    @BindView(R.id.read_iv_category)
    ListView mLvCategory;
    @BindView(R.id.read_iv_more)
    ImageView readIvMore;
    @BindView(R.id.read_iv_download)
    ImageView readTvDownload;

    //top 广告
    @BindView(R.id.bannerView)
    RelativeLayout bannerContainer;

    //bottom 广告
    @BindView(R.id.bottomBannerView)
    RelativeLayout bottomBannerContainer;

    //封装后的广告布局
    @BindView(R.id.ad_layout)
    RelativeLayout mAdLayout;

    // Facebook
    @BindView(R.id.ad_native_ad_container)
    NativeAdLayout mAdContainer;
    /**
     * Last Facebook native banner requested by loadFbNativeAd; showFbNativeAd binds it into
     * mAdContainer.
     */
    public NativeBannerAd nativeBannerAd;
    /**
     * Allows one Facebook load at a time; both onError and onAdLoaded clear it, so a load that
     * never calls back blocks later loads.
     */
    public boolean fbAdLoading = false;

    // Admob
    @BindView(R.id.admob_native_ad_container)
    FrameLayout mAdmobAdContainer;
    /**
     * Latest AdMob native ad; when a newer one loads, this one is destroyed before being replaced.
     */
    public UnifiedNativeAd unifiedNativeAd;
    public AdLoader adLoader;
    /**
     * Allows one AdMob native load at a time; cleared when the ad loads or fails.
     */
    public boolean admobAdLoading = false;


    /**
     * Recreated on each loadTopBannerAd call; the old view is destroyed before replacement and
     * again in onDestroy.
     */
    private AdView topBannerAdView;
    private AdView bottomBannerAdView;
    /**
     * Inflated anew and added to mAdContainer on each showFbNativeAd call.
     */
    private LinearLayout fbNativeAdView;


    //Slide Dialog
    private ReadSettingDialog mSettingDialog;

    //TapMenu状态切换
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    /**
     * Created on first use by showProgressDialog and reused after that; hideProgressDialog does
     * nothing while it is still null.
     */
    private ProgressDialog mProgressDialog;
    private BuyChapterDialog buyChapterDialog;

    //PageLoader
    private PageLoader mPageLoader;
    //目录加载Adapter
    private TxtChapterAdapter mCategoryAdapter;

    // 接收页面来源，用来判断是否跳转到指定章节
    private String contentActiviy = "";

    /**
     * Launches with no position or source mark, so showChapters leaves the chapter choice to the
     * PageLoader unless a news marker or a pending reload applies. The Parcelable cast selects the
     * putExtra(String, Parcelable) overload.
     */
    public static void start(Context context, CollBookBean collBookBean, boolean isCollected) {
        context.startActivity(
                new Intent(context, ReadActivity.class).putExtra(EXTRA_IS_COLLECTED, isCollected)
                        .putExtra(EXTRA_COLL_BOOK, (Parcelable) collBookBean));
    }

    /**
     * position is applied only when the launch also marks BookContentsActivity as its source, so
     * this sets that mark too.
     */
    public static void startAtPosition(Context context, CollBookBean collBookBean, boolean isCollected, int position) {
        context.startActivity(
                new Intent(context, ReadActivity.class).putExtra(EXTRA_IS_COLLECTED, isCollected).putExtra(EXTRA_POSITION, position)
                        .putExtra(EXTRA_FROM_TYPE, "BookContentsActivity").putExtra(EXTRA_COLL_BOOK, (Parcelable) collBookBean));
    }

    @Override
    protected int getLayoutId() {
        // Layout whose view ids the @BindView fields refer to.
        return R.layout.activity_read;
    }

    protected ChapterContract.ChapterPresenter createPresenter() {
        // Every presenter call in this class casts mPresenter to ChapterContract.ChapterPresenter,
        // so a replacement presenter must implement that interface.
        return new ReadPresenter2();
    }

    //系统相关
    private PowerManager.WakeLock mWakeLock;

    @Override
    protected BaseContract.BasePresenter providePresenter() {
        // Hands the base class the same presenter that createPresenter builds.
        return this.createPresenter();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // May be null when the extra is missing; bookId and bookSource then keep their ""
        // defaults, and no read record is written.
        mCollBook = getIntent().getParcelableExtra(EXTRA_COLL_BOOK);
        isCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, false);
        // Used only when EXTRA_FROM_TYPE contains "BookContentsActivity", as the contents screen
        // and startAtPosition set it.
        startChapterPos = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Null when absent; showChapters calls equals on it only after a null check.
        newsContent = getIntent().getStringExtra(EXTRA_NEWS_CONTENT);
        // Overwrites the "" default with null when the extra is absent, which is why each use
        // checks for null first.
        contentActiviy = getIntent().getStringExtra(EXTRA_FROM_TYPE);

        // Read once here; onNightModeClick flips the field, and onActivityResult compares
        // mIsImmersiveMode with the setting to spot a change.
        mIsNightMode = ReaderSettings.getInstance().isNightMode();
        mIsImmersiveMode = ReaderSettings.getInstance().isFullScreen();
        if (mCollBook != null) {
            bookId = mCollBook.getBookId();
            bookSource = mCollBook.getSource();
            //数据库保存阅读记录
            ReadedBooksBean readedBooksBean = new ReadedBooksBean();
            readedBooksBean.setBookId(mCollBook.getBookId());
            readedBooksBean.setBookName(mCollBook.getBookName());
            readedBooksBean.setBookIntro(mCollBook.getBookIntro());
            readedBooksBean.setAuthorName(mCollBook.getAuthorName());
            readedBooksBean.setBookCover(mCollBook.getBookCover());
            readedBooksBean.setBookStatus(mCollBook.getBookStatus());
            readedBooksBean.setSource(mCollBook.getSource());
            readedBooksBean.setBookLabel(mCollBook.getBookLabel());
            readedBooksBean.setLastRead(StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
            CollBookManager2.getInstance().saveReadedBook(readedBooksBean);
        }
        adManager = new RewardedVideoManager();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // The title is replaced only when both the book and its name are present; otherwise the
        // toolbar keeps whatever the base setup gave it.
        if (mCollBook != null && mCollBook.getBookName() != null)
            getSupportActionBar().setTitle(mCollBook.getBookName());
        // The status bar becomes translucent here, which is why applyTopPadding pushes the top
        // menu down by the status bar height.
        SystemUiUtils.setTranslucentStatusBar(this);
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    protected void initViews() {
        super.initViews();
        // On API levels 11 to 17 the page view is drawn with a software layer instead of hardware
        // acceleration.
        if (Build.VERSION.SDK_INT < 18 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mPvPage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        // All page operations go through this loader; it must exist before the setting dialog,
        // listeners and receiver that use it, and onDestroy closes and nulls it.
        mPageLoader = mPvPage.getPageLoader(mCollBook);
        // LOCK_MODE_LOCKED_CLOSED blocks user swipes, but openDrawer from code still works.
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlSlide.setFocusableInTouchMode(false);

        // The dialog is given the PageLoader, so it has to be built after mPageLoader is set.
        mSettingDialog = new ReadSettingDialog(this, mPageLoader);

        //初始化目录列表
        initCategoryList();

        //夜间模式按钮的状态
        updateNightModeBtn();

        //注册电池和时间广播
        IntentFilter intentFilter = new IntentFilter();
        // Battery changes and minute ticks are passed on by mReceiver to the PageLoader for its
        // status line; onDestroy unregisters this receiver.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        this.registerReceiver(mReceiver, intentFilter);

        //初始化屏幕亮度
        if (ReaderSettings.getInstance().isBrightnessAuto()) {
            // With auto brightness on, the window uses the default brightness; otherwise it uses
            // the stored manual level.
            BrightnessUtils.setDefaultBrightness(this);
        } else {
            BrightnessUtils.setBrightness(this, ReaderSettings.getInstance().getBrightness());
        }

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Created once here. onResume acquires it with no timeout and onPause releases it, so the
        // screen is kept on (dimmed) only while the reader is in the foreground.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "keep bright");

        // Posting defers full-screen mode until the page view is attached and the current message
        // has finished.
        mPvPage.post(this::hideSystemUiDelayed);

        applyTopPadding();

        applyBottomMargin();

        initMoreMenu();
    }

    private void hideSystemUiDelayed() {
        // Runs via post from initViews, after the view is attached.
        enterFullScreen();
    }

    private void applyTopPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the translucent status bar overlaps the window top, so the top
            // menu is padded by the status bar height.
            mAblTopMenu.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }
    }

    private void applyBottomMargin() {
        // In full-screen mode the bottom menu is raised by the navigation bar height so it is not
        // drawn under the virtual keys; otherwise the margin is reset to 0. onActivityResult calls
        // this again when the setting flips.
        if (ReaderSettings.getInstance().isFullScreen()) {
            //全屏时为虚拟导航栏留出空间
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
            mLlBottomMenu.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            params.bottomMargin = 0;
            mLlBottomMenu.setLayoutParams(params);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d(TAG, "onWindowFocusChanged: " + mAblTopMenu.getMeasuredHeight());
    }

    private void updateNightModeBtn() {
        // The button shows the mode a tap would switch to: in night mode it shows the morning text
        // and sun icon, and in day mode the night text and pattern icon.
        if (mIsNightMode) {
            mTvNightMode.setText(StringUtils.getString(R.string.nb_mode_morning));
            Drawable drawable =
                    ContextCompat.getDrawable(this, R.drawable.reader_button_sun);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            mTvNightMode.setText(StringUtils.getString(R.string.nb_mode_night));
            Drawable drawable =
                    ContextCompat.getDrawable(this, R.drawable.reader_button_pattern);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    private void initCategoryList() {
        // Starts empty; onCategoryFinish fills it and chapter changes move its selected position.
        mCategoryAdapter = new TxtChapterAdapter();
        mLvCategory.setAdapter(mCategoryAdapter);
        mLvCategory.setFastScrollEnabled(true);
    }

    //注册亮度观察者
    private void registerBrightObserver() {
        try {
            // The flag stops a repeated onStart from registering twice. The unregister first
            // clears any leftover registration of the same observer before the three brightness
            // URIs are watched, each without descendants.
            if (mBrightObserver != null && !bBrightnessObserverRegistered) {
                final ContentResolver cr = this.getContentResolver();
                cr.unregisterContentObserver(mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_MODE_URI, false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_URI, false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_ADJ_URI, false, mBrightObserver);
                bBrightnessObserverRegistered = true;
            }
        } catch (Throwable throwable) {
            // An exception before the flag is set leaves it false, so the next onStart tries
            // again.
            LogUtils.e("ReadActivity", "register mBrightObserver error! " + throwable);
        }
    }

    //解注册亮度观察者
    private void unregisterBrightObserver() {
        try {
            // Does nothing unless registerBrightObserver has succeeded, so an onStop after a
            // failed register is harmless.
            if (mBrightObserver != null && bBrightnessObserverRegistered) {
                getContentResolver().unregisterContentObserver(mBrightObserver);
                bBrightnessObserverRegistered = false;
            }
        } catch (Throwable throwable) {
            LogUtils.e("ReadActivity", "unregister BrightnessObserver error! " + throwable);
        }
    }

    private void dismissBuyChapterDialog() {
        if (buyChapterDialog != null) {
            buyChapterDialog.dismiss();
        }
    }

    private void showRechargeResult(StatusIntegerBean source) {
        if (source != null) {
            // A zero or negative amount shows nothing. For 50 the title is result_message filled
            // with " : 50" followed by the nb_recharge_center_ruyu text.
            if (source.getModel() > 0) {
                SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText(getResources().getString(R.string.result_message, (" : " + source.getModel() + getResources().getString(R.string.nb_recharge_center_ruyu))))
                        .setConfirmText(getResources().getString(R.string.nb_common_sure));
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
                pDialog.show();
            }
        }
    }

    @Override
    public void showDownloadProgress() {
        // Clears the pending reload, so the next chapter list does not jump back to
        // pendingChapterPos, then shows the nb_buy_chapter_buy_chapter_fail toast.
        needReloadChapter = false;
        ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_fail));
    }

    @Override
    public void showStatus(StatusBooleanBean statusBooleanBean) {
        if (statusBooleanBean != null) {
            // Logs only when the model is true; a false or null bean gives no feedback.
            if (statusBooleanBean.isModel()) {
                DebugLog.logDebug("" + getResources().getString(R.string.nb_read_add_to_shelf_successful));
            }
        }
    }

    @Override
    public void hideDialog() {
        // Only writes a debug log line; the user sees nothing.
        DebugLog.logDebug("" + getResources().getString(R.string.nb_read_add_to_shelf_fail));
    }

    //pageLoader
    @SuppressLint("WrongConstant")
    @Override
    protected void initListeners() {
        // RxBus events with code 104 carrying a LengthHolder reach onChapterEvent on the main
        // thread; the subscription goes through addDisposable with the screen's other
        // subscriptions.
        super.initListeners();
        // RxBus
        addDisposable(RxBus.getInstance()
                .toObservable(104, LengthHolder.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onChapterEvent));

        // Central chapter logic: each chapter change updates reading state and either marks the
        // chapter in the list or begins the purchase or reward flow for a locked one.
        mPageLoader.setOnPageChangeListener(
                new PageLoader.OnPageChangeListener() {

                    @Override
                    public void onChapterChange(int pos) {
                        DebugLog.logDebug("Chapter pos : " + pos);
                        // The report and ad check run only when the chapter really changes and pos
                        // is inside `chapters`; currentChapterPos starts at -1, so the first
                        // chapter, index 0, also counts.
                        if (currentChapterPos != pos && chapters.size() > pos) {
                            BookActionReporter.postChapterComment(bookId, bookSource, chapters.get(pos).getChapterId());
                            // Chapter ads apply only to users with neither VIP nor platinumVip at
                            // 1 or more, and only while ReadAdShow is on (default true).
                            if (SharedPrefs.getInstance().getInt("VIP", 0) < 1 && SharedPrefs.getInstance().getInt("platinumVip", 0) < 1) {
                                if (SharedPrefs.getInstance().getBoolean("ReadAdShow", true)) {
                                    // 每读指定章数弹一次广告，未配置间隔时不弹
                                    int chapterNumShowAd = SharedPrefs.getInstance().getInt("ChapterNumShowAd", 0);
                                    // This check sees the counter before this chapter's own
                                    // increment further down. With an interval of 3, the ad shows
                                    // when a chapter opens with the counter at 3; the counter is
                                    // reset to 0 and, for a readable chapter, raised to 1 right
                                    // after, so the next ad comes three readable chapters later.
                                    if (chapterNumShowAd > 0 && DayDayApp.readChapterNum != 0 && DayDayApp.readChapterNum % chapterNumShowAd == 0) {
                                        // Books in channel 0 get an AdMob interstitial; other
                                        // channels get an AdMob native ad.
                                        if (mCollBook.getBookChannel() == 0) {
                                            ChapterAds.loadAdmobInterstitial(ReadActivity.this);
                                        } else {
                                            ChapterAds.loadAdmobNative(ReadActivity.this);
                                        }
                                        DayDayApp.readChapterNum = 0;
                                    }
                                }
                            }
                        }
                        // Index 0 is never counted, and lastChapterIndex starts at 0. A chapter
                        // counts only when it is readable and differs from the last one counted,
                        // so going back and forth between two chapters counts each switch.
                        if (pos != 0) {
                            if (lastChapterIndex != pos) {
                                if (chapters.get(pos).getReadAble()) {
                                    DayDayApp.readChapterNum++;
                                    DayDayApp.readChapterExitNum++;
                                    lastChapterIndex = pos;
                                }
                            }
                        }
                        // State is updated before the readability check, so a purchase reply can
                        // send the reader back to this chapter through pendingChapterPos.
                        currentChapterPos = pos;
                        pendingChapterPos = pos;
                        chapterId = chapters.get(pos).getChapterId();
                        // The user row is looked up by the stored token on every chapter change,
                        // so the balance check below uses the latest stored currency.
                        currentUser = UserDao.getInstance().getUser(SharedPrefs.getInstance().getString("token"));

                        // Reads readability from the PageLoader's book, but reads price from
                        // chapters. Both point to the same list, because loadData and
                        // showChapters assign them together.
                        if (mPageLoader.getCollBook().getBookChapters().get(pos).getReadAble()) {
                            mCategoryAdapter.setSelectedPosition(pos);
                        } else {
                            // With enough currency and a known chapter id, the chapter is bought
                            // directly and the reply arrives in showBuyChapter; otherwise the
                            // reward dialog is shown.
                            if (currentUser.getCurrency() >= chapters.get(pos).getPrice() && (chapterId != null && chapterId.length() > 0)) {
                                showProgressDialog("" + getResources().getString(com.pridario.book.reader.free.R.string.loading));
                                ((ChapterContract.ChapterPresenter) mPresenter).buyChapter(bookId, chapterId, bookSource);
                            } else {
                                // The reward dialog type depends on how near the end the chapter
                                // is: with 100 chapters and a limit of 5, pos 95 gives 100 >= 100
                                // and type 2, while pos 94 gives 99 and type 1.
                                if ((pos + AdConfig.videoWatchLimit) >= chapters.size()) {
                                    showRewardDialog(2);
                                } else {
                                    showRewardDialog(1);
                                }
                            }
                        }
                    }

                    @Override
                    public void requestChapters(List<TxtChapter> requestChapters) {
                        ((ChapterContract.ChapterPresenter) mPresenter).downloadChapters(bookId, bookSource, requestChapters);
                        mHandler.sendEmptyMessage(MSG_SELECT_CHAPTER);
                    }

                    @Override
                    public void onCategoryFinish(List<TxtChapter> chapters) {
                        // Titles are converted in place on the TxtChapter objects the PageLoader
                        // passed in, before the adapter sees them.
                        for (TxtChapter txtChapter : chapters) {
                            txtChapter.setTitle(StringUtils.convertText(txtChapter.getTitle()));
                        }
                        mCategoryAdapter.refreshItems(chapters);
                    }

                    @Override
                    public void onPageCountChange(int count) {
                        if (!(mSbChapterProgress == null)) {
                            // The max is the last page index, floored at 0, so a count of 0 or 1
                            // gives max 0; each new count resets the thumb to page 0.
                            mSbChapterProgress.setMax(Math.max(0, count - 1));
                            mSbChapterProgress.setProgress(0);
                            // 加载中或出错时禁止使用进度条
                            if (mPageLoader.getPageStatus() == 1 || mPageLoader.getPageStatus() == 3) {
                                mSbChapterProgress.setEnabled(false);
                            } else {
                                mSbChapterProgress.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onPageChange(int pos) {
                        // Posted to the seek bar, so the thumb moves after the current message
                        // rather than during the page change.
                        if (!(mSbChapterProgress == null)) mSbChapterProgress.post(() -> {
                            mSbChapterProgress.setProgress(pos);
                        });
                    }

                    @Override
                    public void onPageChangeShow(boolean isShow) {
                        // Mid-chapter native ads are loaded for users without platinumVip while
                        // ChapterHalfAdShow is on; isShow false makes loadAdmobNativeAd hide
                        // mAdLayout.
                        if (SharedPrefs.getInstance().getInt("platinumVip", 0) < 1 && SharedPrefs.getInstance().getBoolean("ChapterHalfAdShow", true)) {
                            loadAdmobNativeAd(ReadActivity.this, isShow);
                        }
                    }

                });

        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mLlBottomMenu.getVisibility() == View.VISIBLE) {
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The jump happens only when the user lets go, and only if the chosen page differs
                // from the current one, so dragging alone does not re-layout pages.
                int progress = mSbChapterProgress.getProgress();
                if (progress != mPageLoader.getPagePos()) {
                    mPageLoader.skipToPage(progress);
                }
            }
        });

        mPvPage.setTouchListener(
                new PageView.TouchListener() {
                    @Override
                    public boolean onTouch() {
                        // A tap that closes the menu or the setting dialog returns false, so that
                        // tap does not also turn the page.
                        return !hideMenuIfShowing();
                    }

                    @Override
                    public void center() {
                        // A tap in the middle of the page opens or closes the menu and hides the
                        // status bar when closing.
                        toggleMenu(true);
                    }

                    @Override
                    public void prePage() {
                    }

                    @Override
                    public void nextPage() {
                    }

                    @Override
                    public void cancel() {
                    }
                });

        mLvCategory.setOnItemClickListener(this::onChapterItemClick);

        mTvCategory.setOnClickListener(this::onCategoryClick);

        mTvSetting.setOnClickListener(this::onSettingClick);

        mTvPreChapter.setOnClickListener(this::onPreChapterClick);

        mTvNextChapter.setOnClickListener(this::onNextChapterClick);

        mTvNightMode.setOnClickListener(this::onNightModeClick);

        readIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreMenu();
            }
        });

        //设置 Dialog 消失事件
        mSettingDialog.setOnDismissListener(this::onSettingDismiss);

        readTvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the PageLoader's book, which holds the chapter list that loadData or
                // showChapters stored.
                downloadBook(mPageLoader.getCollBook());
            }
        });
    }

    /**
     * A length of 0 closes the loading reward dialog. A length of 1 with a known chapter id closes
     * the reward dialog and reloads the current chapter through the presenter. Other values are
     * ignored.
     */
    private void onChapterEvent(LengthHolder length) throws Exception {
        int a = length.length;

        if (a == 0) {
            dismissLoadRewardDialog();
        } else if (a == 1 && chapterId != null && chapterId.length() > 0) {
            showProgressDialog("" + getResources().getString(com.pridario.book.reader.free.R.string.loading));
            dismissRewardDialog();
            ((ChapterContract.ChapterPresenter) mPresenter).refreshChapter(bookId, chapterId, bookSource);
        }
    }

    private void onChapterItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closing the drawer first keeps it from covering the page while the jump loads.
        mDlSlide.closeDrawer(Gravity.START);
        mPageLoader.skipToChapter(position);
        // Recording the clicked chapter and clearing the pending reload keeps a later chapter list
        // from pulling the reader away from this choice.
        startChapterPos = position;
        needReloadChapter = false;
    }

    private void onCategoryClick(View v) {
        // The list is positioned on the current chapter only when it has items; setSelection on an
        // empty list would have nothing to select.
        if (mCategoryAdapter.getCount() > 0) {
            //让 ListView 自动定位到当前阅读的章节。
            mLvCategory.setSelection(mPageLoader.getChapterPos());
        }
        // toggleMenu flips the menu; when it is showing, this hides it and re-enters full screen
        // before the drawer opens.
        toggleMenu(true);
        mDlSlide.openDrawer(Gravity.START);
    }

    private void onSettingClick(View v) {
        // Passing false hides the menu without entering full screen; onSettingDismiss does that
        // when the dialog closes.
        toggleMenu(false);
        mSettingDialog.show();
    }

    private void onPreChapterClick(View v) {
        // The list highlight moves only when the PageLoader reports that the jump happened, so at
        // the first or last chapter it stays put.
        if (mPageLoader.skipPreChapter()) {
            mCategoryAdapter.setSelectedPosition(mPageLoader.getChapterPos());
        }
    }

    private void onNextChapterClick(View v) {
        if (mPageLoader.skipNextChapter()) {
            mCategoryAdapter.setSelectedPosition(mPageLoader.getChapterPos());
        }
    }

    private void onNightModeClick(View v) {
        // Flips the local flag; the PageLoader redraws in the new mode, and the button is then
        // relabelled to match.
        if (mIsNightMode) {
            mIsNightMode = false;
        } else {
            mIsNightMode = true;
        }

        //设置夜间模式
        mPageLoader.setNightMode(mIsNightMode);
        //修改图标
        updateNightModeBtn();
    }

    private void onSettingDismiss(DialogInterface v) {
        enterFullScreen();
    }

    private void downloadBook(CollBookBean collBookBean) {
        // Nothing to download until the chapter list has loaded.
        if (collBookBean.getBookChapters() == null) {
            return;
        }
        //数据库保存缓存记录
        DownloadTaskBean downloadTask = new DownloadTaskBean();
        downloadTask.setTaskName(collBookBean.getBookName());
        downloadTask.setBookId(collBookBean.getBookId());
        downloadTask.setBookChapters(collBookBean.getBookChapters());
        // The last chapter is the chapter count, so a book with 120 chapters gets a task ending at
        // 120.
        downloadTask.setLastChapter(collBookBean.getBookChapters().size());
        downloadTask.setSource(collBookBean.getSource());

        // The task is only posted on RxBus; the download itself is done by whatever subscribes to
        // DownloadTaskBean.
        RxBus.getInstance().post(downloadTask);
    }

    /**
     * Built once by initMoreMenu during initViews and shown by the more button.
     */
    PopupWindow mPopupWindow;

    private void showMoreMenu(){
        // Drops below the more button, moved 10 pixels right and down (raw pixels, not dp).
        mPopupWindow.showAsDropDown(readIvMore, 10, 10);
    }

    public void initMoreMenu() {
        View contentView = View.inflate(this, R.layout.popwindow_read, null);
        // Width is 130dp turned into pixels, so on a screen with density 2.0 the popup is 260
        // pixels wide; its height wraps the content.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, getResources().getDisplayMetrics());
        mPopupWindow = new PopupWindow(contentView, Math.round(width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        Bitmap b = BitmapFactory.decodeResource(getResources(), 100);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), b));

        // Four popup rows: details opens the book page, add-to-shelf saves the book, and the other
        // two only close the popup.
        LinearLayout llRead = contentView.findViewById(R.id.pop_read_ll_see_details);
        LinearLayout llHot = contentView.findViewById(R.id.pop_read_ll_recommended_book);
        LinearLayout llNew = contentView.findViewById(R.id.pop_read_ll_add_bookshelf);
        LinearLayout llOther = contentView.findViewById(R.id.pop_read_ll_share);

        llOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        llRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen for this book's id and source, then closes the popup.
                BookDetailActivity.start(ReadActivity.this, bookId,bookSource);
                mPopupWindow.dismiss();
            }
        });

        llHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        llNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only online, uncollected books with chapters are saved. Every other case,
                // including a chapter list that has not loaded or is empty, shows the "already
                // added" toast.
                if (!mCollBook.getIsLocal() && !isCollected && mCollBook.getBookChapters() != null && !mCollBook.getBookChapters().isEmpty()) {
                    // The last-read time is stamped before the book is passed to the presenter for
                    // saving.
                    mCollBook.setLastRead(StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                    ((ChapterContract.ChapterPresenter) mPresenter).saveBook(mCollBook, mCollBook.getSource());
                } else {
                    ToastUtils.showToast(R.string.nb_book_detail_added_bookshelf);
                }
                mPopupWindow.dismiss();
            }
        });
    }

    //收起菜单或设置弹窗，有处理时返回 true
    private boolean hideMenuIfShowing() {
        // Every touch on the page re-enters full screen before the menu and dialog checks.
        enterFullScreen();
        //处理掉 TapMenu
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        } else if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    protected void loadData() {
        // Collected books first load their stored chapter list from the database; every book then
        // requests the latest list from the presenter, whose reply goes to showChapters.
        super.loadData();
        // 已收藏的书籍先从数据库加载目录
        if (isCollected) {
            addDisposable(CollBookManager
                    .getInstance()
                    .loadChapters(bookId)
                    .compose(RxSchedulers::applySingleSchedulers)
                    .subscribe((bookChapterBeans, throwable) -> {
                        // The stored list goes into the PageLoader's book, and `chapters` is
                        // pointed at that same list so indexes match in onChapterChange.
                        mPageLoader.getCollBook().setBookChapters(bookChapterBeans);
                        chapters = mPageLoader.getCollBook().getBookChapters();
                        mPageLoader.refreshChapterList();
                        // A book marked as updating that is not local asks the network for its
                        // chapter list, in addition to the request made at the end of loadData.
                        if (mCollBook.getIsUpdate() && !mCollBook.getIsLocal()) {
                            //目录正在更新直接访问网络
                            ((ChapterContract.ChapterPresenter) mPresenter).loadCategory(bookId, bookSource);
                        }
                        // An empty or missing stored chapter list also triggers a chapter-list
                        // request.
                        if (mCollBook.getBookChapterList() == null || mCollBook.getBookChapterList().size() < 1) {
                            ((ChapterContract.ChapterPresenter) mPresenter).loadCategory(bookId, bookSource);
                        }

                        // The start-position jump is applied once the stored chapters are in
                        // place, and applied again when the network list reaches showChapters.
                        if (contentActiviy != null && (contentActiviy.contains("BookContentsActivity"))) {
                            mPageLoader.skipToChapter(startChapterPos);
                        }
                        LogUtils.e(throwable);
                    }));
        }
        // 请求最新目录
        ((ChapterContract.ChapterPresenter) mPresenter).loadCategory(bookId, bookSource);
    }

    @Override
    public void showChapters(List<BookChapterBean> result) {
        // An empty or null result is ignored, so the PageLoader keeps the list it already has.
        if (result == null || result.size() == 0) {
            return;
        }

        // `chapters` and the PageLoader's book share this one list instance.
        chapters = result;
        mPageLoader.getCollBook().setBookChapters(chapters);
        mPageLoader.refreshChapterList();

        // Jump priorities: an EXTRA_NEWS_CONTENT marker opens the last chapter unless a purchase
        // reload is pending; a pending reload returns to pendingChapterPos; a launch from
        // BookContentsActivity opens startChapterPos. Otherwise the PageLoader keeps its own
        // position.
        if (newsContent != null && newsContent.equals(ReadActivity.EXTRA_NEWS_CONTENT) && !needReloadChapter) {
            if (result.size() > 0) {
                // With 30 chapters the start position becomes 29, the last chapter.
                startChapterPos = result.size() - 1;
            }
            mPageLoader.skipToChapter(startChapterPos);
        } else if (needReloadChapter) {
            mPageLoader.skipToChapter(pendingChapterPos);
        } else if (contentActiviy != null && (contentActiviy.contains("BookContentsActivity"))) {
            mPageLoader.skipToChapter(startChapterPos);
        }

        // Collected books store the new list so the next open can start from the database.
        if (isCollected) {
            CollBookManager.getInstance().saveChaptersAsync(result);
        }
    }


    @Override
    public void showLoading() {
        // 打开书籍时处于加载状态，则打开章节
        if (mPageLoader.getPageStatus() == 1) {
            // Opening goes through the handler, so it runs after this callback returns.
            mHandler.sendEmptyMessage(MSG_OPEN_CHAPTER);
        }
        // Redraws the chapter list, for example after chapter texts have been cached.
        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // 如果当前是加载状态，则显示章节错误
        if (mPageLoader.getPageStatus() == 1) {
            mPageLoader.chapterError();
        }
    }

    @Override
    public void showBuyDialog() {
        // Shows the progress dialog with the nb_read_add_to_shelf_ing title.
        showProgressDialog("" + getResources().getString(R.string.nb_read_add_to_shelf_ing));
    }

    private void showProgressDialog(String msg) {
        // One dialog is created lazily and reused; each call sets its title.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setTitle(msg);
        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        // Safe before the first showProgressDialog, because the dialog may not exist yet.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showLoginPrompt() {
        // Closes the progress dialog and shows the nb_read_add_to_shelf_fail toast.
        hideProgressDialog();
        ToastUtils.showToast("" + getResources().getString(R.string.nb_read_add_to_shelf_fail));
    }

    @Override
    public void showBalance() {
        hideProgressDialog();
        // Stores true under the book id in SharedPrefs and marks the book as collected for this
        // screen and for finishWithResult.
        SharedPrefs.getInstance().putBoolean(bookId, true);
        ToastUtils.showToast("" + getResources().getString(R.string.nb_read_add_to_shelf_successful));
        isCollected = true;
        // mCollBook is replaced with the copy stored in the database. The save runs in the
        // background, so until it has written the book, mCollBook stays the book being saved.
        CollBookBean saved = CollBookManager.getInstance().findBook(bookId);
        if (saved != null) {
            mCollBook = saved;
        }
        ((ChapterContract.ChapterPresenter) mPresenter).buyChapters(bookId, bookSource, "DO","FAVORITE");
    }

    @Override
    public void showBuyChapter(BuyChapterBean source) {
        hideProgressDialog();
        if (source != null) {
            // Reply codes are matched with contains, in order A0003, B0002, then 00000; only the
            // last also needs isModel() true. Each of the first three sets needReloadChapter and
            // requests the chapter list, so showChapters returns to pendingChapterPos. The
            // fallback leaves needReloadChapter as it was.
            if (source.getRCode().contains("A0003")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_ruyu_not_enough));
                needReloadChapter = true;
                ((ChapterContract.ChapterPresenter) mPresenter).loadCategory(bookId, bookSource);
                ((ChapterContract.ChapterPresenter) mPresenter).saveBook(mCollBook, mCollBook.getSource());
            } else if (source.getRCode().contains("B0002")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_buyed));
                needReloadChapter = true;
                ((ChapterContract.ChapterPresenter) mPresenter).loadCategory(bookId, bookSource);
                // 未收藏的网络书籍加入书架
                if (!mCollBook.getIsLocal() && !isCollected) {
                    if (!mCollBook.getBookChapters().isEmpty()) {
                        mCollBook.setLastRead(StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                        ((ChapterContract.ChapterPresenter) mPresenter).saveBook(mCollBook, mCollBook.getSource());
                    }
                }
            } else if (source.isModel() && source.getRCode().contains("00000")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_successful));

                needReloadChapter = true;
                ((ChapterContract.ChapterPresenter) mPresenter).loadCategory(bookId, bookSource);

                if (!mCollBook.getIsLocal() && !isCollected) {
                    if (!mCollBook.getBookChapters().isEmpty()) {
                        mCollBook.setLastRead(StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                        ((ChapterContract.ChapterPresenter) mPresenter).saveBook(mCollBook, mCollBook.getSource());
                    }
                }

                // After a successful purchase, the session is renewed with the stored gaid. The
                // token is posted on RxBus as a KeyHolder, and the reward dialog is closed.
                DeviceUtils.loginUser(this, SharedPrefs.getInstance().getString("gaid"));
                RxBus.getInstance().post(new KeyHolder(SharedPrefs.getInstance().getString("token")));
                dismissRewardDialog();
            } else {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_fail));
            }
        }
    }

    @Override
    public void showBuyChapters(BuyChaptersBean source) {
        hideProgressDialog();
        if (source != null) {
            // Like showBuyChapter, but the first two branches check for a null code, the success
            // branch needs only the 00000 code, and a failure clears needReloadChapter so no jump
            // back follows.
            if (source.getRCode() != null && source.getRCode().contains("A0003")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_ruyu_not_enough));
                needReloadChapter = true;
                ((ChapterContract.ChapterPresenter) mPresenter).loadCategory(bookId, bookSource);

                if (!mCollBook.getIsLocal() && !isCollected) {
                    if (!mCollBook.getBookChapters().isEmpty()) {
                        mCollBook.setLastRead(StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                        ((ChapterContract.ChapterPresenter) mPresenter).saveBook(mCollBook, mCollBook.getSource());
                    }
                }
            } else if (source.getRCode() != null && source.getRCode().contains("B0002")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_buyed));
                needReloadChapter = true;
                ((ChapterContract.ChapterPresenter) mPresenter).loadCategory(bookId, bookSource);
                // 未收藏的网络书籍加入书架
                if (!mCollBook.getIsLocal() && !isCollected) {
                    if (!mCollBook.getBookChapters().isEmpty()) {
                        mCollBook.setLastRead(StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                        ((ChapterContract.ChapterPresenter) mPresenter).saveBook(mCollBook, mCollBook.getSource());
                    }
                }
            } else if (source.getRCode().contains("00000")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_successful));

                needReloadChapter = true;
                ((ChapterContract.ChapterPresenter) mPresenter).loadCategory(bookId, bookSource);

                if (!mCollBook.getIsLocal() && !isCollected) {
                    if (!mCollBook.getBookChapters().isEmpty()) {
                        mCollBook.setLastRead(StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                        ((ChapterContract.ChapterPresenter) mPresenter).saveBook(mCollBook, mCollBook.getSource());
                    }
                }
                // Only this multi-chapter success path records a purchase count before renewing
                // the session.
                DeviceUtils.countPurchase();
                DeviceUtils.loginUser(this, SharedPrefs.getInstance().getString("gaid"));
                RxBus.getInstance().post(new KeyHolder(SharedPrefs.getInstance().getString("token")));
                dismissRewardDialog();
            } else {
                needReloadChapter = false;
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_fail));
            }
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Back closes the innermost open element first: the top menu when not in full screen, then
        // the settings dialog, then the drawer. With the menu open in full screen, the dialog and
        // drawer checks are skipped and the exit flow runs.
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            // 非全屏下才能收起，全屏下直接退出
            if (!ReaderSettings.getInstance().isFullScreen()) {
                toggleMenu(true);
                return;
            }
        } else if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return;
        } else if (mDlSlide.isDrawerOpen(Gravity.START)) {
            mDlSlide.closeDrawer(Gravity.START);
            return;
        }
        // The add-to-shelf prompt appears only for an online, uncollected book whose chapters have
        // loaded; every other case leaves straight away.
        if (mCollBook != null && mCollBook.getBookChapters() != null && mCollBook.getBookChapters().size() != 0) {
            // 如果没有被收藏，询问是否加入书架
            if (!mCollBook.getIsLocal() && !isCollected) {
                if (mCollBook.getBookChapters() == null || mCollBook.getBookChapters().isEmpty()) {
                    finishWithResult();
                    return;
                }

                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.nb_menu_action_add_to_bookshelf))
                        .setMessage(getResources().getString(R.string.like_add_to_bookshelf))
                        .setPositiveButton(getResources().getString(R.string.nb_common_sure),
                                (dialog, which) -> {
                                    // Confirming marks the book as collected so the result reports
                                    // true, stamps the read time, saves the book asynchronously
                                    // and leaves without waiting for the save.
                                    isCollected = true;
                                    mCollBook.setLastRead(StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                                    CollBookManager.getInstance().saveBookAsync(mCollBook);
                                    finishWithResult();
                                })
                        .setNegativeButton(getResources().getString(R.string.nb_common_cancel), (dialog, which) -> finishWithResult()).create()
                        .show();
            } else {
                finishWithResult();
            }
        } else {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // Callers read result_is_collected to learn whether the book is now on the shelf.
        intent.putExtra("result_is_collected", isCollected);
        setResult(RESULT_OK, intent);
        // Calls the superclass method directly, so the menu and dialog checks in onBackPressed are
        // not run again.
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregisterBrightObserver in onStop, so system brightness changes are
        // followed only while the screen is visible.
        registerBrightObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the release in onPause.
        mWakeLock.acquire();
        // Banners show only for a book in channel 0 and a user without platinumVip; in every other
        // case, including a null book, the top banner is destroyed and both slots are emptied and
        // hidden.
        if (mCollBook == null || mCollBook.getBookChannel() != 0 || SharedPrefs.getInstance().getInt("platinumVip", 0) >= 1) {
            if (topBannerAdView != null) {
                topBannerAdView.destroy();
            }
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
                bannerContainer.setVisibility(View.GONE);
            }
            if (bottomBannerContainer != null) {
                bottomBannerContainer.removeAllViews();
                bottomBannerContainer.setVisibility(View.GONE);
            }
        } else {
            // Each resume builds fresh banner views, and each load destroys the previous view
            // first.
            loadTopBannerAd(this);
            loadBottomBannerAd(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWakeLock.release();
        //退出时保存进度
        if (isCollected) {
            // Reading progress is saved only for collected books.
            mPageLoader.saveRecord();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterBrightObserver();
    }

    @Override
    protected void onDestroy() {
        // Tear-down mirrors initViews: the receiver and banner views are released, and pending
        // handler messages are dropped so they cannot reach the PageLoader after it is closed.
        super.onDestroy();
        //注销广播
        unregisterReceiver(mReceiver);
        if (topBannerAdView != null) {
            topBannerAdView.destroy();
        }
        if (bottomBannerAdView != null) {
            bottomBannerAdView.destroy();
        }
        mHandler.removeMessages(MSG_SELECT_CHAPTER);
        mHandler.removeMessages(MSG_OPEN_CHAPTER);
        mPageLoader.closeBook();
        mPageLoader = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the setting is on, volume up and down turn pages, and the PageLoader's result
        // decides whether the key is consumed; otherwise the system handles the key as volume.
        boolean isVolumeTurnPage = ReaderSettings.getInstance().isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPage) {
                    return mPageLoader.skipToPrePage();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPage) {
                    return mPageLoader.skipToNextPage();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Immersive flags are restored after any returning screen; only the account request also
        // re-reads the full-screen setting.
        SystemUiUtils.setImmersive(this);
        if (requestCode == REQUEST_CODE_ACCOUNT) {
            //设置沉浸和非沉浸
            boolean immersiveMode = ReaderSettings.getInstance().isFullScreen();
            // The bottom margin is recomputed only when the setting actually changed.
            if (mIsImmersiveMode != immersiveMode) {
                mIsImmersiveMode = immersiveMode;
                applyBottomMargin();
            }
            if (mIsImmersiveMode) {
                SystemUiUtils.setFullscreenImmersive(this);
            } else {
                SystemUiUtils.clearFullscreenImmersive(this);
            }
        }
    }

    private RewardedVideoManager adManager;

    private ReadRewardDialog readRewardDialog;

    private LoadRewardDialog loadRewardDialog;

    /**
     * Any open reward dialog is closed first, so only one is on screen. In the new dialog, start
     * logs an event and shows the loading dialog, end opens the recharge screen, and error opens
     * the member center.
     */
    private void showRewardDialog(int type) {
        if (readRewardDialog != null) {
            readRewardDialog.dismiss();
        }
        readRewardDialog = null;
        readRewardDialog = new ReadRewardDialog(this, type);
        readRewardDialog.setListener(new PageCallback() {
            @Override
            public void onPageStart() {
                EventLogger.logEvent2(ReadActivity.this, "RID_ADV_P");
                showLoadRewardDialog();
            }

            @Override
            public void onPageEnd() {
                RechargeCentreActivity.start(ReadActivity.this);
            }

            @Override
            public void onPageError() {
                MemberCenterActivity.start(ReadActivity.this);
            }
        });
        readRewardDialog.setType(type);
        readRewardDialog.show();
    }

    private void showLoadRewardDialog() {
        // Each call replaces the reference, so dismissLoadRewardDialog can reach only the latest
        // dialog.
        loadRewardDialog = null;
        loadRewardDialog = new LoadRewardDialog(this);
        loadRewardDialog.setCallback(new VisibilityCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }
        });
        loadRewardDialog.show();
    }

    private void dismissRewardDialog() {
        // Also called after a purchase succeeds or a reward event arrives, so it must accept the
        // case where no dialog was ever built.
        if (readRewardDialog != null) {
            readRewardDialog.dismiss();
        }
    }

    private void dismissLoadRewardDialog() {
        if (loadRewardDialog != null) {
            loadRewardDialog.dismiss();
        }
    }

    //打开与关闭菜单.
    private void toggleMenu(boolean hideStatusBar) {
        // Visibility decides the direction: a visible menu plays the out animations and is set
        // GONE, while a hidden one is made visible before the in animations so they can be drawn.
        initMenuAnimation();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            mAblTopMenu.startAnimation(mTopOutAnim);
            mLlBottomMenu.startAnimation(mBottomOutAnim);
            mAblTopMenu.setVisibility(View.GONE);
            mLlBottomMenu.setVisibility(View.GONE);

            if (hideStatusBar) {
                enterFullScreen();
            }
        } else {
            mAblTopMenu.setVisibility(View.VISIBLE);
            mLlBottomMenu.setVisibility(View.VISIBLE);
            mAblTopMenu.startAnimation(mTopInAnim);
            mLlBottomMenu.startAnimation(mBottomInAnim);

            // Opening the menu always leaves full screen so the status bar shows with it.
            exitFullScreen();
        }
    }

    //进入全屏模式
    private void enterFullScreen() {
        // FLAG_FULLSCREEN hides the status bar; the navigation bar is hidden too, but only in
        // immersive mode.
        if (mIsImmersiveMode) {
            SystemUiUtils.setHideNavigation(this);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //退出全屏模式
    private void exitFullScreen() {
        if (mIsImmersiveMode) {
            SystemUiUtils.clearHideNavigation(this);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void initMenuAnimation() {
        // Loaded once, on the first toggleMenu call, and kept for the rest of the activity's life.
        if (mTopInAnim != null) return;

        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        //退出的速度要快
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    //顶部横幅广告
    private void loadTopBannerAd(Context context) {
        // Shown only while ReadBannerAdShow is on (default true). The ad unit comes from stored
        // settings when non-empty and otherwise from AdConfig.
        if (context != null && SharedPrefs.getInstance().getBoolean("ReadBannerAdShow", true)) {
            String adUnitId = StringUtils.isEmpty(SharedPrefs.getInstance().getString("Read_Admob_BannerAd"))
                    ? AdConfig.readBannerAdId
                    : SharedPrefs.getInstance().getString("Read_Admob_BannerAd");
            if (topBannerAdView != null) {
                topBannerAdView.destroy();
            }
            topBannerAdView = new AdView(context);
            topBannerAdView.setAdSize(AdSize.BANNER);
            topBannerAdView.setAdUnitId(adUnitId);
            topBannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    DebugLog.logDebug("readAdmobBanner ad onAdLoaded is ready to show");
                    // The view is put into the slot only after it loads, replacing whatever was
                    // there, so a failed load leaves the slot as it was.
                    if (bannerContainer != null) {
                        bannerContainer.removeAllViews();
                        bannerContainer.addView(topBannerAdView);
                        bannerContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    DebugLog.logError("readAdmobBanner ad onAdFailedToLoad : " + error.getMessage());
                }

                @Override
                public void onAdOpened() {
                    DebugLog.logDebug("readAdmobBanner ad onAdClosed");
                }

                @Override
                public void onAdClicked() {
                    DebugLog.logDebug("readAdmobBanner ad onAdClosed");
                }

                @Override
                public void onAdClosed() {
                    DebugLog.logDebug("readAdmobBanner ad onAdClosed");
                }

                @Override
                public void onAdLeftApplication() {
                }
            });
            topBannerAdView.loadAd(new AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build());
        }
    }

    //底部横幅广告
    private void loadBottomBannerAd(Context context) {
        // Same flow as the top banner, but always with the fixed bottom unit id from AdConfig.
        if (context != null && SharedPrefs.getInstance().getBoolean("ReadBannerAdShow", true)) {
            if (bottomBannerAdView != null) {
                bottomBannerAdView.destroy();
            }
            bottomBannerAdView = new AdView(context);
            bottomBannerAdView.setAdSize(AdSize.BANNER);
            bottomBannerAdView.setAdUnitId(AdConfig.readBottomBannerAdId);
            bottomBannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    DebugLog.logDebug("readBottomBanner ad onAdLoaded is ready to show");
                    if (bottomBannerContainer != null) {
                        bottomBannerContainer.removeAllViews();
                        bottomBannerContainer.addView(bottomBannerAdView);
                        bottomBannerContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    DebugLog.logError("readBottomBanner ad onAdFailedToLoad : " + error.getMessage());
                }

                @Override
                public void onAdOpened() {
                    DebugLog.logDebug("readBottomBanner ad onAdClosed");
                }

                @Override
                public void onAdClicked() {
                    DebugLog.logDebug("readBottomBanner ad onAdClosed");
                }

                @Override
                public void onAdClosed() {
                    DebugLog.logDebug("readBottomBanner ad onAdClosed");
                }

                @Override
                public void onAdLeftApplication() {
                }
            });
            bottomBannerAdView.loadAd(new AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build());
        }
    }

    //章节中间的 Facebook 原生广告，失败时改用 Admob
    private void loadFbNativeAd(Context context, boolean isShow) {
        // isShow false hides the ad area instead. While a load is in flight, further calls return
        // without starting another.
        if (context != null && isShow) {
            if (!fbAdLoading) {
                nativeBannerAd = new NativeBannerAd(context, AdConfig.chapterFbNativeAdId);
                fbAdLoading = true;
                nativeBannerAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        fbAdLoading = false;
                        DebugLog.logError("halfFbNativeAd ad failed to load : " + error.getErrorMessage());
                        // A Facebook failure falls back to an AdMob native load with the same
                        // isShow.
                        loadAdmobNativeAd(context, isShow);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        fbAdLoading = false;
                        DebugLog.logDebug("halfFbNativeAd ad onAdLoaded");
                        // The ad is bound only if the PageLoader still wants an ad slot when the
                        // load finishes.
                        if (mPageLoader.isAdShow) {
                            showFbNativeAd(nativeBannerAd);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        EventLogger.logEvent2((Activity) context, "SG_AD_P");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }
                });
                nativeBannerAd.loadAd();
            }
            return;
        }
        mAdLayout.setVisibility(View.GONE);
    }

    //章节中间的 Admob 原生广告
    private void loadAdmobNativeAd(Context context, boolean isShow) {
        // Same structure as loadFbNativeAd: isShow false hides the ad area, and one load runs at a
        // time. The unit id comes from stored settings when non-empty and otherwise from AdConfig.
        if (context != null && isShow) {
            String adUnitId = StringUtils.isEmpty(SharedPrefs.getInstance().getString("ChapterHalf_Admob_NativeAd"))
                    ? AdConfig.chapterAdmobNativeAdId
                    : SharedPrefs.getInstance().getString("ChapterHalf_Admob_NativeAd");
            if (!admobAdLoading) {
                admobAdLoading = true;
                adLoader = new AdLoader.Builder(context, adUnitId)
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                                admobAdLoading = false;
                                if (unifiedNativeAd != null) {
                                    unifiedNativeAd.destroy();
                                }
                                unifiedNativeAd = ad;
                                DebugLog.logDebug("halfAdmobNativeAd ad onAdLoaded to show");
                                // mPageLoader is null after onDestroy, so a late callback only
                                // keeps the ad without showing it.
                                if (mPageLoader != null && mPageLoader.isAdShow) {
                                    showAdmobNativeAd(unifiedNativeAd);
                                }
                            }
                        }).withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                admobAdLoading = false;
                                DebugLog.logError("halfAdmobNativeAd ad failed to load : " + errorCode);
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                            }
                        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
                adLoader.loadAd(new AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build());
            }
            return;
        }
        mAdLayout.setVisibility(View.GONE);
    }

    private void showFbNativeAd(NativeBannerAd ad) {
        // Shows the Facebook container and hides the AdMob one. The views are found by tag; only
        // the call-to-action view is registered as clickable, and iconView serves as the ad icon.
        if (ad != null && mAdLayout != null) {
            mAdLayout.setVisibility(View.VISIBLE);
            mAdmobAdContainer.setVisibility(View.GONE);
            mAdContainer.setVisibility(View.VISIBLE);
            fbNativeAdView = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.chapter_fb_native_banner_ad_layout, mAdContainer, false);
            mAdContainer.addView(fbNativeAdView);
            RoundImageView iconView = (RoundImageView) fbNativeAdView.findViewWithTag("native_ad_icon");
            TextView titleView = (TextView) fbNativeAdView.findViewWithTag("native_ad_title");
            TextView bodyView = (TextView) fbNativeAdView.findViewWithTag("native_ad_body");
            TextView callToActionView = (TextView) fbNativeAdView.findViewWithTag("native_ad_call_to_action");
            titleView.setText(ad.getAdvertiserName());
            bodyView.setText(ad.getAdSocialContext());
            // With no call to action the button stays in the layout but is invisible.
            callToActionView.setVisibility(!ad.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(callToActionView);
            ad.registerViewForInteraction(fbNativeAdView, iconView, clickableViews);
        }
    }

    private void showAdmobNativeAd(UnifiedNativeAd ad) {
        // Shows the AdMob container and hides the Facebook one. Asset views are found by tag and
        // must be registered on the ad view before setNativeAd.
        if (ad != null && mAdLayout != null) {
            mAdLayout.setVisibility(View.VISIBLE);
            mAdmobAdContainer.setVisibility(View.VISIBLE);
            mAdContainer.setVisibility(View.GONE);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) View.inflate(this,
                    R.layout.chapter_admob_native_banner_ad_layout, null);
            adView.setMediaView((MediaView) adView.findViewWithTag("ad_media"));
            adView.setHeadlineView(adView.findViewWithTag("ad_headline"));
            adView.setBodyView(adView.findViewWithTag("ad_body"));
            adView.setCallToActionView(adView.findViewWithTag("ad_call_to_action"));
            adView.setIconView(adView.findViewWithTag("ad_app_icon"));
            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
            // Missing body, call to action or icon become INVISIBLE rather than GONE, so the
            // banner keeps its layout size.
            if (ad.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(ad.getBody());
            }
            if (ad.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
            }
            if (ad.getIcon() == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(ad);
            // The container is emptied first so it holds one ad view at a time.
            mAdmobAdContainer.removeAllViews();
            mAdmobAdContainer.addView(adView);
        }
    }


    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }

    /**
     * 亮度观察者
     */
    private ContentObserver mBrightObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // The one-argument form passes a null uri, which matches none of the brightness URIs,
            // so only the early checks run.
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            // Changes this app made itself are ignored, and nothing is synced unless the setting
            // dialog says to follow system brightness.
            if (selfChange || !mSettingDialog.isFollowSystemBrightness()) {
                return;
            }

            // Switching brightness mode is ignored. A new manual level is copied to the window
            // only in manual mode, and a change to auto-brightness adjustment resets the window to
            // the default only in auto mode.
            if (BRIGHTNESS_MODE_URI.equals(uri)) {
                //切换调节模式时不处理
            } else if (BRIGHTNESS_URI.equals(uri) && !BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                //手动模式下同步系统亮度
                BrightnessUtils.setBrightness(ReadActivity.this, BrightnessUtils.getScreenBrightness(ReadActivity.this));
            } else if (BRIGHTNESS_ADJ_URI.equals(uri) && BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                //自动调节
                BrightnessUtils.setDefaultBrightness(ReadActivity.this);
            }
        }
    };

    //判断是否是夜间模式
    private boolean mIsNightMode;

    //判断是否是全屏
    private boolean mIsImmersiveMode;

    //亮度 ContentObserver 是否被注册
    private boolean bBrightnessObserverRegistered;

    //亮度调节模式URI
    private final Uri BRIGHTNESS_MODE_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);

    //亮度调节URI
    private final Uri BRIGHTNESS_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);

    //自动亮度调节URI
    private final Uri BRIGHTNESS_ADJ_URI = Settings.System.getUriFor("screen_auto_brightness_adj");

    //书籍ID
    private String bookId = "";
    /**
     * Source passed with bookId to every presenter call and to the detail screen.
     */
    private String bookSource = "";
    /**
     * Shares its list with the PageLoader's book once loadData or showChapters runs;
     * onChapterChange indexes both by the same position.
     */
    private List<BookChapterBean> chapters = new ArrayList<>();
    /**
     * Last chapter counted toward readChapterNum; starts at 0, so index 0 is never counted.
     */
    private int lastChapterIndex = 0;
    /**
     * Id of the current chapter, set on each chapter change; purchases and reward refreshes run
     * only when it is non-empty.
     */
    private String chapterId = "";
    /**
     * Refreshed from UserDao on each chapter change; its currency is compared with the chapter
     * price.
     */
    private UserBean currentUser;
    //接收电池信息和时间更新的广播
    private BroadcastReceiver mReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The raw level extra, 0 when absent, goes to the PageLoader unscaled.
                    if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                        int level = intent.getIntExtra("level", 0);
                        mPageLoader.updateBattery(level);
                    } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                        // Minute ticks refresh the time shown by the PageLoader.
                        mPageLoader.updateTime();
                    }
                }
            };

    /**
     * Created during construction with no Looper argument, so it runs messages on the main thread;
     * onDestroy removes both message types.
     */
    private Handler mHandler =
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case MSG_SELECT_CHAPTER:
                            mLvCategory.setSelection(mPageLoader.getChapterPos());
                            break;
                        case MSG_OPEN_CHAPTER:
                            mPageLoader.openChapter();
                            break;
                    }
                }
            };
    private boolean isCollected = false; // 是否已加入书架
    private int startChapterPos = 0; // 记录传来的起始position
    private int pendingChapterPos = 0; // 记录当前阅读章节的position，重新加载目录后跳回
    /**
     * The -1 start makes the first onChapterChange, even for index 0, count as a real change.
     */
    private int currentChapterPos = -1; // 记录上一次切换到的章节position
    private boolean needReloadChapter = false; // 重新加载目录后是否跳回当前章节
    /**
     * Set from the Intent in initData; showBalance may replace it with the database copy.
     */
    private CollBookBean mCollBook;

    /**
     * Replaced in initData by the Intent extra, or by null when the extra is absent.
     */
    private String newsContent = "";

}
