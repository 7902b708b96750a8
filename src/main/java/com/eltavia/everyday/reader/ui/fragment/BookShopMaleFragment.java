/*
 * Builds a book-shop home screen out of a banner and several book sections, each filled by its own
 * presenter request. On first lazy load, on reload from the error state, or on a refresh from
 * MainActivity, loadTopics fires all section requests at once. The presenter answers through the
 * View2 callbacks (showTopicBooks, showRankingBooks and the others), which hide or show a section
 * and hand its list to an adapter. Each list is also kept in a field so item clicks can map a
 * position back to a book. The last section grows by infinite scroll: load-more raises scrollPage
 * and the results are appended, while back-to-top resets it to the first page.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridario.book.reader.free.R;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.eltavia.everyday.reader.callback.ItemClickListener;
import com.eltavia.everyday.reader.callback.RefreshListener;
import com.eltavia.everyday.reader.contract.ShopTopicContract;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.ShopTopicBean;
import com.eltavia.everyday.reader.presenter.BookListPresenter;
import com.eltavia.everyday.reader.ui.activity.BookDetailActivity;
import com.eltavia.everyday.reader.ui.activity.BookRankListsActivity;
import com.eltavia.everyday.reader.ui.activity.BookTypeActivity;
import com.eltavia.everyday.reader.ui.activity.FreeBooksActivity;
import com.eltavia.everyday.reader.ui.activity.HotGoodBookListActivity;
import com.eltavia.everyday.reader.ui.activity.MainActivity;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookShopAdVerticalAdapter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookShopEditorAdapter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookShopExemptGridAdpter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookShopGridAdpter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPFragment;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.utils.BannerImageLoader;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.itemdecoration.DividerGridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BookShopMaleFragment extends BaseMVPFragment implements RefreshListener, ShopTopicContract.View2 {

    /**
     * Arguments and saved-state key for the value passed as "type" to newInstance; initData reads
     * it back into gender.
     */
    private static final String EXTRA_GENDER = "extra_gender";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_MAJOR = "extra_major";
    /**
     * Key for the label under which both the arguments and the saved state store label; the same
     * label is sent to loadShopTopic and appended to the banner click event name.
     */
    private static final String KEY_LABLE = "extra_label";

    /**
     * Page size for the section requests in loadTopics; it is passed as the page-size argument to
     * the paged, ranking and new-book loaders.
     */
    private static final int SECTION_SIZE = 6;
    /**
     * Page size for the recommend request and for every load-more request, so each scroll step
     * asks for five more books.
     */
    private static final int RECOMMEND_SIZE = 5;
    private static final int TOPIC_SIZE = 10;
    @BindView(R.id.book_shop_male_rv_24hot)
    RecyclerView mShopRv24hot;
    @BindView(R.id.book_shop_male_rv_bookworm)
    RecyclerView mShopRvBookworm;
    @BindView(R.id.book_shop_male_rv_week_hot)
    RecyclerView mShopRvWeekHot;
    @BindView(R.id.book_shop_male_rv_are_watching)
    RecyclerView mShopRvAreWatching;
    @BindView(R.id.book_shop_male_rl_refresh)
    RefreshLayout mShopRlRefresh;
    @BindView(R.id.book_shop_male_tv_recommend_you_des)
    TextView mTvRecommendYouDes;
    @BindView(R.id.book_shop_male_tv_24hot_change)
    TextView mShopTv24hotChange;
    @BindView(R.id.book_shop_male_tv_free_book_list_change)
    TextView mShopTvFreeBookListChange;
    @BindView(R.id.book_shop_male_tv_bookworm_change)
    TextView mShopTvBookwormChange;
    @BindView(R.id.book_shop_male_tv_week_hot_change)
    TextView mShopTvWeekHotChange;
    @BindView(R.id.book_shop_male_tv_are_watching_change)
    TextView mShopTvAreWatchingChange;
    @BindView(R.id.book_shop_male_tv_editor_recommends_change)
    TextView mShopMaleTvEditorRecommendsChange;
    @BindView(R.id.book_shop_male_tv_recommend_you_change)
    TextView mShopTvRecommendYouChange;
    @BindView(R.id.book_shop_male_banner)
    Banner mShopBanner;
    @BindView(R.id.book_shop_male_iv_free_book_list_home_tip)
    ImageView mShopIvFreeBookListHomeTip;
    @BindView(R.id.book_shop_male_iv_week_hot_home_tip)
    ImageView mShopIvWeekHotHomeTip;
    @BindView(R.id.book_shop_male_iv_editor_recommends_home_tip)
    ImageView mShopMaleIvEditorRecommendsHomeTip;
    @BindView(R.id.book_shop_male_iv_recommend_you_home_tip)
    ImageView mShopIvRecommendYouHomeTip;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackToTop;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.book_shop_male_iv_bookworm_home_tip)
    ImageView mShopIvBookwormHomeTip;
    @BindView(R.id.book_shop_male_iv_are_watching_home_tip)
    ImageView mShopIvAreWatchingHomeTip;
    @BindView(R.id.book_shop_male_iv_24hot_home_tip)
    ImageView mShopIv24hotHomeTip;
    @BindView(R.id.book_shop_male_rv_editor_recommends)
    RecyclerView mShopRvEditorRecommends;
    @BindView(R.id.book_shop_male_rv_free_book_list)
    RecyclerView mShopRvFreeBookList;
    @BindView(R.id.book_shop_male_rv_recommend_you)
    RecyclerView mShopRvRecommendYou;
    @BindView(R.id.book_shop_male_ll_free_book_list)
    LinearLayout mShopLlFreeBookList;
    @BindView(R.id.book_shop_male_ll_week_hot)
    LinearLayout mShopLlWeekHot;
    @BindView(R.id.book_shop_male_ll_category)
    LinearLayout mShopLlCategory;
    @BindView(R.id.book_shop_male_ll_editor_recommends)
    LinearLayout mShopLlEditorRecommends;
    @BindView(R.id.book_shop_male_ll_24hot)
    LinearLayout mShopLl24hot;
    @BindView(R.id.book_shop_male_ll_bookworm)
    LinearLayout mShopLlBookworm;
    @BindView(R.id.book_shop_male_ll_are_watching)
    LinearLayout mShopLlAreWatching;
    @BindView(R.id.book_shop_male_ll_recommend_you)
    LinearLayout mShopLlRecommendYou;
    @BindView(R.id.book_shop_male_ll_free_book_list_change)
    LinearLayout bookShopMaleLlFreeBookListChange;
    @BindView(R.id.book_shop_male_ll_week_hot_change)
    LinearLayout bookShopMaleLlWeekHotChange;
    @BindView(R.id.book_shop_male_ll_editor_recommends_change)
    LinearLayout mShopMaleLlEditorRecommendsChange;
    @BindView(R.id.book_shop_male_ll_recommend_you_change)
    LinearLayout bookShopMaleLlRecommendYouChange;
    @BindView(R.id.book_shop_male_ll_bookworm_change)
    LinearLayout bookShopMaleLlBookwormChange;
    @BindView(R.id.book_shop_male_ll_are_watching_change)
    LinearLayout bookShopMaleLlAreWatchingChange;
    @BindView(R.id.book_shop_male_ll_24hot_change)
    LinearLayout bookShopMaleLl24hotChange;
    @BindView(R.id.NestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.book_shop_male_ll_rank)
    LinearLayout mShopLlRank;
    @BindView(R.id.book_shop_male_ll_free)
    LinearLayout mShopLlFree;
    @BindView(R.id.book_shop_male_ll_newbook)
    LinearLayout mShopLlNewbook;
    @BindView(R.id.book_shop_male_ll_complete)
    LinearLayout mShopLlComplete;
    private String gender;
    /**
     * Reset to 1 by loadTopics and never increased here, so the section requests always ask for
     * their first page.
     */
    private int page = 1;
    /**
     * Page counter for the infinite-scroll list: onLoadMore raises it before each request, and
     * loadTopics and the back-to-top click reset it to 1.
     */
    private int scrollPage = 1;
    private String label = "";
    /**
     * These lists hold the same objects that were handed to the matching adapters, so a clicked
     * adapter position indexes the book to open; the show callbacks replace them whole.
     */
    private List<CollBookBean> hotBooks = new ArrayList<>();
    private List<CollBookBean> bookwormBooks = new ArrayList<>();
    private List<CollBookBean> areWatchingBooks = new ArrayList<>();
    private List<CollBookBean> weekHotBooks = new ArrayList<>();
    private List<CollBookBean> editorBooks = new ArrayList<>();
    public boolean isFirstLoad = false;
    public boolean isVisibleToUser = false;
    private BookShopExemptGridAdpter exemptGridAdapter;
    private BookShopGridAdpter bookwormAdapter;
    private BookShopGridAdpter weekHotAdapter;
    private BookShopAdVerticalAdapter adVerticalAdapter;
    private BookShopEditorAdapter editorAdapter;
    public UnifiedNativeAd unifiedNativeAd;
    public NativeBannerAd nativeBannerAd;
    public AdLoader adLoader;

    /**
     * Delegates to newPresenter, which is protected and can therefore be overridden to supply a
     * different ShopTopicContract.Presenter; loadTopics casts mPresenter to that interface.
     */
    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_shop_male;

    }
    /**
     * Stores type under EXTRA_GENDER and label under KEY_LABLE; for example, newInstance("male",
     * "x") gives gender "male" and label "x" once initData runs.
     */
    public static Fragment newInstance(String type, String label) {
        Bundle args = new Bundle();
        args.putString(EXTRA_GENDER, type);
        args.putString(KEY_LABLE, label);
        Fragment fragment = new BookShopMaleFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Saved state wins over the arguments, so a recreated fragment keeps the values written in
     * onSaveInstanceState. Without saved state, getArguments() is dereferenced directly, so the
     * fragment must be built through newInstance. Registering with MainActivity lets the activity
     * call onRefresh later.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (savedInstanceState != null) {
            gender = savedInstanceState.getString(EXTRA_GENDER);
            label =savedInstanceState.getString(KEY_LABLE);
        } else {
            gender = getArguments().getString(EXTRA_GENDER);
            label =getArguments().getString(KEY_LABLE);
        }
        MainActivity.setRefreshListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Shows the loading overlay before requesting data; complete, showEmpty or showError later
     * replace it.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (mShopRlRefresh != null) {
            mShopRlRefresh.showLoading();
        }
        loadTopics();

    }
    /**
     * Resetting both counters first means a reload restarts the scroll list at page 1 instead of
     * continuing from an earlier load-more position. The six requests are issued back to back
     * without waiting on each other, so their callbacks may arrive in any order and each section
     * must update on its own.
     */
    private void loadTopics() {
        page = 1;
        scrollPage = 1;
        if (mPresenter != null) {
            ((ShopTopicContract.Presenter) mPresenter).loadShopTopic(label);
            ((ShopTopicContract.Presenter) mPresenter).loadTopicBooks(gender, page, TOPIC_SIZE);
            ((ShopTopicContract.Presenter) mPresenter).loadTopicBooksPage(gender, page, SECTION_SIZE);
            ((ShopTopicContract.Presenter) mPresenter).loadTopicRanking(gender, page, SECTION_SIZE);
            ((ShopTopicContract.Presenter) mPresenter).loadTopicNew(gender, page, SECTION_SIZE);
            ((ShopTopicContract.Presenter) mPresenter).loadTopicRecommend(gender, scrollPage, RECOMMEND_SIZE);
        }
    }
    /**
     * Relies on initView having already created all five adapters; if this ran first, setting the
     * item listeners would hit null fields.
     */
    @SuppressLint("NewApi")
    @Override
    protected void initListeners() {
        super.initListeners();
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reaching the top hides the back-to-top button; showMoreBooks shows it again once
                // extra pages have been appended.
                if (scrollY == 0)//滚动到顶部
                {
                    ivBackToTop.setVisibility(View.GONE);
                }
            }
        });
        // The reload action shown by the error or empty overlay reruns the full section load.
        mShopRlRefresh.setOnReloadingListener(new RefreshLayout.OnReloadingListener() {
            @Override
            public void onReload() {
                loadTopics();
            }
        });
        // Each section's click handler logs the same detail event, then opens the book detail
        // screen with the id and source of the book at that position in the section's own list.
        exemptGridAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                EventLogger.logEvent2(getActivity(), "SS_DET_P");
                BookDetailActivity.start(getContext(), hotBooks.get(position).getBookId(), hotBooks.get(position).getSource());
            }
        });
        bookwormAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                EventLogger.logEvent2(getActivity(), "SS_DET_P");
                BookDetailActivity.start(getContext(), bookwormBooks.get(position).getBookId(), bookwormBooks.get(position).getSource());
            }
        });
        weekHotAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                EventLogger.logEvent2(getActivity(), "SS_DET_P");
                BookDetailActivity.start(getContext(), weekHotBooks.get(position).getBookId(), weekHotBooks.get(position).getSource());
            }
        });
        adVerticalAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                EventLogger.logEvent2(getActivity(), "SS_DET_P");
                BookDetailActivity.start(getContext(), areWatchingBooks.get(position).getBookId(), areWatchingBooks.get(position).getSource());
            }
        });
        editorAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                EventLogger.logEvent2(getActivity(), "SS_DET_P");
                BookDetailActivity.start(getContext(), editorBooks.get(position).getBookId(), editorBooks.get(position).getSource());

            }
        });
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //设置布局管理器

        initRecyclerViews();
        initEditorRecommends();
        //设置 Header 为 贝塞尔雷达 样式
        mSmartRefreshLayout.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) new BezierRadarHeader(getActivity()).setEnableHorizontalDrag(true));
        // Pull-to-refresh is switched off, so this layout serves only as a load-more footer for
        // the scroll list.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more after a reset asks for
                // page 2 with five books, the next for page 3, and so on; showMoreBooks or
                // hideLoading ends the footer animation.
                scrollPage++;
                ((ShopTopicContract.Presenter) mPresenter).loadTopicSearch( gender, scrollPage, RECOMMEND_SIZE);

            }
        });
    }
    /**
     * Three-column grid whose span lookup makes items at positions 0 and 1 of each group of five
     * fill a whole row, while positions 2 to 4 share one row. For example, items 0 and 1 take one
     * row each, items 2, 3 and 4 share the third row, and the pattern repeats from item 5. The
     * full-row width comes from getSpanCount(), so changing the column count keeps those rows
     * full.
     */
    private void initEditorRecommends() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mShopRvEditorRecommends.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = mShopRvEditorRecommends.getAdapter().getItemViewType(position);
                // the first two items of every group of five take the full row
                int mod = position % 5;
                if (mod == 0 || mod == 1) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });

        editorAdapter = new BookShopEditorAdapter(getActivity());
        mShopRvEditorRecommends.setAdapter(editorAdapter);
    }

    /**
     * The ranking section uses a two-column grid with dividers, two sections use three-column
     * grids, and the last one is a vertical list. The vertical adapter starts with the empty
     * areWatchingBooks list and receives new lists through setBooks in showFinishedBooks.
     */
    private void initRecyclerViews() {
        exemptGridAdapter = new BookShopExemptGridAdpter();
        GridLayoutManager gridView = new GridLayoutManager(getContext(), 2);
        mShopRv24hot.setLayoutManager(gridView);
        mShopRv24hot.addItemDecoration(new DividerGridItemDecoration(getContext()));
        mShopRv24hot.setAdapter(exemptGridAdapter);

        bookwormAdapter = new BookShopGridAdpter();
        GridLayoutManager gridView2 = new GridLayoutManager(getContext(), 3);
        mShopRvBookworm.setLayoutManager(gridView2);
        mShopRvBookworm.setAdapter(bookwormAdapter);

        weekHotAdapter = new BookShopGridAdpter();
        GridLayoutManager gridView3 = new GridLayoutManager(getContext(), 3);
        mShopRvWeekHot.setLayoutManager(gridView3);
        mShopRvWeekHot.setAdapter(weekHotAdapter);

        adVerticalAdapter = new BookShopAdVerticalAdapter(getActivity(), areWatchingBooks);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mShopRvAreWatching.setLayoutManager(layoutManager);
        mShopRvAreWatching.setAdapter(adVerticalAdapter);


    }
    /**
     * Covers are collected in list order, so banner position i always refers to books.get(i) in
     * the click handler. A null or empty list leaves the banner untouched. Each call sets up the
     * loader, a 4000 ms auto-play delay and the click listener, then starts the banner.
     */
    private void setupBanner(List<CollBookBean> books) {
        List<Object> imagesList = new ArrayList<>();
        if (books != null && books.size() > 0) {
            for (int i = 0; i < books.size(); i++) {
                imagesList.add(books.get(i).getBookCover());
            }
            mShopBanner.setImageLoader(new BannerImageLoader());
            mShopBanner.setImages(imagesList);
            mShopBanner.isAutoPlay(true);
            mShopBanner.setBannerAnimation(Transformer.DepthPage);
            mShopBanner.setDelayTime(4000);
            mShopBanner.start();
            mShopBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Banner entries without a book id are not clickable; the event name gets the
                    // label as a suffix.
                    if (books.get(position).getBookId() != null) {
                        EventLogger.logEvent2(getActivity(), "SS_NNER_P_" + label);
                        BookDetailActivity.start(getActivity(), books.get(position).getBookId(), books.get(position).getSource());
                    }
                }
            });
        }

    }
    /**
     * Saves gender and label under the same keys the arguments use, so initData can restore them
     * without the arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(EXTRA_GENDER, gender);
        savedInstanceState.putString(KEY_LABLE, label);
    }

    /**
     * Auto-play is started here and stopped in onStop so the banner runs only while the fragment
     * is visible; the null checks cover calls made before the views are bound.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mShopBanner != null) {
            mShopBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mShopBanner != null) {
            mShopBanner.stopAutoPlay();
        }

    }

    /**
     * An empty or null result puts the whole page overlay into its empty state, not just the
     * banner; otherwise the books feed setupBanner.
     */
    @Override
    public void showTopicBooks(List<CollBookBean> books) {
        if (books == null ||books.size()==0 ) {
            mShopRlRefresh.showEmpty();
        }else {
            setupBanner(books);
        }

    }

    /**
     * Empty or null ranking results hide the two-column section; otherwise the same list becomes
     * hotBooks and the adapter items, so positions match on click.
     */
    @Override
    public void showRankingBooks(List<CollBookBean> ranking) {
        if(ranking==null||ranking.size()==0){
            mShopLl24hot.setVisibility(View.GONE);
        }else{
            mShopLl24hot.setVisibility(View.VISIBLE);
            hotBooks = ranking;
            exemptGridAdapter.refreshItems(ranking);
        }
    }

    /**
     * Fills the first three-column section. bookwormBooks is replaced only when the adapter
     * exists, which keeps the list and the displayed items in step.
     */
    @Override
    public void showNewBooks(List<CollBookBean> newBooks) {
        if(newBooks==null||newBooks.size()==0){
            if (mShopLlBookworm != null) {
                mShopLlBookworm.setVisibility(View.GONE);
            }
        }else{
            if (mShopLlBookworm != null) {
                mShopLlBookworm.setVisibility(View.VISIBLE);
            }
            if (bookwormAdapter != null) {
                bookwormBooks = newBooks;
                bookwormAdapter.refreshItems(newBooks);
            }
        }

    }

    /**
     * Fills the second three-column section; empty or null results hide its container.
     */
    @Override
    public void showRecommendBooks(List<CollBookBean> recommendBooks) {
        if(recommendBooks==null||recommendBooks.size()==0){
            if (mShopLlWeekHot != null) {
                mShopLlWeekHot.setVisibility(View.GONE);
            }
        }else{
            if (mShopLlWeekHot != null) {
                mShopLlWeekHot.setVisibility(View.VISIBLE);
            }
            weekHotBooks = recommendBooks;
            if (weekHotAdapter != null) {
                weekHotAdapter.refreshItems(recommendBooks);
            }
        }
    }

    /**
     * Fills the vertical section; the adapter receives the same list object that the click handler
     * later indexes.
     */
    @Override
    public void showFinishedBooks(List<CollBookBean> finishBooks) {
        if(finishBooks==null||finishBooks.size()==0){
            if (mShopLlAreWatching != null) {
                mShopLlAreWatching.setVisibility(View.GONE);
            }
        }else{
            if (mShopLlAreWatching != null) {
                mShopLlAreWatching.setVisibility(View.VISIBLE);
            }
            areWatchingBooks = finishBooks;
            if (adVerticalAdapter != null) {
                adVerticalAdapter.setBooks(areWatchingBooks);
            }
        }

    }

    /**
     * Replaces the scroll list with a fresh first page and hides back-to-top, since only appended
     * pages show that button; empty or null results hide the whole section.
     */
    @Override
    public void showSearchBooks(List<CollBookBean> recommendBooks) {
        if(recommendBooks==null||recommendBooks.size()==0){
            if (mShopLlEditorRecommends != null) {
                mShopLlEditorRecommends.setVisibility(View.GONE);
            }
        }else{
            if (mShopLlEditorRecommends != null) {
                mShopLlEditorRecommends.setVisibility(View.VISIBLE);
            }
            if (editorAdapter != null) {
                editorBooks = recommendBooks;
                editorAdapter.setData(editorBooks);
            }
            ivBackToTop.setVisibility(View.GONE);
        }
    }

    /**
     * Appended pages grow editorBooks and the adapter by the same items so click positions stay
     * aligned. A null page adds nothing, but the load-more footer is still finished as successful
     * so scrolling can trigger another request.
     */
    @Override
    public void showMoreBooks(List<CollBookBean> bangs) {

        if (bangs != null) {
            editorBooks.addAll(bangs);
            editorAdapter.appendData(bangs);
            ivBackToTop.setVisibility(View.VISIBLE);
        }
        mSmartRefreshLayout.finishLoadMore(true);

    }

    /**
     * The selected-topic callback changes nothing on this screen.
     */
    @Override
    public void showTopic(ShopTopicBean.ModelBean slcetTopic) {

    }

    /**
     * Ends the load-more footer with a failed result, so the next scroll to the bottom can try
     * again.
     */
    @Override
    public void hideLoading() {
        mSmartRefreshLayout.finishLoadMore(false);

    }

    protected ShopTopicContract.Presenter newPresenter() {

        return new BookListPresenter();

    }

    /**
     * Both overlay calls are guarded because the presenter may answer after the views are gone.
     */
    @Override
    public void showError() {
        if (mShopRlRefresh != null) {
            mShopRlRefresh.showError();
        }
    }

    @Override
    public void complete() {
        if (mShopRlRefresh != null) {
            mShopRlRefresh.showFinish();
        }

    }

    /**
     * Hot-book results are ignored here; the ranking section is filled through showRankingBooks.
     */
    @Override
    public void showHotBooks(List<CollBookBean> books) {

    }

    @OnClick({R.id.book_shop_male_ll_24hot_change, R.id.book_shop_male_ll_category, R.id.book_shop_male_ll_complete, R.id.book_shop_male_ll_rank, R.id.iv_back_to_top, R.id.book_shop_male_ll_free, R.id.book_shop_male_ll_newbook, R.id.book_shop_male_ll_recommend_you_change, R.id.book_shop_male_ll_bookworm_change, R.id.book_shop_male_ll_are_watching_change, R.id.book_shop_male_ll_free_book_list_change, R.id.book_shop_male_ll_week_hot_change, R.id.book_shop_male_ll_editor_recommends_change})
    public void onViewClicked(View view) {
        // Most entries log their own event and open a list screen for the current gender. The
        // three FreeBooksActivity entries differ only in event name and the fixed label string
        // passed to the activity.
        switch (view.getId()) {
            case R.id.book_shop_male_ll_24hot_change:
                HotGoodBookListActivity.start(getActivity(), gender);
                break;
            case R.id.book_shop_male_ll_rank:
                EventLogger.logEvent2(getActivity(), "SS_LM_P__2");
                BookRankListsActivity.start(getActivity(), gender);
                break;
            case R.id.book_shop_male_ll_category:
                EventLogger.logEvent2(getActivity(), "SS_LM_P__1");
                BookTypeActivity.start(getActivity(), gender);
                break;

            case R.id.book_shop_male_ll_free:
                EventLogger.logEvent2(getActivity(), "SS_LM_P__5");
                FreeBooksActivity.start(getActivity(), gender, "免费");
                break;
            case R.id.book_shop_male_ll_newbook:
                EventLogger.logEvent2(getActivity(), "SS_LM_P__4");
                FreeBooksActivity.start(getActivity(), gender, "连载");
                break;
            case R.id.book_shop_male_ll_complete:
                EventLogger.logEvent2(getActivity(), "SS_LM_P__3");
                FreeBooksActivity.start(getActivity(), gender, "完本");
                break;
            case R.id.iv_back_to_top:
                // Back-to-top starts the scroll list over: the counter returns to 1, the first
                // recommend page is requested again, and the view jumps to the top, which also
                // hides the button through the scroll listener.
                scrollPage = 1;
                ((ShopTopicContract.Presenter) mPresenter).loadTopicRecommend(gender, scrollPage, RECOMMEND_SIZE);
                mNestedScrollView.scrollTo(0, 0);
                break;

        }
    }

    /**
     * A refresh from MainActivity reruns the whole lazy load, including the loading overlay and
     * all section requests.
     */
    @Override
    public void onRefresh() {
        onLazyLoad();
    }
}
