/*
 * Shows one book's detail page and lets the user read it, add it to the shelf, like it, comment on
 * it and share it. The book id and source come from the launch intent or the saved state, and
 * loadData asks the presenter for the details. The presenter then calls back into the View methods
 * below, which fill the header, lists, comments, like icon and shelf state. mCollBook holds the
 * book that reading, contents, comment and like actions use: the local shelf copy when one exists,
 * otherwise the fetched model. Reader and contents screens are started with REQUEST_CODE_READ, and
 * their result can change the shelf state. On each resume a native ad is loaded into the ad layout
 * unless preferences turn it off.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;


import com.pridario.book.reader.free.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.callback.TextCallback;
import com.eltavia.everyday.reader.callback.ToggleListener;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookCommentsBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookDetailsBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserActionStatusBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.presenter.BookActionReporter;
import com.eltavia.everyday.reader.presenter.BookDetailPresenter;
import com.eltavia.everyday.reader.contract.BookDetailsContract;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookCommentsAdapter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookShopGridAdpter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookShopVerticalAdpter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPStatusActivity;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.utils.AesUtils;
import com.eltavia.everyday.reader.utils.AppConstants;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.StringUtils;
import com.eltavia.everyday.reader.utils.ToastUtils;
import com.eltavia.everyday.reader.widget.FullRecyleView;
import com.eltavia.everyday.reader.widget.MoreTextView;
import com.eltavia.everyday.reader.widget.OvalImageView;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.RoundImageView;
import com.eltavia.everyday.reader.widget.fineinput.FineInput;
import com.eltavia.everyday.reader.widget.itemdecoration.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the detail contract, so the presenter returns every result through these View methods
 * on this activity.
 */
public class BookDetailActivity extends BaseMVPStatusActivity implements BookDetailsContract.View {
    /**
     * start writes these two keys and initData reads them back. onSaveInstanceState writes the
     * same keys into the bundle, so a recreated page reopens the same book.
     */
    public static final String EXTRA_BOOK_ID = "extra_book_id";
    public static final String EXTRA_BOOK_SOURCE = "extra_book_source";

    /**
     * Put as both key and value when the latest-chapter row opens the reader, so only its presence
     * is carried.
     */
    private static final String EXTRA_NEWS_CONTENT = "extra_news_content";

    /**
     * Key under which onActivityResult reads the reader's shelf state; when it is absent the state
     * is read as false.
     */
    public static final String RESULT_IS_COLLECTED = "result_is_collected";

    private static final String TAG = "BookDetailActivity";
    /**
     * Shared by the reader, contents and latest-chapter launches, so every one of their results
     * goes through the same shelf check in onActivityResult.
     */
    private static final int REQUEST_CODE_READ = 1;

    private static final int MAX_ITEMS = 5;

    @BindView(R.id.top_toolbar_iv_back)
    ImageView topToolbarIvBack;
    @BindView(R.id.top_toolbar_iv_more)
    ImageView topToolbarIvMore;
    @BindView(R.id.top_toolbar_iv_search)
    ImageView topToolbarIvSearch;
    @BindView(R.id.top_toolbar_tv_center)
    TextView topToolbarTvCenter;
    @BindView(R.id.top_toolbar_tv_left)
    TextView topToolbarTvLeft;

    @BindView(R.id.book_detail_iv_cover)
    OvalImageView mIvCover;
    @BindView(R.id.book_detail_btn_read_now)
    TextView mBtnReadNow;
    @BindView(R.id.book_detail_btn_write_comment)
    TextView mBtnWriteComment;
    @BindView(R.id.book_detail_btn_author_related_change)
    TextView mBtnAuthorRelatedChange;
    @BindView(R.id.book_detail_btn_same_type_change)
    TextView mBtnSameTypeChange;
    @BindView(R.id.book_detail_btn_tables)
    RelativeLayout mBtnTables;
    @BindView(R.id.book_detail_btn_news)
    RelativeLayout mBtnNews;
    @BindView(R.id.book_detail_btn_add_bookshelf)
    TextView mBtnAddBookshelf;
    @BindView(R.id.book_detail_tv_title)
    TextView mTvTitle;
    @BindView(R.id.book_detail_tv_author)
    TextView mTvAuthor;
    @BindView(R.id.book_detail_tv_type)
    TextView mTvType;
    @BindView(R.id.book_detail_tv_see_more)
    TextView mTvSeeMore;
    @BindView(R.id.book_detail_tv_brief)
    TextView mTvBrief;
    @BindView(R.id.book_detail_tv_status)
    TextView mTvStatus;
    @BindView(R.id.book_detail_tv_word_count)
    TextView mTvWordCount;
    @BindView(R.id.book_detail_tv_news_chapter)
    TextView mTvNewsChapter;
    @BindView(R.id.book_detail_tv_news_des)
    TextView mTvNewsDes;
    @BindView(R.id.book_detail_tv_comment_tip)
    TextView mTvCommentTip;
    @BindView(R.id.book_detail_tv_tables_des)
    TextView mTvTablesDes;
    @BindView(R.id.book_detail_rv_same_type)
    FullRecyleView mRvSameType;
    @BindView(R.id.book_detail_rv_author_related)
    FullRecyleView mRvAuthorRelated;
    @BindView(R.id.book_detail_rv_comments)
    FullRecyleView mRvComments;
    @BindView(R.id.book_detail_tv_book_status)
    TextView mTvBookStatus;
    @BindView(R.id.book_detail_tv_totals_chapters)
    TextView mTvTotalsChapters;
    @BindView(R.id.book_detail_iv_news_right_arrow)
    ImageView mIvNewsRightArrow;
    @BindView(R.id.book_detail_iv_news)
    ImageView mIvNews;
    @BindView(R.id.book_detail_iv_tables)
    ImageView mIvTables;
    @BindView(R.id.book_detail_iv_tables_right_arrow)
    ImageView mIvTablesRightArrow;
    @BindView(R.id.book_detail_ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.book_detail_ll_comments)
    LinearLayout mLlComments;
    @BindView(R.id.book_detail_ll_author_related)
    LinearLayout mLlAuthorRelated;
    @BindView(R.id.book_detail_ll_same_type)
    LinearLayout mLlSameType;
    @BindView(R.id.top_toolbar_iv_share)
    ImageView topToolbarIvShare;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.book_detail_ll_same_type_tip)
    ImageView mLlSameTypeTip;
    @BindView(R.id.book_detail_ll_author_related_tip)
    ImageView mLlAuthorRelatedTip;
    @BindView(R.id.book_detail_ll_comment_tip)
    ImageView mLlCommentTip;
    @BindView(R.id.tv_label_1)
    TextView tvLabel1;
    @BindView(R.id.tv_label_2)
    TextView tvLabel2;
    @BindView(R.id.top_toolbar_iv_like)
    ImageView topToolbarIvLike;

    /**
     * The AdMob container and this layout sit inside mAdLayout; each show method makes one of them
     * visible and hides the other.
     */
    @BindView(R.id.ad_native_ad_container)
    NativeAdLayout mAdContainer;
    @BindView(R.id.admob_native_ad_container)
    FrameLayout mAdmobAdContainer;
    @BindView(R.id.ad_layout)
    RelativeLayout mAdLayout;

    /**
     * Null until showBookDetails gets a model; some actions fall back to an empty name or return
     * early while it is null.
     */
    private CollBookBean mCollBook;
    private BookShopGridAdpter mSameTypeAdapter;
    private BookShopVerticalAdpter mAuthorRelatedAdapter;
    private BookCommentsAdapter mCommentsAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Replaced in initData by the saved-state or intent value; onResume skips the comments request
     * while it is the empty string.
     */
    private String mBookId = "";
    private String mBookSource = "";
    /**
     * True while the brief shows up to 8 lines, false while it shows 4.
     */
    private boolean mBriefExpanded = false;
    /**
     * Set true when the book is found on the shelf, when adding succeeds, or when the reader
     * reports it. addToBookshelf does nothing while it is true.
     */
    private boolean mIsCollected = false;
    /**
     * Decides which presenter call toggleStar makes. showActionStatus, showError and onFinish set
     * it together with the like icon.
     */
    private boolean mIsLiked = false;
    /**
     * Replaced by the list the presenter delivers. The item click listeners index it by adapter
     * position, so it must be the same list the adapter was given.
     */
    private List<CollBookBean> mSameTypeBooks = new ArrayList<>();
    private List<CollBookBean> mAuthorRelatedBooks = new ArrayList<>();
    private BookDetailsBean mBookDetails = null;
    /**
     * Given to the comments adapter at creation and replaced in showComments; the toggle listener
     * reads this field by position.
     */
    private List<BookCommentsBean.ModelBean> mComments = new ArrayList<>();
    private FineInput mFineInput;
    private LinearLayout mFbAdView;
    /**
     * The two loading flags block a second request while one is pending; each is cleared when its
     * ad loads or fails.
     */
    public NativeBannerAd fbBannerAd;
    public UnifiedNativeAd admobNativeAd;
    public AdLoader admobAdLoader;
    public boolean isFbAdLoading = false;
    public boolean isAdmobAdLoading = false;

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_detail_new;
    }

    /**
     * Also used for recommended books, so opening one stacks a new detail page on top of this one.
     */
    public static void start(Context context, String bookId, String bookSource) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_BOOK_SOURCE, bookSource);
        context.startActivity(intent);
    }

    protected BookDetailsContract.Presenter newPresenter() {
        return new BookDetailPresenter();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A restored bundle takes priority over the intent extras.
        if (savedInstanceState != null) {
            mBookId = savedInstanceState.getString(EXTRA_BOOK_ID);
            mBookSource = savedInstanceState.getString(EXTRA_BOOK_SOURCE);
        } else {
            mBookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
            mBookSource = getIntent().getStringExtra(EXTRA_BOOK_SOURCE);
        }

        EventLogger.logEvent2(this, "DETI_P");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // initListeners attaches item click listeners to the adapters made here, so they must
        // exist before those listeners are set.
        initAdapters();
        topToolbarIvShare.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
    }

    private void initAdapters() {

        mSameTypeAdapter = new BookShopGridAdpter();
        // Same-type books are shown in a grid three columns wide.
        mRvSameType.setLayoutManager(new GridLayoutManager(this, 3));
        mRvSameType.addItemDecoration(new DividerGridItemDecoration(this));
        mRvSameType.setAdapter(mSameTypeAdapter);
        // Nested scrolling is turned off on each inner list, so scroll gestures on it are not
        // passed on as nested scrolls.
        mRvSameType.setNestedScrollingEnabled(false);

        mAuthorRelatedAdapter = new BookShopVerticalAdpter();
        mRvAuthorRelated.setLayoutManager(new LinearLayoutManager(this));
        mRvAuthorRelated.setAdapter(mAuthorRelatedAdapter);
        mRvAuthorRelated.setNestedScrollingEnabled(false);

        mCommentsAdapter = new BookCommentsAdapter(this, mComments);
        mRvComments.setLayoutManager(new LinearLayoutManager(this));
        mRvComments.setAdapter(mCommentsAdapter);
        mRvComments.setNestedScrollingEnabled(false);
        // Uses the comment's own isLiked value, not the checked argument. When that value is
        // false, removeFromShelf gets the comment's primary key as a string: for example, key 42
        // becomes "42".
        mCommentsAdapter.setListener(new ToggleListener() {
            @Override
            public void onCheckChanged(int pos, boolean checked) {

                if (!((BookCommentsBean.ModelBean) mComments.get(pos)).isLiked()) {
                    ((BookDetailsContract.Presenter) mPresenter).removeFromShelf("" + mComments.get(pos).getBookCommentPrimaryKey());

                }
            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // The back icon closes this page without setting a result.
        topToolbarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each click opens the book at that position by its id and source.
        mSameTypeAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                start(BookDetailActivity.this, mSameTypeBooks.get(position).getBookId(), mSameTypeBooks.get(position).getSource());
            }
        });

        mAuthorRelatedAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                start(BookDetailActivity.this, mAuthorRelatedBooks.get(position).getBookId(), mAuthorRelatedBooks.get(position).getSource());
            }
        });

        // Tapping the brief switches it between the 4-line and 8-line limits.
        mTvBrief.setOnClickListener(this::toggleBriefLines);

        mBtnAddBookshelf.setOnClickListener(this::onAddBookshelfClick);
        mBtnReadNow.setOnClickListener(this::onReadNowClick);

    }

    /**
     * Flips between two line limits. From collapsed, one tap gives 8 lines and sets the flag; a
     * second tap gives 4 lines and clears it.
     */
    private void toggleBriefLines(View v) {
        if (mBriefExpanded) {
            mTvBrief.setMaxLines(4);
            mBriefExpanded = false;
        } else {
            mTvBrief.setMaxLines(8);
            mBriefExpanded = true;
        }
    }

    private void onAddBookshelfClick(View v) {
        EventLogger.logEvent2(BookDetailActivity.this, "DETI_ABS_P");
        addToBookshelf();
    }

    /**
     * Passes the current shelf flag and mCollBook, which is still null if the details have not
     * arrived.
     */
    private void onReadNowClick(View v) {
        startActivityForResult(new Intent(this, ReadActivity.class)
                .putExtra("extra_is_collected", mIsCollected)
                .putExtra("extra_coll_book", (Parcelable) mCollBook), REQUEST_CODE_READ);
    }


    /**
     * Only asks the presenter to add when the book is not yet collected. The outcome comes back
     * through showEmpty on success or hideLoading on failure.
     */
    private void addToBookshelf() {
        if (!mIsCollected) {
            ((BookDetailsContract.Presenter) mPresenter).addToShelf(mCollBook);
        }
    }


    /**
     * This first load only requests the details. Comments are requested from onResume and
     * showBookDetails.
     */
    @Override
    protected void loadData() {
        super.loadData();
        // Puts the page in its loading state; complete, showEmpty or showError on the refresh
        // layout replaces it later.
        mRefreshLayout.showLoading();

        ((BookDetailsContract.Presenter) mPresenter).loadBookDetails(mBookId, mBookSource);

    }


    @Override
    public void showBookDetails(BookDetailsBean bean) {
        // With no model the page shows its empty state and hides the bottom bar, like and share.
        // It returns before comments are requested, and mCollBook stays as it was.
        if (bean.getModel() == null) {
            mRefreshLayout.showEmpty();
            mLlBottom.setVisibility(View.GONE);
            topToolbarIvLike.setVisibility(View.GONE);
            topToolbarIvShare.setVisibility(View.GONE);
            return;
        }
        ((BookDetailsContract.Presenter) mPresenter).loadBookComments(1, 2, mBookId, mBookSource, "new");

        // Kept so the same-type change button can read the type id later.
        this.mBookDetails = bean;
        mLlBottom.setVisibility(View.VISIBLE);
        topToolbarIvLike.setVisibility(View.VISIBLE);
        topToolbarIvShare.setVisibility(View.VISIBLE);
        ImageUtils.loadCover(BookDetailActivity.this, bean.getModel().getBookCover(), mIvCover);
        mTvTitle.setText(bean.getModel().getBookName());

        mTvAuthor.setText(bean.getModel().getAuthorName());
        mTvType.setText(" | " + bean.getModel().getBookType());

        // An empty intro leaves the brief text untouched; otherwise MoreTextView fits it to 4
        // lines.
        if (!StringUtils.isEmpty(bean.getModel().getBookIntro())) {
            MoreTextView.getInstance()
                    .getLastIndexForLimit(mTvBrief, 4, bean.getModel().getBookIntro());
        }
        mTvStatus.setText(bean.getModel().getBookStatus());
        // The word count is turned into a string before formatting and shown after a " / "
        // separator.
        mTvWordCount.setText(" / " + StringUtils.formatWordCount("" + bean.getModel().getBookWords()));

        mTvNewsChapter.setText(bean.getModel().getLastChapterTitle());
        // The label string is split on "|", escaped because the split takes a regex. "A|B" yields
        // ["A","B"] and only "A" is shown. A null label gives an empty array and an empty label
        // gives [""], and both hide the first label.
        String[] labels = new String[0];
        if (bean.getModel().getBookLabel() != null) {
            labels = bean.getModel().getBookLabel().split("\\|");
        }

        if (labels.length > 0 && !TextUtils.isEmpty(labels[0])) {
            tvLabel1.setVisibility(View.VISIBLE);
            tvLabel1.setText(labels[0]);
        } else {
            tvLabel1.setVisibility(View.GONE);
        }

        // An isVip of 0 shows the free text. Any other value shows the VIP text in yellow with a
        // yellow border. The free branch leaves the view's existing colour and background as they
        // are.
        if (bean.getModel().getIsVip() == 0) {
            tvLabel2.setText(getResources().getString(R.string.nb_fragment_book_shop_free_des));
            tvLabel2.setVisibility(View.VISIBLE);
        } else {
            tvLabel2.setText(getResources().getString(R.string.nb_fragment_book_shop_vip_des));
            tvLabel2.setTextColor(getResources().getColor(R.color.nb_bg_vip_yellow));
            tvLabel2.setBackground(getResources().getDrawable(R.drawable.shap_border_text_book_status_yellow));
            tvLabel2.setVisibility(View.VISIBLE);
        }
        // Builds the chapter total as resource text, then the count, then resource text; a count
        // of 120 lands between the two strings.
        mTvTotalsChapters.setText(getResources().getString(R.string.nb_book_detail_gong) + bean.getModel().getChaptersCount() + getResources().getString(R.string.nb_book_detail_zhang));

        // The shelf copy, looked up by the model's book id, wins over the fetched model. Finding
        // it sets the collected flag and the button texts. Not finding it does not clear a flag
        // already set.
        mCollBook = CollBookManager.getInstance().findBook(bean.getModel().getBookId());
        if (mCollBook != null) {
            mIsCollected = true;
            mBtnAddBookshelf.setText(getResources().getString(R.string.nb_book_detail_added));
            mBtnReadNow.setText(R.string.nb_book_detail_continue_read);
        } else {
            mCollBook = bean.getModel();
        }
        // Reports the click using whichever copy mCollBook now holds.
        BookActionReporter.reportBookClick(mCollBook.getBookId(), mCollBook.getSource());
    }

    @Override
    public void showRecommendBooks(List<CollBookBean> books) {
        // A null or empty list hides the whole section. Otherwise the list is stored for the click
        // listener and handed to the adapter.
        if (books == null || books.size() == 0) {
            mLlSameType.setVisibility(View.GONE);
            return;
        }
        mLlSameType.setVisibility(View.VISIBLE);
        mSameTypeBooks = books;
        mSameTypeAdapter.refreshItems(mSameTypeBooks);
    }

    @Override
    public void showSimilarBooks(List<CollBookBean> books) {
        // Same rule as the same-type section, applied to the author section and its list.
        if (books == null || books.size() == 0) {
            mLlAuthorRelated.setVisibility(View.GONE);
            return;
        }
        mLlAuthorRelated.setVisibility(View.VISIBLE);
        mAuthorRelatedBooks = books;
        mAuthorRelatedAdapter.refreshItems(mAuthorRelatedBooks);
    }

    @Override
    public void showAddSuccess() {

    }

    @Override
    public void showRemoveSuccess() {

    }


    @Override
    public void showLoading() {
        // The dialog is created once with the adding-to-shelf title and reused on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setTitle(getResources().getString(R.string.nb_read_add_to_shelf_ing));
        }
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Treated as a failed add: it dismisses any dialog, shows the failure toast, restores the
        // add text and clears the collected flag.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        ToastUtils.showToast(getResources().getString(R.string.nb_read_add_to_shelf_fail));
        mBtnAddBookshelf.setText(getResources().getString(R.string.nb_book_detail_add_bookshelf));
        mIsCollected = false;
    }

    @Override
    public void showEmpty() {
        // Treated as a successful add: it shows the success toast and the added text.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        ToastUtils.showToast(getResources().getString(R.string.nb_read_add_to_shelf_successful));
        mBtnAddBookshelf.setText(getResources().getString(R.string.nb_book_detail_added));
        // The save runs in the background; until it has written the book, mCollBook stays the
        // book being saved.
        CollBookBean saved = CollBookManager.getInstance().findBook(mBookId);
        if (saved != null) {
            mCollBook = saved;
        }
        // Stores a true flag under the book id itself as the preference key, then sets the
        // collected flag.
        SharedPrefs.getInstance().putBoolean(mBookId, true);
        mIsCollected = true;
        ((BookDetailsContract.Presenter) mPresenter).loadAuthorBooks(mBookId, mBookSource, "DO", "FAVORITE");
    }

    @Override
    public void showError() {

        // Shows the liked icon and marks the book as liked.
        topToolbarIvLike.setImageDrawable(getResources().getDrawable(R.drawable.details_button_like2));
        mIsLiked = true;

    }

    @Override
    public void onFinish() {

        // Shows the unliked icon and marks the book as not liked.
        topToolbarIvLike.setImageDrawable(getResources().getDrawable(R.drawable.details_button_like));
        mIsLiked = false;
    }


    @Override
    public void showActionStatus(UserActionStatusBean bean) {
        // A null bean leaves the icon and flag unchanged. Otherwise isModel decides liked or not
        // liked.
        if (bean != null) {
            if (bean.isModel()) {
                topToolbarIvLike.setImageDrawable(getResources().getDrawable(R.drawable.details_button_like2));
                mIsLiked = true;
            } else {

                topToolbarIvLike.setImageDrawable(getResources().getDrawable(R.drawable.details_button_like));
                mIsLiked = false;
            }

        }

    }

    @Override
    public void showShelfStatus(StatusBooleanBean bean) {
        if (bean != null) {
            // Only logs when the response code contains "00000"; any other code is ignored.
            if (bean.getRCode().contains("00000")) {
                DebugLog.logDebug(getResources().getString(R.string.nb_read_add_to_shelf_successful) + "");
            }
        }
    }

    @Override
    public void onRetryClick() {
        // Only writes the failure text to the debug log.
        DebugLog.logDebug(getResources().getString(R.string.nb_read_add_to_shelf_fail) + "");
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void showComments(List<BookCommentsBean.ModelBean> comments) {
        // A null list, or a call before the adapter exists, is ignored. Replacing the field keeps
        // the toggle listener reading the same list the adapter shows.
        if (comments == null || mCommentsAdapter == null) return;
        mComments = comments;

        mCommentsAdapter.setComments(mComments);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showRateSuccess() {

    }

    @Override
    public void showRateStatus(StatusIntegerBean bean) {
        if (bean != null) {
            // After a success code, the comments are requested again so the page reflects the new
            // rating.
            if (bean.getRCode().contains("00000")) {
                ToastUtils.showToast(getResources().getString(R.string.nb_book_comment_like_succeful));
                ((BookDetailsContract.Presenter) mPresenter).loadBookComments(1, 2, mBookId, mBookSource, "new");
            }
        }
    }


    @Override
    public void showLoadFailed() {
        // On failure the page shows its error state and hides the bottom bar, like and share, the
        // same views the empty case hides.
        mRefreshLayout.showError();
        mLlBottom.setVisibility(View.GONE);
        topToolbarIvLike.setVisibility(View.GONE);
        topToolbarIvShare.setVisibility(View.GONE);
    }

    @Override
    public void complete() {
        // Ends the refresh layout's loading state.
        mRefreshLayout.showFinish();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same keys initData reads, so the restored page loads the same book.
        outState.putString(EXTRA_BOOK_ID, mBookId);
        outState.putString(EXTRA_BOOK_SOURCE, mBookSource);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_READ) {    // 如果从阅读页返回时，检查收藏状态
            // No data leaves everything unchanged.
            if (data == null) return;

            // The flag is replaced by the result. Only true updates the button texts; false clears
            // the flag but leaves the texts as they were.
            mIsCollected = data.getBooleanExtra(RESULT_IS_COLLECTED, false);
            if (mIsCollected) {
                mBtnAddBookshelf.setText(getResources().getString(R.string.nb_book_detail_added));
                mBtnReadNow.setText(R.string.nb_book_detail_continue_read);
            }
        }
    }


    @OnClick({R.id.book_detail_tv_see_more, R.id.book_detail_btn_write_comment,
            R.id.book_detail_btn_same_type_change, R.id.book_detail_btn_tables,
            R.id.book_detail_btn_news, R.id.book_detail_btn_add_bookshelf, R.id.book_detail_btn_read_now, R.id.book_detail_btn_author_related_change,
            R.id.top_toolbar_iv_like, R.id.top_toolbar_iv_share})
    public void onViewClicked(View view) {
        // Every id in the annotation has a case here; the author-related change case does nothing.
        switch (view.getId()) {
            case R.id.book_detail_tv_see_more:
                // Opens the comments list in "list" mode, using an empty name if the book is not
                // loaded yet.
                BookCommentsActivity.start(this, "list", mCollBook == null ? "" : mCollBook.getBookName(), mBookId, mBookSource);
                break;
            case R.id.top_toolbar_iv_like:
                toggleStar();
                break;

            case R.id.top_toolbar_iv_share:
                shareBook();
                break;

            case R.id.book_detail_btn_write_comment:
                // Opens the comments screen in "action" mode with the same name fallback.
                BookCommentsActivity.start(this, "action", mCollBook == null ? "" : mCollBook.getBookName(), mBookId, mBookSource);
                break;
            case R.id.book_detail_btn_same_type_change:
                ((BookDetailsContract.Presenter) mPresenter).loadBookInfo(mBookDetails.getModel().getTypeId());
                break;
            case R.id.book_detail_btn_author_related_change:
                break;
            case R.id.book_detail_btn_tables:
                EventLogger.logEvent2(this, "DETI_CT_P");
                // Contents is started with the reader's request code, so its result also updates
                // the shelf state.
                startActivityForResult(new Intent(this, BookContentsActivity.class)
                        .putExtra("extra_is_collected", mIsCollected)
                        .putExtra("extra_coll_book", (Parcelable) mCollBook), REQUEST_CODE_READ);
                break;
            case R.id.book_detail_btn_news:
                EventLogger.logEvent2(this, "DETI_LST_P");
                // Like the read button, but also sets the latest-chapter extra.
                startActivityForResult(new Intent(this, ReadActivity.class)
                        .putExtra("extra_is_collected", mIsCollected).putExtra(EXTRA_NEWS_CONTENT, EXTRA_NEWS_CONTENT)
                        .putExtra("extra_coll_book", (Parcelable) mCollBook), REQUEST_CODE_READ);
                break;

            // Goes through the same collected check as the add button listener.
            case R.id.book_detail_btn_add_bookshelf:
                addToBookshelf();
                break;

            case R.id.book_detail_btn_read_now:
                EventLogger.logEvent2(this, "DETI_RID_P");
                startActivityForResult(new Intent(this, ReadActivity.class)
                        .putExtra("extra_is_collected", mIsCollected).putExtra("extra_coll_book", (Parcelable) mCollBook), REQUEST_CODE_READ);
                break;
        }
    }

    private void shareBook() {
        // Sends fixed share text through a chooser with an empty title. The report is sent as soon
        // as the chooser opens, whether or not a target is picked.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.SHARE_TEXT);
        startActivity(Intent.createChooser(sharingIntent, ""));
        reportShare();
    }

    // Reports the share to the server with the encrypted current time.
    @SuppressLint("NewApi")
    private void reportShare() {
        // The current time in milliseconds, as a decimal string, is AES-encrypted and
        // Base64-encoded before being sent. The request runs on the io scheduler and its result is
        // handled on the main thread.
        String time = System.currentTimeMillis() + "";
        try {
            RemoteRepository.getInstance()
                    .getLotteryStatus(AesUtils.encryptToBase64(time.getBytes(), AesUtils.aesKey))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(BookDetailActivity::onShareReported,
                            BookDetailActivity::onShareReportError);
        } catch (Exception e) {
            // Only exceptions thrown while building the request land here. Stream errors go to
            // onShareReportError.
            e.printStackTrace();
        }
    }

    /**
     * Static, so the subscription holds no reference to this activity. It only logs, and only when
     * the code contains "00000".
     */
    private static void onShareReported(StatusIntegerBean bean) throws Exception {
        if (bean != null && bean.getRCode().contains("00000")) {
            DebugLog.logDebug("share report success");
        }
    }

    private static void onShareReportError(Throwable throwable) throws Exception {
        LogUtils.e(throwable);
    }

    private void showFineInput(BookDetailActivity activity) {
        if (mFineInput == null) {
            mFineInput = new FineInput(this);
            mFineInput.setmOnFineInputListener(new TextCallback() {
                @Override
                public void onText(String msg) {
                    DebugLog.logError("send msg : " + msg);
                }
            });
        }
        mFineInput.showInput();
    }

    private void checkCollBook() {
        if (mCollBook == null) {
            return;
        }
    }

    /**
     * Does nothing until a book is loaded. A liked book sends CANCEL/STAR through
     * loadRecommendBooks; otherwise DO/STAR goes through loadReadHistory. The icon changes only
     * when the presenter calls back.
     */
    private void toggleStar() {
        if (mCollBook == null) {
            return;
        }

        if (mIsLiked) {
            ((BookDetailsContract.Presenter) mPresenter).loadRecommendBooks(mCollBook.getBookId(), mCollBook.getSource(), "CANCEL", "STAR");
        } else {
            ((BookDetailsContract.Presenter) mPresenter).loadReadHistory(mCollBook.getBookId(), mCollBook.getSource(), "DO", "STAR");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loaded AdMob ad and clears the field.
        if (admobNativeAd != null) {
            admobNativeAd.destroy();
            admobNativeAd = null;
        }
        EventLogger.logEvent2(BookDetailActivity.this, "DETI_P_R");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Comments are requested again on every resume. This is skipped while the id is the empty
        // string.
        if (!mBookId.equals(""))
            ((BookDetailsContract.Presenter) mPresenter).loadBookComments(1, 2, mBookId, mBookSource, "new");
        // An ad is requested only while the int "platinumVip" is below 1 (0 by default) and
        // "BookDetailsAdShow" is true (true by default). This runs on every resume, and the
        // loading flag stops overlapping requests.
        if (SharedPrefs.getInstance().getInt("platinumVip", 0) < 1 && SharedPrefs.getInstance().getBoolean("BookDetailsAdShow", true)) {
            loadAdmobNativeAd(this);
        }
    }

    /**
     * Same show check and pending-flag guard as the AdMob loader. A load error falls back to an
     * AdMob request; a successful load shows the banner.
     */
    private void loadFbBannerAd(Context context) {
        if (context != null && SharedPrefs.getInstance().getBoolean("BookDetailsAdShow", true)) {
            if (!isFbAdLoading) {
                fbBannerAd = new NativeBannerAd(context, AdConfig.readerBannerId);
                isFbAdLoading = true;
                fbBannerAd.setAdListener(new NativeAdListener() {
                                             @Override
                                             public void onMediaDownloaded(Ad ad) {
                                             }

                                             @Override
                                             public void onError(Ad ad, AdError adError) {
                                                 isFbAdLoading = false;
                                                 DebugLog.logError("detailsFbNativeAd ad failed to load : " + adError.getErrorMessage());
                                                 loadAdmobNativeAd(context);
                                             }

                                             @Override
                                             public void onAdLoaded(Ad ad) {
                                                 isFbAdLoading = false;
                                                 DebugLog.logDebug("detailsFbNativeAd ad onAdLoaded");
                                                 showFbBannerAd(fbBannerAd);
                                             }

                                             @Override
                                             public void onAdClicked(Ad ad) {
                                             }

                                             @Override
                                             public void onLoggingImpression(Ad ad) {
                                             }
                                         }
                );
                fbBannerAd.loadAd();
            }
        }
    }

    private void loadAdmobNativeAd(Context context) {
        if (context != null && SharedPrefs.getInstance().getBoolean("BookDetailsAdShow", true)) {
            // Uses the unit id stored in preferences when it is not empty, otherwise the
            // configured default.
            String adId = StringUtils.isEmpty(SharedPrefs.getInstance().getString("BookDetails_Admob_NativeAd")) ? AdConfig.bannerAdmobUnitId : SharedPrefs.getInstance().getString("BookDetails_Admob_NativeAd");
            if (!isAdmobAdLoading) {
                isAdmobAdLoading = true;
                admobAdLoader = new AdLoader.Builder(context, adId)
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                // Clears the flag and destroys any previously shown ad before
                                // keeping the new one, so only one is held at a time.
                                isAdmobAdLoading = false;
                                if (admobNativeAd != null) {
                                    admobNativeAd.destroy();
                                }
                                admobNativeAd = unifiedNativeAd;
                                DebugLog.logDebug("detailsAdmobNativeAd ad onAdLoaded to show");
                                showAdmobNativeAd(admobNativeAd);
                            }
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int code) {
                                // Clearing the flag lets the next resume try again.
                                isAdmobAdLoading = false;
                                DebugLog.logError("detailsAdmobNativeAd ad failed to load : " + code);
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build();

                // The request is built with the configured test device id.
                admobAdLoader.loadAd(new AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build());
            }
        }
    }

    private void showFbBannerAd(NativeBannerAd fbBannerAd) {
        // Does nothing if the ad or the layout is missing.
        if (fbBannerAd == null || mAdLayout == null) {
            return;
        }

        // Shows the outer ad layout with the native banner container and hides the AdMob one.
        mAdLayout.setVisibility(View.VISIBLE);
        mAdmobAdContainer.setVisibility(View.GONE);
        mAdContainer.setVisibility(View.VISIBLE);

        // Inflated without attaching and then added, so mAdContainer receives one more child on
        // each call.
        mFbAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.book_shelf_fb_native_banner, mAdContainer, false);
        mAdContainer.addView(mFbAdView);
        LinearLayout adChoicesContainer = mFbAdView.findViewWithTag("ad_choices_container");
        AdOptionsView adOptionsView = new AdOptionsView(this, fbBannerAd, mAdContainer);
        // The AdChoices view is placed first in its container after the container is emptied.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // The banner layout's views are found by tag, so their tags must match these strings.
        RoundImageView adIcon = mFbAdView.findViewWithTag("native_ad_icon");
        TextView advertiserName = mFbAdView.findViewWithTag("native_ad_title");
        TextView bodyText = mFbAdView.findViewWithTag("native_ad_body");
        Button actionButton = mFbAdView.findViewWithTag("native_ad_call_to_action");

        advertiserName.setText(fbBannerAd.getAdvertiserName());
        bodyText.setText(fbBannerAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when there is no call to action.
        actionButton.setVisibility(fbBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(actionButton);

        // Only the action button is registered as clickable, and adIcon is passed as the icon
        // view.
        fbBannerAd.registerViewForInteraction(mFbAdView, adIcon, clickableViews);
    }

    private void showAdmobNativeAd(UnifiedNativeAd admobNativeAd) {
        if (admobNativeAd == null || mAdLayout == null) {
            return;
        }

        // Shows the outer ad layout with the AdMob container and hides the native banner one.
        mAdLayout.setVisibility(View.VISIBLE);
        mAdmobAdContainer.setVisibility(View.VISIBLE);
        mAdContainer.setVisibility(View.GONE);

        // Each asset view is found by tag in the inflated layout and registered with the ad view
        // before it is filled.
        UnifiedNativeAdView view = (UnifiedNativeAdView) View.inflate(this, R.layout.book_shelf_admob_native, null);

        view.setMediaView((MediaView) view.findViewWithTag("ad_media"));
        view.setHeadlineView(view.findViewWithTag("ad_headline"));
        view.setBodyView(view.findViewWithTag("ad_body"));
        view.setCallToActionView(view.findViewWithTag("ad_call_to_action"));
        view.setIconView(view.findViewWithTag("ad_app_icon"));
        view.setStoreView(view.findViewWithTag("ad_store"));

        ((TextView) view.getHeadlineView()).setText(admobNativeAd.getHeadline());

        // A missing body, call to action or icon is made INVISIBLE, so the layout keeps its shape.
        if (admobNativeAd.getBody() == null) {
            view.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            view.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) view.getBodyView()).setText(admobNativeAd.getBody());
        }

        if (admobNativeAd.getCallToAction() == null) {
            view.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            view.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) view.getCallToActionView()).setText(admobNativeAd.getCallToAction());
        }

        if (admobNativeAd.getIcon() == null) {
            view.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(admobNativeAd.getIcon().getDrawable());
            view.getIconView().setVisibility(View.VISIBLE);
        }
        // Called only after every asset view is registered and filled.
        view.setNativeAd(admobNativeAd);

        // The container is emptied first, so only the newest ad view is shown.
        mAdmobAdContainer.removeAllViews();
        mAdmobAdContainer.addView(view);
    }
}
