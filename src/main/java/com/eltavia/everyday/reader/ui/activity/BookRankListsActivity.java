/*
 * Shows a paged book ranking for one gender, with a horizontal strip of four ranking tags above a
 * vertical book list. loadData and each tag click ask the presenter for page 1 through
 * syncCollBooks, and the results come back in showSyncedBooks, which replaces the list. The
 * adapter's load-more asks for the next page through refreshSync, and showRefreshedSync appends
 * those results and raises page. The books list follows the adapter's items, so an item click can
 * map a position to a book id. gender, page and rankingType together select what every request
 * fetches.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.contract.CollBookSyncContract;
import com.eltavia.everyday.reader.presenter.BookShopPresenter;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.adapter.HorizonTagAdapter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookTypeListAdapter;
import com.eltavia.everyday.reader.ui.base.BaseMVPActivity;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.adapter.LoadMoreView;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookRankListsActivity extends BaseMVPActivity
    implements CollBookSyncContract.View {

    /**
     * Number of books asked for per request, both for a first page and for each load-more.
     */
    private static final int PAGE_SIZE = 6;

    /**
     * Key used for the intent extra in start and for the saved-state bundle.
     */
    private static final String EXTRA_GENDER = "extra_gender";
    @BindView(R.id.top_toolbar_iv_back)
    ImageView topToolbarIvBack;
    @BindView(R.id.top_toolbar_tv_left)
    TextView topToolbarTvLeft;
    @BindView(R.id.top_toolbar_tv_center)
    TextView topToolbarTvCenter;
    @BindView(R.id.top_toolbar_iv_search)
    ImageView topToolbarIvSearch;
    @BindView(R.id.top_toolbar_iv_more)
    ImageView topToolbarIvMore;
    @BindView(R.id.book_rank_lists_rv)
    RecyclerView bookRnakListsRv;
    @BindView(R.id.book_rank_lists_rl_refresh)
    RefreshLayout mRlRefresh;
    @BindView(R.id.book_rank_lists_rv_tag)
    RecyclerView mRvTag;
    private BookTypeListAdapter bookTypeListAdapter;
    private HorizonTagAdapter tagAdapter;

    /**
     * Overwritten in initData by the saved value or the intent extra, which is null if the
     * activity was started without one.
     */
    private String gender = "FEMALE";

    /**
     * 1-based page of the current ranking. It is reset to 1 on every tag switch and raised by one
     * on each load-more whose results arrive.
     */
    private int page = 1;
    /**
     * onItemClick indexes this list by adapter position, so it must hold the same books in the
     * same order as the adapter.
     */
    private List<CollBookBean> books = new ArrayList<>();
    /**
     * Sent with every request; onTagClick sets it to one of four values, and the day ranking is
     * used until a tag is clicked.
     */
    private String rankingType = "ranking_day";
    /**
     * Labels read from string resources; onTagClick finds the chosen ranking by comparing the
     * clicked label with the same resources.
     */
    private List<String> tagNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_rank_lists;
    }

    public static void start(Context context, String gender) {
        Intent intent = new Intent(context, BookRankListsActivity.class);
        intent.putExtra(EXTRA_GENDER, gender);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Every presenter call in this class casts to CollBookSyncContract.Presenter, so any presenter
     * returned here must implement it.
     */
    protected CollBookSyncContract.Presenter createBookRankPresenter() {
        return new BookShopPresenter();
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createBookRankPresenter();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // complete later calls showFinish to end this loading state.
        mRlRefresh.showLoading();
        ((CollBookSyncContract.Presenter) presenter).syncCollBooks(gender, page, PAGE_SIZE, rankingType);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initToolbar();
        initRecyclerViews();
    }

    private void initRecyclerViews() {
        // The order of these four adds sets the order of the tags in the strip.
        tagNames.add(getResources().getString(R.string.nb_book_ranking_day));
        tagNames.add(getResources().getString(R.string.nb_book_ranking_week));
        tagNames.add(getResources().getString(R.string.nb_book_ranking_month));
        tagNames.add(getResources().getString(R.string.nb_book_ranking_star));
        tagAdapter = new HorizonTagAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTag.setLayoutManager(manager);
        mRvTag.setAdapter(tagAdapter);
        tagAdapter.refreshItems(tagNames);
        bookTypeListAdapter = new BookTypeListAdapter(this, new WholeAdapter.Options());
        bookRnakListsRv.setLayoutManager(new LinearLayoutManager(this));
        bookRnakListsRv.setAdapter(bookTypeListAdapter);
    }

    private void initToolbar() {
        topToolbarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topToolbarTvCenter.setText(getResources().getString(R.string.nb_fragment_book_shop_rank));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (savedInstanceState != null) {
            gender = savedInstanceState.getString(EXTRA_GENDER);
        } else {
            gender = getIntent().getStringExtra(EXTRA_GENDER);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Both adapters are created in initRecyclerViews, so initViews must run before this or
        // these calls fail on null.
        tagAdapter.setOnItemClickListener((view, position) -> {
            onTagClick(view, position);
        });
        bookTypeListAdapter.setOnItemClickListener((view, position) -> {
            onItemClick(view, position);
        });
        bookTypeListAdapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is asked for, so page 2 is the first one appended. Its results
                // arrive in showRefreshedSync, which raises the page.
                ((CollBookSyncContract.Presenter) presenter).refreshSync(gender, page + 1, PAGE_SIZE, rankingType);
            }
        });
    }

    /**
     * Matches the clicked label against the four resource strings; for example, the week label
     * sets rankingType to ranking_week, resets page to 1 and reloads from the first page. A label
     * that matches none of them changes nothing.
     */
    private void onTagClick(View view, int position) {
        String tag = tagAdapter.getItem(position);
        if (tag.equals(getResources().getString(R.string.nb_book_ranking_day))) {
            rankingType = "ranking_day";
            mRlRefresh.showLoading();
            page = 1;
            ((CollBookSyncContract.Presenter) presenter).syncCollBooks(gender, page, PAGE_SIZE, rankingType);
        } else if (tag.equals(getResources().getString(R.string.nb_book_ranking_week))) {
            rankingType = "ranking_week";
            mRlRefresh.showLoading();
            page = 1;
            ((CollBookSyncContract.Presenter) presenter).syncCollBooks(gender, page, PAGE_SIZE, rankingType);
        } else if (tag.equals(getResources().getString(R.string.nb_book_ranking_month))) {
            rankingType = "ranking_month";
            mRlRefresh.showLoading();
            page = 1;
            ((CollBookSyncContract.Presenter) presenter).syncCollBooks(gender, page, PAGE_SIZE, rankingType);
        } else if (tag.equals(getResources().getString(R.string.nb_book_ranking_star))) {
            rankingType = "ranking_star";
            mRlRefresh.showLoading();
            page = 1;
            ((CollBookSyncContract.Presenter) presenter).syncCollBooks(gender, page, PAGE_SIZE, rankingType);
        }
    }

    private void onItemClick(View view, int position) {
        // position comes from the book adapter and is valid only while books mirrors it.
        BookDetailActivity.start(this, books.get(position).getBookId(), books.get(position).getSource());
    }

    @Override
    public void showSyncedBooks(List<CollBookBean> books) {
        // The tag strip is made visible only once a first page has come back, empty or not.
        mRvTag.setVisibility(View.VISIBLE);
        // On a null or empty result the empty state is shown and the books already listed are
        // kept.
        if (books == null || books.size() == 0) {
            mRlRefresh.showEmpty();
        } else {
            // The old list is emptied, then the field refers to the list passed in, the same list
            // handed to the adapter.
            this.books.clear();
            this.books = books;
            bookTypeListAdapter.refreshItems(this.books);
        }
    }

    @Override
    public void showRefreshedSync(List<CollBookBean> books) {
        // A null result leaves page as it was, so the next load-more asks for the same page again;
        // a non-null empty list still raises it. From page 1, a load-more asks for 2 and a result
        // raises page to 2, so the next asks for 3.
        if (books != null) {
            page += 1;
            this.books.addAll(books);
            bookTypeListAdapter.addItems(books);
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        mRlRefresh.showError();
    }

    @Override
    public void complete() {
        // Ends the loading state started in loadData or onTagClick.
        mRlRefresh.showFinish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initData take gender from the saved state after recreation instead of from the
        // intent.
        outState.putString(EXTRA_GENDER, gender);
    }
}
