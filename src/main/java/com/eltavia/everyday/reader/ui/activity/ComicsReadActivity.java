/*
 * Shows a comic's chapters for reading and handles paying for locked chapters. The chapter list
 * comes from the local store for collected comics and from the presenter's loadChapters;
 * showChapters installs it into the ComicsPageView and the drawer list, and saves it when the
 * comic is collected. When the page view asks for a chapter, a readable one is fetched through
 * RemoteRepository into the RecyclerView. A locked one either opens the reward dialog or is bought
 * through the presenter, and the answer arrives in showBuyResult. mStatus, mPosition, mChapters
 * and mIsCollected are shared by these callbacks, and refreshStatusView turns mStatus into either
 * a tip text or the visible page list.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridario.book.reader.free.R;
import com.google.android.material.appbar.AppBarLayout;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.callback.ItemClickListener;
import com.eltavia.everyday.reader.callback.PageCallback;
import com.eltavia.everyday.reader.contract.ComicsBuyContract;
import com.eltavia.everyday.reader.holder.KeyHolder;
import com.eltavia.everyday.reader.holder.OffsetHolder;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterInforBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.CollComicsManager;
import com.eltavia.everyday.reader.model.db.ReaderSettings;
import com.eltavia.everyday.reader.model.db.UserDao;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.presenter.ReadPresenter;
import com.eltavia.everyday.reader.ui.adapter.ComicsChapterAdapter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.ComicsChapterInforAdapter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPActivity;
import com.eltavia.everyday.reader.ui.dialog.ReadRewardDialog;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.eltavia.everyday.reader.utils.DeviceUtils;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.RxSchedulers;
import com.eltavia.everyday.reader.utils.ScreenUtils;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.StringUtils;
import com.eltavia.everyday.reader.utils.SystemUiUtils;
import com.eltavia.everyday.reader.utils.ToastUtils;
import com.eltavia.everyday.reader.widget.page.ComicsPageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the presenter's callbacks through ComicsBuyContract.View2, for chapter lists, shelf
 * adding and chapter buying, and drives the reading screen from them.
 */
public class ComicsReadActivity extends BaseMVPActivity implements ComicsBuyContract.View2 {
    //Bundle 参数

    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    /**
     * Chapter index read in initData; it defaults to 0 when the extra is absent, as with start().
     */
    public static final String EXTRA_POSITION = "extra_position";
    /**
     * Request code that onActivityResult checks before re-reading the navigation bar setting and
     * re-applying the immersive flags.
     */
    public static final int READ_REQUEST = 1;
    public static final String EXTRA_FROM_Type = "extra_from_type";
    //控件相关
    @BindView(R.id.read_lv_category)
    ListView mLvCategory;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public static final String EXTRA_COLL_COMICS = "extra_coll_comics";
    public static final String EXTRA_NEWS_CONTENT = "extra_news_content";
    // 阅读状态
    public static final int STATUS_LOADING = 1;
    /**
     * refreshStatusView maps each of these except STATUS_CONTENT to a tip string; STATUS_CONTENT
     * hides the tip and shows the page list instead.
     */
    public static final int STATUS_CONTENT = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_EMPTY = 4;
    public static final int STATUS_PARSING = 5;
    public static final int STATUS_PARSE_ERROR = 6;
    public static final int STATUS_CATEGORY_EMPTY = 7;
    private ProgressDialog mProgressDialog;
    //控件
    @BindView(R.id.read_iv_more)
    ImageView mIvMore;
    @BindView(R.id.read_pv_page_RelativeLayout)
    RelativeLayout mPvPageRl;
    @BindView(R.id.read_dl_slide)
    DrawerLayout mDlSlide;
    @BindView(R.id.read_tv_page_tip)
    TextView mTvPageTip;
    //Dialog
    private ReadRewardDialog mRewardDialog;
    @BindView(R.id.read_abl_top_menu)
    AppBarLayout mAblTopMenu;
    @BindView(R.id.read_ll_bottom_menu)
    LinearLayout mLlBottomMenu;
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar mSbChapterProgress;
    @BindView(R.id.read_tv_pre_chapter)
    TextView mTvPreChapter;
    @BindView(R.id.read_tv_next_chapter)
    TextView mTvNextChapter;
    @BindView(R.id.read_tv_category)
    TextView mTvCategory;
    @BindView(R.id.read_tv_add_shelf)
    TextView mTvAddShelf;
    @BindView(R.id.read_tv_tip)
    TextView mTvTip;
    @BindView(R.id.read_RecyclerView)
    RecyclerView readRv;
    //适配器
    private ComicsChapterAdapter mCategoryAdapter;
    private ComicsChapterInforAdapter mChapterInfoAdapter;
    private CollComicsBean mCollComics;
    private UserBean mUser;
    //绘制类
    ComicsPageView mPageView;
    /**
     * Set to loading by loadData and skipChapter, to content by onChapterInfosLoaded and to error
     * by onChapterInfosError; read only by refreshStatusView.
     */
    protected int mStatus = STATUS_LOADING;
    // 目录

    private List<ComicsChapterBean> mChapters = new ArrayList<>();
    /**
     * onChapterInfosLoaded replaces this reference with the fetched list and hands the new list to
     * the adapter; nothing here appends to it.
     */
    public List<ComicsChapterInforBean> mChapterInfoList = new ArrayList<>();



    //参数
    private boolean mIsCollected = false;
    /**
     * Copied from mCollComics in initData and left as "" when no comic extra was passed; used as
     * the key for the store, the presenter calls and the SharedPrefs flag set in onFinish.
     */
    private String mComicsId = "";
    private String mSource = "";

    /**
     * Current chapter index, set from the extra, by a drawer click and by skipChapter;
     * showBuyResult loads the content of mChapters at this index after a successful purchase.
     */
    private int mPosition = 0;
    private String mFromType = "";

    //是否 Menu 显示隐藏了navigationBar
    private boolean mIsNavBarShown = false;
    private String mChapterId = "";
    /**
     * Set true by each recognised outcome in showBuyResult and cleared by showRetry; showChapters
     * reads it to choose mPosition over the saved record for uncollected comics.
     */
    private boolean mIsBuying = false;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * No position or from-type extra is added, so initData leaves mPosition at 0 and mFromType
     * null, and the chapter shown comes from the page view's saved record.
     */
    public static void start(Context context, CollComicsBean collComicsBean, boolean isCollected) {
        context.startActivity(new Intent(context, ComicsReadActivity.class)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_COLL_COMICS, (Parcelable) collComicsBean));
    }

    /**
     * mPosition is only honoured when the from-type extra contains "ComicsDetailsActivity".
     * Only startWithPosition sets that extra.
     */
    public static void startWithPosition(Context context,
                                         CollComicsBean collComicsBean,
                                         boolean isCollected,
                                         int position) {
        context.startActivity(new Intent(context, ComicsReadActivity.class)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_FROM_Type, "ComicsDetailsActivity")
                .putExtra(EXTRA_COLL_COMICS, (Parcelable) collComicsBean));

    }

    /**
     * Reads every launch extra; mComicsId and mSource keep their "" defaults when the comic extra
     * is missing.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        super.initData(savedInstanceState);
        //获取书籍信息
        mCollComics = getIntent().getParcelableExtra(EXTRA_COLL_COMICS);
        mIsCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, false);
        mPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        mFromType = getIntent().getStringExtra(EXTRA_FROM_Type);

        if (mCollComics != null) {
            mComicsId = mCollComics.getComicsId();
            mSource = mCollComics.getSource();

        }

    }

    @Override
    protected void loadData() {
        super.loadData();
        // Setting the loading state before any request means the tip text is visible until chapter
        // content arrives or fails.
        mStatus = STATUS_LOADING;
        refreshStatusView(); //刷新状态视图
        //获取目录
        if (mIsCollected) {
            // Collected comics first get their stored chapters, are shown at once, and refetch
            // from the network when flagged as updated and not local, or when the stored list is
            // empty. The unconditional request at the end of loadData runs as well, and its result
            // comes back through showChapters.
            addDisposable(CollComicsManager.getInstance().loadChapters(mComicsId)
                    .compose(RxSchedulers::applySingleSchedulers)
                    .subscribe((chapters, throwable) -> {
                        //刷新列表
                        mPageView.getCollComics().setComicsChapters(chapters);
                        mPageView.setChapters(chapters);
                        // mChapters is read back from the page view's comic after setting it, so
                        // it refers to the list held there rather than the raw callback list.
                        mChapters = mPageView.getCollComics().getComicsChapters();
                        if (mCategoryAdapter != null) {
                            mCategoryAdapter.refreshItems(mChapters);
                        }

                        if (mCollComics.getIsUpdate() && !mCollComics.getIsLocal()) {
                            ((ComicsBuyContract.Presenter) mPresenter).loadChapters(mComicsId, mSource);
                        }
                        if (mCollComics.getComicsChapterList() == null ||
                                mCollComics.getComicsChapterList().size() < 1) {
                            ((ComicsBuyContract.Presenter) mPresenter).loadChapters(mComicsId, mSource);

                        }
                        //如果是从详情页面过来的
                        if (mFromType != null && mFromType.contains("ComicsDetailsActivity")) {
                            mPageView.skipToChapter(mPosition);

                        } else {
                            mPageView.skipToChapter(mPageView.getRecord());
                        }
                        LogUtils.e(throwable);
                    }));
        }



        //请求网络数据
        ((ComicsBuyContract.Presenter) mPresenter).loadChapters(mComicsId, mSource);


    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        //显示标题
        super.setupToolbar(toolbar);
        if (mCollComics != null && mCollComics.getName() != null) {
            getSupportActionBar().setTitle(mCollComics.getName());
        }
        SystemUiUtils.setTranslucentStatusBar(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // mPageView is created here, and loadData, initListeners and the presenter callbacks all
        // dereference it, so they depend on this having run first.
        mPageView = new ComicsPageView(this, mCollComics);
        // Locked closed so swipes cannot open the chapter drawer; only the category button opens
        // it, through openDrawer.
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlSlide.setFocusableInTouchMode(false);
        //设置菜单列表
        mCategoryAdapter = new ComicsChapterAdapter();
        mLvCategory.setAdapter(mCategoryAdapter);
        mLvCategory.setFastScrollEnabled(true);
        // The adapter starts with the empty mChapters; it is refilled when chapters arrive in
        // loadData or showChapters.
        mCategoryAdapter.refreshItems(mChapters);

        //设置适配器
        mChapterInfoAdapter = new ComicsChapterInforAdapter(ComicsReadActivity.this, mChapterInfoList);
        readRv.setLayoutManager(new LinearLayoutManager(ComicsReadActivity.this));
        readRv.setAdapter(mChapterInfoAdapter);
        readRv.setNestedScrollingEnabled(false);

        // Tapping any chapter page item toggles the top and bottom menus instead of opening
        // anything.
        mChapterInfoAdapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                toggleMenu(true);
            }
        });
        updateBottomMargin();

    }

    /**
     * The bottom menu is raised by the navigation bar height when the reader setting says the bar
     * is shown, and set to 0 otherwise so it sits at the screen edge.
     */
    private void updateBottomMargin() {

        if (ReaderSettings.getInstance().isNavBarShown()) {
            // 显示Navigation
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
            mLlBottomMenu.setLayoutParams(params);
        } else {
            // 避免遮罩
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            params.bottomMargin = 0;
            mLlBottomMenu.setLayoutParams(params);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initListeners() {
        super.initListeners();
        // Events of type 108 carrying an OffsetHolder are observed on the main thread; only offset
        // 2 toggles the menu and any other offset is ignored.
        addDisposable(RxBus.getInstance().toObservable(108, OffsetHolder.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(offsetHolder -> {
                    switch (offsetHolder.offset) {
                        case 2:
                            toggleMenu(true);
                            break;
                        default:
                    }
                }));

        mPvPageRl.setOnClickListener(v -> {
            toggleMenu(true);
        });
        //目录列表点击跳转
        mLvCategory.setOnItemClickListener((parent, view, position, id) -> {
            // The drawer is closed before the jump, and the clicked row index is taken directly as
            // the chapter index.
            mDlSlide.closeDrawer(Gravity.START);
            mPageView.skipToChapter(position);
            mPosition = position;
            if (mCategoryAdapter.getCount() >= mPosition) {
                mLvCategory.setSelection(mPosition);
                mCategoryAdapter.setSelectedPosition(mPosition);
            }

        });
        // The list scrolls to the page view's current chapter while the highlight uses mPosition;
        // the menu is toggled and then the drawer opened.
        mTvCategory.setOnClickListener(v -> {
            if (mCategoryAdapter.getCount() > 0) {
                mLvCategory.setSelection(mPageView.getChapterPos());
                mCategoryAdapter.setSelectedPosition(mPosition);
            }
            toggleMenu(true);
            mDlSlide.openDrawer(Gravity.START);
        });

        //页面点击监听
        mPageView.setTouchListener(new ComicsPageView.TouchListener() {

            @Override
            public boolean onTouch() {
                // Returns true only when no menu was visible to hide, so a touch that only closed
                // the menu yields false.
                return !hideMenuIfShown(); // 隐藏菜单
            }

            @Override
            public void center() {
                toggleMenu(true); // 显示菜单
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

            // Example: a locked chapter priced 30 with a user balance of 20 opens the reward
            // dialog of type 2; with a balance of 50 a progress dialog shows and loadChapterPage
            // is sent, whose answer arrives in showBuyResult.
            @Override
            public void skipChapter(int pos) {
                mStatus = STATUS_LOADING;
                mPosition = pos;
                // The user is looked up again on every chapter jump, using the token stored in
                // SharedPrefs.
                mUser = UserDao.getInstance().getUser(SharedPrefs.getInstance().getString("token"));// 获取到用户信息

                // An index beyond mChapters leaves the status at loading and only refreshes the
                // tip.
                if (mChapters.size() > pos) {
                    mChapterId = mChapters.get(pos).getChapterId();
                    // Readability is read from the page view's comic at the same index, which
                    // matches mChapters because showChapters sets both from one list.
                    if (mPageView.getCollComics().getComicsChapters().get(pos).getReadAble()) {// 如果当前章节可以阅读
                        loadChapterInfos(mChapters.get(pos));

                    } else {
                        //金币是否足够
                        if (!(mUser.getCurrency() >= mChapters.get(pos).getPrice()) || mComicsId == null || mChapterId.length() <=
                                0) {
                            showRewardDialog(2);// 硬币不足
                        } else {
                            showProgress("" + ComicsReadActivity.this.getResources().getString(com.pridario.book.reader.free.R.string.loading));
                            ((ComicsBuyContract.Presenter) mPresenter).loadChapterPage(mComicsId, mChapterId, mSource);// 端上创建章节点消费
                        }

                    }
                }
                //刷新状态
                refreshStatusView();
            }
        });

    }


    /**
     * Steps run in order: a visible menu with the navigation bar hidden is closed; otherwise an
     * open drawer is closed; otherwise the activity finishes, first offering to add an
     * uncollected, non-local comic to the shelf.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // 首先判断菜单是否显示
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            // 判断是否隐藏了底部导航栏
            if (!ReaderSettings.getInstance().isNavBarShown()) {
                toggleMenu(true);
                return;
            }
        } else if (mDlSlide.isDrawerOpen(Gravity.START)) {
            mDlSlide.closeDrawer(Gravity.START);
            return;
        }
        // With no comic or no chapters there is nothing to save, so the activity returns at once.
        if (mCollComics == null || mCollComics.getComicsChapters() == null || mCollComics.getComicsChapters().size() == 0) {
            finishWithResult();
            return;
        }
        // 直接阅读的，并且没有加入书架，加入到书架
        if (!mCollComics.getIsLocal() && !mIsCollected && !(mCollComics.getComicsChapters() == null || mCollComics.getComicsChapters().isEmpty())) {
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.nb_menu_action_add_to_bookshelf))
                    .setMessage(getResources().getString(R.string.like_add_to_bookshelf))
                    .setPositiveButton(getResources().getString(R.string.nb_common_sure), (dialog, which) -> {
                        // Accepting marks the comic collected, stamps the last-read time and saves
                        // it in the background before returning; cancelling returns without
                        // saving.
                        mIsCollected = true;
                        mCollComics.setLastRead(StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                        CollComicsManager.getInstance().saveComicsAsync(mCollComics);
                        //返回书籍信息
                        finishWithResult();
                    })
                    .setNegativeButton(getResources().getString(R.string.nb_common_cancel), (dialog, which) -> {
                        finishWithResult();
                    })
                    .create().show();
        } else {
            //返回书籍信息
            finishWithResult();
        }
    }

    /**
     * The caller receives result_is_collected with RESULT_OK, whichever path reached here.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("result_is_collected", mIsCollected);
        setResult(Activity.RESULT_OK, intent);
        // Calling the superclass method directly finishes the activity without running the shelf
        // checks in the override again.
        super.onBackPressed();
    }

    /**
     * 保存阅读记录
     **/
    @Override
    protected void onPause() {
        super.onPause();
        // Reading position is saved only for collected comics; uncollected ones keep no record.
        if (mIsCollected) {
            mPageView.saveRecord();
        }
    }

    /**
     * 关闭漫画页面
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPageView is closed and cleared once, guarded against being null.
        if (mPageView != null) {
            mPageView.closeComics();
            mPageView = null;
        }
    }

    /**
     * A single ProgressDialog is created on first use and reused afterwards, with only its title
     * changed.
     */
    private void showProgress(String title) {
        if (mProgressDialog == null) {
            mProgressDialog =
                    new ProgressDialog(this);
        }
        mProgressDialog.setTitle(title);
        mProgressDialog.show();
    }

    private void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @OnClick({2131296997, 2131296994, 2131296993, 2131296992})
    public void onViewClicked(View view) {
        // Next and previous update the highlight only when the page view reports that the jump
        // happened, but the list is scrolled whenever it has rows.
        switch (view.getId()) {
            case R.id.read_tv_add_shelf:// 加入书架
                addToShelf();// 加入书架
                break;
            case R.id.read_tv_next_chapter:// 下一章节
                if (mPageView.skipNextChapter()) {
                    mCategoryAdapter.setSelectedPosition(mPageView.getChapterPos());
                }
                if (mCategoryAdapter.getCount() > 0) {
                    mLvCategory.setSelection(mPageView.getChapterPos());
                }
                break;
            case R.id.read_tv_pre_chapter:// 上一章节
                if (mPageView.skipPreChapter()) {
                    mCategoryAdapter.setSelectedPosition(mPageView.getChapterPos());
                }
                if (mCategoryAdapter.getCount() > 0) {
                    mLvCategory.setSelection(mPageView.getChapterPos());
                }
                break;
            default:
        }
    }

    /**
     * Adding goes through the presenter's buyComics; its result comes back through showEmpty,
     * onFinish or showError.
     */
    private void addToShelf() {
        if (mIsCollected) {
            ToastUtils.showToast(getResources().getString(R.string.nb_book_detail_added_bookshelf));
        } else { // 如果没有加入书架
            ((ComicsBuyContract.Presenter) mPresenter).buyComics(mCollComics, mCollComics.getSource());// 执行加入书架请求
        }
    }

    /**
     * 隐藏除去内容外的所有东西
     *
     * @return 返回菜单的状态
     */

    private boolean hideMenuIfShown() {
        // Full screen is entered even when no menu was visible.
        enterFullScreen();// 进入全屏
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        }
        return false;
    }


    /**
     * The navigation bar is restored only when mIsNavBarShown is set, and that flag changes only
     * in onActivityResult.
     */
    private void exitFullScreen() {
        // 如果有导航栏的话，显示出来
        if (mIsNavBarShown) {
            SystemUiUtils.clearHideNavigation(this);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void enterFullScreen() {
        // 如果有导航栏的话，隐藏起来
        if (mIsNavBarShown) {
            SystemUiUtils.setHideNavigation(this);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 显示隐藏 Menu
     */
    private void toggleMenu(boolean hideStatusBar) {
        //判断是否全屏
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            // 非全屏
            mAblTopMenu.setVisibility(View.GONE);
            mLlBottomMenu.setVisibility(View.GONE);
            // Each caller in this file passes true, so hiding the menus enters full screen every
            // time.
            if (hideStatusBar) {
                enterFullScreen();
            }
        } else {
            // 全屏
            mAblTopMenu.setVisibility(View.VISIBLE);
            mLlBottomMenu.setVisibility(View.VISIBLE);
            // Showing the menus always exits full screen, whatever the argument.
            exitFullScreen();
        }
    }

    /**
     * Immersive mode is applied again on every result, and the bottom margin is recomputed only
     * when the stored navigation bar setting differs from mIsNavBarShown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 重新设置状态栏
        SystemUiUtils.setImmersive(this);

        //设置 Menu
        if (requestCode == READ_REQUEST) {

            //判断是否修改了导航栏
            boolean isNavBarShown = ReaderSettings.getInstance().isNavBarShown();
            if (mIsNavBarShown != isNavBarShown) {
                mIsNavBarShown = isNavBarShown;
                updateBottomMargin();// 更新间距
            }

            if (mIsNavBarShown) {
                SystemUiUtils.setFullscreenImmersive(this);
            } else {
                SystemUiUtils.clearFullscreenImmersive(this);
            }
        }
    }

    /**
     * Returns false, so touches that reach the activity are not consumed here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:


                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
        }
        return false;
    }

    /**
     * A null chapter is ignored; otherwise the request runs on the IO scheduler and both outcomes
     * are delivered on the main thread.
     */
    public void loadChapterInfos(final ComicsChapterBean Comicbean) {

        if (Comicbean == null) {
            return;
        }
        //开始加载
        addDisposable(RemoteRepository.getInstance()
                .getComicsChapterInfos(Comicbean.getComicsId(),
                        Comicbean.getSource(), Comicbean.getChapterId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(chapterInfosLists -> {
                    onChapterInfosLoaded(chapterInfosLists);
                }, throwable -> {
                    onChapterInfosError(throwable);
                }));
    }

    /**
     * 章节内容获取成功
     *
     * @param chapterInfos 章节内容
     */
    private void onChapterInfosLoaded(List chapterInfos) throws Exception {
        if (chapterInfos != null) {
            try {
                mStatus = STATUS_CONTENT;
                // The adapter is given the new list through setChapters and then redrawn in full.
                mChapterInfoList = chapterInfos;
                refreshStatusView();
                if (mChapterInfoAdapter != null) {
                    mChapterInfoAdapter.setChapters(mChapterInfoList);
                    mChapterInfoAdapter.notifyDataSetChanged();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }


    /**
     * 章节内容获取失败
     *
     * @param throwable 错误
     */
    private void onChapterInfosError(Throwable throwable) throws Exception {
        // The error tip is shown before the throwable is passed to ErrorHandler.
        mStatus = STATUS_ERROR;
        refreshStatusView();
        ErrorHandler.handleError(throwable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comics_read;
    }

    /**
     * Each presenter call in this activity casts mPresenter to ComicsBuyContract.Presenter, which
     * this ReadPresenter must implement.
     */
    protected ComicsBuyContract.Presenter newPresenter() {
        return new ReadPresenter();
    }

    /**
     * A null or empty list is ignored, leaving the current chapters and status unchanged.
     */
    @Override
    public void showChapters(List<ComicsChapterBean> chapters) {
        //判断章节列表是否为空
        if (chapters != null && chapters.size() != 0) {
            mChapters = chapters;
            mPageView.getCollComics().setComicsChapters(mChapters);
            mPageView.setChapters(mChapters);
            // 章节数据拿到，开始启动
            if (mFromType != null && mFromType.contains("ComicsDetailsActivity")) {
                // For uncollected comics the jump further down runs afterwards and decides the
                // chapter finally shown.
                mPageView.skipToChapter(mPosition);
            }
            mPageView.setVisibility(View.VISIBLE); //设置显示
            // Collected comics persist the new chapter list. Uncollected ones jump to the saved
            // record instead, or back to the chapter just bought.
            if (mIsCollected) {
                //如果已经收藏，则进行存储
                CollComicsManager.getInstance().saveChaptersAsync(chapters);
            } else {
                mPageView.skipToChapter(mIsBuying ? mPosition : mPageView.getRecord());
            }
            if (mCategoryAdapter != null) {
                mCategoryAdapter.refreshItems(mChapters);
            }
        }
    }

    @Override
    public void showEmpty() {
        // This callback is used for the shelf-adding request, so it shows the adding-to-shelf
        // progress dialog.
        showProgress("" + getResources().getString(R.string.nb_read_add_to_shelf_ing));
    }

    @Override
    public void showError() {
        hideProgress();
        ToastUtils.showToast("" + getResources().getString(R.string.nb_read_add_to_shelf_fail));
    }

    /**
     * On a successful shelf add, a true flag is stored under the comic id, the comic is marked
     * collected and re-read from the store, and bought chapters are requested.
     */
    @Override
    public void onFinish() {
        hideProgress();
        SharedPrefs.getInstance().putBoolean(mComicsId, true);
        ToastUtils.showToast("" + getResources().getString(R.string.nb_read_add_to_shelf_successful));
        mIsCollected = true;
        mCollComics = CollComicsManager.getInstance().findComics(mComicsId);// 重新查询mCollComics
        ((ComicsBuyContract.Presenter) mPresenter).loadBuyChapters(mComicsId, mSource, true, "1");
    }

    /**
     * Only a model value of 1 is logged; any other value, or a null bean or model, does nothing.
     */
    @Override
    public void showBuyStatus(StatusIntegerBean date) {
        if (date != null && date.getModel() != null) {
            if (date.getModel().intValue() == 1) {
                DebugLog.logDebug("" + getResources().getString(R.string.nb_read_add_to_shelf_successful));
            }
        }
    }

    @Override
    public void hideLoading() {
        DebugLog.logDebug("" + getResources().getString(R.string.nb_read_add_to_shelf_fail));
    }

    /**
     * The code is checked in order: A0003 shows not-enough-coins, B0002 shows already-bought, and
     * model 1 with 00000 is success. Each of these sets mIsBuying and reloads chapters; anything
     * else only shows a failure toast.
     */
    @Override
    public void showBuyResult(StatusIntegerBean integerBean) {

        hideProgress();

        if (integerBean != null) {
            if (integerBean.getRCode().contains("A0003")) {//硬币不足
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_ruyu_not_enough));
                mIsBuying = true;
                ((ComicsBuyContract.Presenter) mPresenter).loadChapters(mComicsId, mSource);
                ((ComicsBuyContract.Presenter) mPresenter).buyComics(mCollComics, mCollComics.getSource());//自动去加入书架
            } else if (integerBean.getRCode().contains("B0002")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_buyed));
                mIsBuying = true;
                ((ComicsBuyContract.Presenter) mPresenter).loadChapters(mComicsId, mSource);
                // The comic is auto-added to the shelf only when it is not local, not yet
                // collected and has chapters.
                if (!mCollComics.getIsLocal() && !mIsCollected && !mCollComics.getComicsChapters().isEmpty()) {
                    mCollComics.setLastRead(StringUtils.formatTime(System.currentTimeMillis(),
                            "yyyy-MM-dd'T'HH:mm:ss"));
                    ((ComicsBuyContract.Presenter) mPresenter).buyComics(mCollComics, mCollComics.getSource());//自动去加入书架
                }


            } else if (integerBean.getModel().intValue() == 1 && integerBean.getRCode().contains("00000")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_successful));
                mIsBuying = true;
                ((ComicsBuyContract.Presenter) mPresenter).loadChapters(mComicsId, mSource);
                if (!mCollComics.getIsLocal() && !mIsCollected && !mCollComics.getComicsChapters().isEmpty()) {
                    mCollComics.setLastRead(StringUtils.formatTime(System.currentTimeMillis(),
                            "yyyy-MM-dd'T'HH:mm:ss"));
                    ((ComicsBuyContract.Presenter) mPresenter).buyComics(mCollComics, mCollComics.getSource());//自动去加入书架
                }
                DeviceUtils.loginUser(this,
                        SharedPrefs.getInstance().getString("gaid"));//保存用户登录信息
                // On success the bought chapter is loaded at once, the token is broadcast over
                // RxBus and the reward dialog is dismissed.
                loadChapterInfos(mChapters.get(mPosition));// 加载购买章节
                RxBus.getInstance().post(new KeyHolder(SharedPrefs.getInstance().getString("token")));
                dismissRewardDialog();

            } else {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_fail));
            }
        }
    }

    @Override
    public void showRetry() {
        // Clearing mIsBuying makes the next showChapters for an uncollected comic return to the
        // saved record.
        mIsBuying = false;
        ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_fail));

    }

    @Override
    public void complete() {

    }

    public void onDataError() {

    }

    // 展示奖励对话框
    private void showRewardDialog(int type) {
        // Any earlier dialog is dismissed and replaced; onPageEnd opens the recharge screen and
        // onPageError opens the member centre.
        if (mRewardDialog != null) {
            mRewardDialog.dismiss();
        }
        mRewardDialog = null;
        mRewardDialog = new ReadRewardDialog(this, type);
        mRewardDialog.setListener(new PageCallback() {
            @Override
            public void onPageStart() {

            }

            @Override
            public void onPageEnd() {
                RechargeCentreActivity.start(ComicsReadActivity.this);
            }

            @Override
            public void onPageError() {
                MemberCenterActivity.start(ComicsReadActivity.this);
            }

        });
        mRewardDialog.show();
    }

    // 释放掉对话框
    private void dismissRewardDialog() {
        // The reference is kept after dismissing; showRewardDialog replaces it the next time.
        if (mRewardDialog != null) {
            mRewardDialog.dismiss();
        }
    }

    /**
     * A status with no case leaves the tip empty but still visible, with the page list hidden.
     */
    private void refreshStatusView() {

        String tipStr = "";

        if (mStatus != STATUS_CONTENT) {
            switch (mStatus) {
                case STATUS_LOADING:
                    tipStr = getResources().getString(R.string.nb_read_ing_status_loading);
                    break;
                case STATUS_ERROR:
                    tipStr = getResources().getString(R.string.nb_read_ing_status_error);
                    break;
                case STATUS_EMPTY:
                    tipStr = getResources().getString(R.string.nb_read_ing_status_empty);
                    break;
                case STATUS_PARSING:
                    tipStr = getResources().getString(R.string.nb_read_ing_status_paring);
                    break;
                case STATUS_PARSE_ERROR:
                    tipStr = getResources().getString(R.string.nb_read_ing_status_parse_error);
                    break;
                case STATUS_CATEGORY_EMPTY:
                    tipStr = getResources().getString(R.string.nb_read_ing_status_category_empty);
                    break;
                default:

            }
            mTvTip.setText(tipStr);
            mTvTip.setVisibility(View.VISIBLE);

            readRv.setVisibility(View.GONE);
        } else {
            mTvTip.setVisibility(View.GONE);
            readRv.setVisibility(View.VISIBLE);
        }
    }
}
