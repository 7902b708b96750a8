/*
 * Shows a book's chapter list and sends each tap either to the reader or to a purchase path.
 * initData takes the book from saved state or the launching intent, loadData asks the presenter
 * for chapters, and the presenter answers through the BookBuyContract.View callbacks that fill the
 * list or switch the RefreshLayout state. A locked chapter is bought directly when the user's
 * currency covers its price; otherwise a reward dialog offers an ad, recharge or membership. An ad
 * callback naming the default placement, or an RxBus event of length 1, downloads the chapter held
 * in mChapterId. The collected flag goes to the reader and back to the caller on back press.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.ads.loader.RewardedVideoManager;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.callback.ActionCallback;
import com.eltavia.everyday.reader.callback.PageCallback;
import com.eltavia.everyday.reader.callback.VisibilityCallback;
import com.eltavia.everyday.reader.holder.KeyHolder;
import com.eltavia.everyday.reader.holder.LengthHolder;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChaptersBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.model.db.UserDao;
import com.eltavia.everyday.reader.presenter.ChapterPresenter;
import com.eltavia.everyday.reader.contract.BookBuyContract;
import com.eltavia.everyday.reader.ui.adapter.newadpter.ChapterListAdapter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPActivity;
import com.eltavia.everyday.reader.ui.dialog.LoadRewardDialog;
import com.eltavia.everyday.reader.ui.dialog.ReadRewardDialog;
import com.eltavia.everyday.reader.utils.DeviceUtils;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.ToastUtils;
import com.eltavia.everyday.reader.widget.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 小说的目录
 */

public class BookContentsActivity extends BaseMVPActivity implements BookBuyContract.View {

    private static final String EXTRA_BOOK_ID = "extra_book_id";
    private static final String EXTRA_BOOK_SOURCE = "extra_book_source";
    private static final String EXTRA_BOOK_NAME = "extra_book_name";
    /**
     * Used as the intent key, the saved-state key and the extra handed to ReadActivity, so all
     * three places read the same book.
     */
    public static final String EXTRA_COLL_BOOK = "extra_coll_book";
    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    /**
     * Carries the tapped index into ReadActivity.
     */
    public static final String EXTRA_POSITION = "extra_position";

    @BindView(R.id.book_contents_iv_back)
    ImageView mIvBack;
    @BindView(R.id.book_contents_tv_left)
    TextView mTvLeft;
    @BindView(R.id.book_contents_tv_center)
    TextView mTvCenter;

    /**
     * The list that actually shows chapters through ChapterListAdapter; tap positions index into
     * mChapters.
     */
    @BindView(R.id.book_contents_lv_category)
    ListView mContentsLvCategory;


    @BindView(R.id.book_contents_RecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Switched between loading, empty, error and finish states by loadData and the presenter
     * callbacks.
     */
    @BindView(R.id.book_contents_RefreshLayout)
    RefreshLayout mRefreshLayout;


    private ReadRewardDialog mReadRewardDialog;
    private LoadRewardDialog mLoadRewardDialog;
    private ProgressDialog mProgressDialog;
    /**
     * Created in initData; initListeners sets its reward callback, so it must exist by then.
     */
    private RewardedVideoManager mAdHelper;

    /**
     * Replaced by showChapters; a tap's position indexes this list, so it must hold the same items
     * as the adapter.
     */
    private List<BookChapterBean> mChapters = new ArrayList<>();
    private ChapterListAdapter mAdapter;

    /**
     * Null when neither saved state nor intent carries a book, leaving id, source and name as
     * empty strings.
     */
    private CollBookBean mCollBook;
    private String mBookId = "";
    private String mBookSource = "";
    private String mBookName = "";
    private boolean mIsCollected = false;

    /**
     * This runs at construction; initData and each chapter tap read the user again from the token.
     */
    private UserBean mUser = UserDao.getInstance().getUser(SharedPrefs.getInstance().getString("token"));

    /**
     * The last tapped chapter; the ad callbacks and the RxBus handler download it, and while it is
     * empty they do nothing.
     */
    private String mChapterId = "";
    /**
     * Matched in onActivityResult to read the reader's collected flag.
     */
    private static final int REQUEST_CODE_READ = 1;

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createPresenterImpl();
    }


    /**
     * Puts only the book, so a screen opened this way starts with mIsCollected false.
     */
    public static void start(Context context, CollBookBean collBook) {
        Intent intent = new Intent(context, BookContentsActivity.class);
        intent.putExtra(EXTRA_COLL_BOOK, (Parcelable) collBook);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_contents;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The flag is read only from the intent and is not written to saved state, so after
        // recreation it falls back to the intent value.
        mIsCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, false);
        // Saved state wins over the intent so a recreated screen keeps the book written by
        // onSaveInstanceState, which may be the copy reloaded in showNetworkError.
        if (savedInstanceState != null) {
            mCollBook = savedInstanceState.getParcelable(EXTRA_COLL_BOOK);
        } else {
            mCollBook = getIntent().getParcelableExtra(EXTRA_COLL_BOOK);
        }
        if (mCollBook != null) {
            mBookName = mCollBook.getBookName();
            mBookId = mCollBook.getBookId();
            mBookSource = mCollBook.getSource();
        }
        // A null user makes a tap on a locked chapter do nothing.
        mUser = UserDao.getInstance().getUser(SharedPrefs.getInstance().getString("token"));

        mAdHelper = new RewardedVideoManager();

    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title text comes from mBookName, so it relies on initData having run first.
        initTitleBar();
        setupAdapter();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Handles RxBus events sent under 104 with a LengthHolder, on the main thread because the
        // handler touches dialogs; addDisposable registers the subscription with the base class.
        addDisposable(RxBus.getInstance().toObservable(104, LengthHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onChapterEvent(event)));
        mContentsLvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Stored before branching so a later ad callback or bus event knows which chapter
                // to download.
                mChapterId = mChapters.get(position).getChapterId();
                // Read again on each tap so the currency check sees purchases or recharges made
                // since the last tap.
                mUser = UserDao.getInstance().getUser(SharedPrefs.getInstance().getString("token"));
                // Readable chapters open ReadActivity for a result, passing the position, the flag
                // and the book.
                if (mChapters.get(position).getReadAble()) {
                    startActivityForResult(new Intent(BookContentsActivity.this, ReadActivity.class)
                                    .putExtra(EXTRA_IS_COLLECTED, mIsCollected).putExtra(EXTRA_POSITION, position)
                                    .putExtra("extra_from_type", "BookContentsActivity")
                                    .putExtra(EXTRA_COLL_BOOK, (Parcelable) mCollBook)
                            ,
                            REQUEST_CODE_READ
                    );
                } else if (mUser != null) {
                    // Currency 50 and price 30 calls loadChapterPage behind a progress dialog;
                    // currency 20 and price 30, or an empty chapter id, opens the reward dialog
                    // instead.
                    if (mUser.getCurrency() >= mChapters.get(position).getPrice() && mChapterId != null && mChapterId.length() > 0) {
                        showProgress("" + getResources().getString(com.pridario.book.reader.free.R.string.loading));
                        ((BookBuyContract.Presenter) mPresenter).loadChapterPage(mBookId, mChapterId, mBookSource);
                    } else {
                        showReadRewardDialog();
                    }
                }
            }
        });
        mAdHelper.setRewardCallback(new ActionCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onMessage(String s) {
                // The placement is matched as a substring of the message, and a chapter must
                // already be chosen before the download starts.
                if (s.contains(AdConfig.defaultRewardedVideoPlacement + "") && mChapterId != null && mChapterId.length() > 0) {
                    showProgress("" + getResources().getString(com.pridario.book.reader.free.R.string.loading));
                    ((BookBuyContract.Presenter) mPresenter).downloadChapters(mBookId, mChapterId, mBookSource);
                }
            }

            @Override
            public void onFail(String s) {
                // A failure for that placement closes both reward dialogs so the user can tap
                // again.
                if (s.contains(AdConfig.defaultRewardedVideoPlacement + "") && mChapterId != null && mChapterId.length() > 0) {
                    dismissLoadRewardDialog();
                    dismissReadRewardDialog();
                }
            }

            @Override
            public void onFinish(boolean b) {

            }

        });
    }

    /**
     * 0：关闭奖励弹窗；1：下载当前选中的章节
     */
    private void onChapterEvent(LengthHolder event) throws Exception {
        // Any length other than 0 or 1 is ignored, and both branches need a chosen chapter.
        if (event.length == 0) {
            if (mChapterId != null && mChapterId.length() > 0) {
                dismissLoadRewardDialog();
                dismissReadRewardDialog();
            }
        } else if (event.length == 1) {
            if (mChapterId != null && mChapterId.length() > 0) {
                showProgress("" + getResources().getString(com.pridario.book.reader.free.R.string.loading));
                ((BookBuyContract.Presenter) mPresenter).downloadChapters(mBookId, mChapterId, mBookSource);
            }
        }
    }


    /**
     * Builds a fresh dialog on each call: its start callback opens the load-reward dialog, its end
     * callback opens the recharge centre and its error callback opens the member centre.
     */
    private void showReadRewardDialog() {
        mReadRewardDialog = null;
        mReadRewardDialog = new ReadRewardDialog(BookContentsActivity.this);
        mReadRewardDialog.setListener(new PageCallback() {
            @Override
            public void onPageStart() {

                showLoadRewardDialog();
            }

            @Override
            public void onPageEnd() {

                RechargeCentreActivity.start(BookContentsActivity.this);
            }

            @Override
            public void onPageError() {

                MemberCenterActivity.start(BookContentsActivity.this);
            }

        });
        mReadRewardDialog.show();
    }

    /**
     * Builds a fresh dialog on each call; its show and hide callbacks do nothing.
     */
    private void showLoadRewardDialog() {
        mLoadRewardDialog = null;
        mLoadRewardDialog = new LoadRewardDialog(BookContentsActivity.this);
        mLoadRewardDialog.setCallback(new VisibilityCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }
        });
        mLoadRewardDialog.show();
    }

    private void dismissReadRewardDialog() {
        // The dialogs are created only when first needed, so either can still be null here.
        if (mReadRewardDialog != null) {
            mReadRewardDialog.dismiss();
        }
    }

    private void dismissLoadRewardDialog() {
        if (mLoadRewardDialog != null) {
            mLoadRewardDialog.dismiss();
        }
    }

    /**
     * Shows nothing for a null bean or a model of 0 or less; a model of 5 gives a title built from
     * result_message with " : 5" followed by the unit string.
     */
    private void showRechargeResult(StatusIntegerBean bean) {
        if (bean == null) {
            return;
        } else {
            if (bean.getModel() > 0) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitleText("" + getResources().getString(R.string.result_message, " : " + bean.getModel() + getResources().getString(R.string.nb_recharge_center_ruyu)))
                        .setConfirmText("" + getResources().getString(R.string.nb_common_sure))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    private void setupAdapter() {
        mAdapter = new ChapterListAdapter();
        mContentsLvCategory.setAdapter(mAdapter);
        // Fast scroll lets long chapter lists be dragged through quickly.
        mContentsLvCategory.setFastScrollEnabled(true);
        mContentsLvCategory.setNestedScrollingEnabled(false);
    }

    private void initTitleBar() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, this finishes without setting a result, so the caller gets
                // no collected flag.
                finish();
            }
        });
        mTvCenter.setText(mBookName);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The loading state stays until the presenter calls showChapters, complete or
        // showLoadError.
        mRefreshLayout.showLoading();
        ((BookBuyContract.Presenter) mPresenter).loadChapters(mBookId, mBookSource);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showChapters(List<BookChapterBean> chapters) {
        // A null or empty list shows the empty state and keeps the previous mChapters.
        if (chapters == null || chapters.size() == 0) {
            mRefreshLayout.showEmpty();
        } else {
            // The same list object is handed to the adapter, so tap positions stay aligned with
            // the shown rows.
            mChapters = chapters;
            mAdapter.refreshItems(mChapters);
        }
    }


    @Override
    public void showBuyResult(BuyChapterBean bean) {
        // Closes the progress dialog opened when the chapter was tapped.
        hideProgress();
        if (bean != null) {
            // Codes are matched as substrings in this order: A0003 reloads chapters and calls
            // buyChapter for the book, B0002 only calls buyChapter, and success also needs isModel
            // true.
            if (bean.getRCode().contains("A0003")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_ruyu_not_enough));
                ((BookBuyContract.Presenter) mPresenter).loadChapters(mBookId, mBookSource);
                ((BookBuyContract.Presenter) mPresenter).buyChapter(mCollBook, mCollBook.getSource());
            } else if (bean.getRCode().contains("B0002")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_buyed));
                ((BookBuyContract.Presenter) mPresenter).buyChapter(mCollBook, mCollBook.getSource());
            } else if (bean.isModel() && bean.getRCode().contains("00000")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_successful));
                mRefreshLayout.showLoading();
                ((BookBuyContract.Presenter) mPresenter).loadChapters(mBookId, mBookSource);
                ((BookBuyContract.Presenter) mPresenter).buyChapter(mCollBook, mCollBook.getSource());
                // After a success, logs in again with the stored gaid and posts the current token
                // as a KeyHolder for RxBus subscribers.
                DeviceUtils.loginUser(this, SharedPrefs.getInstance().getString("gaid"));
                RxBus.getInstance().post(new KeyHolder(SharedPrefs.getInstance().getString("token")));
            } else {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_fail));
            }
        }
        // Runs after every result, including a null bean; its body is empty.
        onBuyFinish();
    }

    @Override
    public void showBuyChaptersResult(BuyChaptersBean bean) {
        hideProgress();
        if (bean != null) {
            if (bean.getRCode().contains("A0003")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_ruyu_not_enough));
                ((BookBuyContract.Presenter) mPresenter).loadChapters(mBookId, mBookSource);
                ((BookBuyContract.Presenter) mPresenter).buyChapter(mCollBook, mCollBook.getSource());
            } else if (bean.getRCode().contains("B0002")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_buyed));
                ((BookBuyContract.Presenter) mPresenter).buyChapter(mCollBook, mCollBook.getSource());
            } else if (bean.getRCode().contains("00000")) {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_successful));
                mRefreshLayout.showLoading();
                ((BookBuyContract.Presenter) mPresenter).loadChapters(mBookId, mBookSource);
                ((BookBuyContract.Presenter) mPresenter).buyChapter(mCollBook, mCollBook.getSource());
                DeviceUtils.loginUser(this, SharedPrefs.getInstance().getString("gaid"));
                RxBus.getInstance().post(new KeyHolder(SharedPrefs.getInstance().getString("token")));
            } else {
                ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_fail));
            }
        }
        onBuyFinish();
    }

    @Override
    public void showEmpty() {
        // Shows the buy-fail message.
        ToastUtils.showToast("" + getResources().getString(R.string.nb_buy_chapter_buy_chapter_fail));
    }

    @Override
    public void showError() {
        // Opens the progress dialog with the add-to-shelf-in-progress text; onBuyComplete or
        // showNetworkError hides it.
        showProgress("" + getResources().getString(R.string.nb_read_add_to_shelf_ing));
    }

    private void showProgress(String content) {
        // One ProgressDialog is reused across calls; only its title changes.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setTitle(content);
        mProgressDialog.show();
    }

    private void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private void onBuyFinish() {

    }

    @Override
    public void onBuyComplete() {
        hideProgress();
        // Hides the progress and shows the add-to-shelf-fail message.
        ToastUtils.showToast("" + getResources().getString(R.string.nb_read_add_to_shelf_fail));
    }

    @Override
    public void showNetworkError() {
        hideProgress();
        ToastUtils.showToast("" + getResources().getString(R.string.nb_read_add_to_shelf_successful));
        // Sets the flag that onBackPressed returns to the caller.
        mIsCollected = true;
        // The book is reloaded from the local store by id. The save runs in the background, so
        // until it has written the book, mCollBook stays the book being saved.
        CollBookBean saved = CollBookManager.getInstance().findBook(mBookId);
        if (saved != null) {
            mCollBook = saved;
        }
    }


    @Override
    public void showLoadError() {
        // Only the list's loading state ends here; the progress dialog is left as it is.
        mRefreshLayout.showError();
    }

    @Override
    public void complete() {
        mRefreshLayout.showFinish();
    }

    /**
     * createPresenter delegates here; the presenter must implement BookBuyContract.Presenter
     * because every call site casts mPresenter to it.
     */
    protected BookBuyContract.Presenter createPresenterImpl() {
        return new ChapterPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null book is stored as null, and initData then reads null back.
        outState.putParcelable(EXTRA_COLL_BOOK, mCollBook);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_READ) {
            // With no result data the current flag is kept; data without the extra sets it to
            // false.
            if (data == null)
                return;

            mIsCollected = data.getBooleanExtra("result_is_collected", false);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("result_is_collected", mIsCollected);
        // The result must be set before super.onBackPressed finishes the activity, so the caller
        // always gets RESULT_OK with the flag.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
