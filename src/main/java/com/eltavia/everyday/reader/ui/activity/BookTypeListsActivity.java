/*
 * Shows a paged list of books for one section, filtered by a row of status tags and a row of
 * sort-order tags. The class name and section id come in through the launch Intent or a saved
 * Bundle. They are read in initData and used both for the toolbar title and for every presenter
 * request. A tap on a tag turns its label into a status or order value, resets page to 1 and
 * reloads through loadCollBookList, which the presenter answers with showCollBookList to replace
 * the rows. Scrolling to the end moves to the next page through refreshCollBookList, which is
 * answered with showRefreshCollBookList to append rows. The books list mirrors the adapter rows so
 * that a tapped position can be turned into a book id and source.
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
import com.eltavia.everyday.reader.contract.CollBookListContract;
import com.eltavia.everyday.reader.presenter.BookTypeListPresenter;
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

public class BookTypeListsActivity extends BaseMVPActivity implements CollBookListContract.View2 {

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
    @BindView(R.id.book_type_lists_rv)
    RecyclerView bookTypeListsRv;
    @BindView(R.id.book_type_lists_rl_refresh)
    RefreshLayout mRlRefresh;
    @BindView(R.id.book_type_rv_tag)
    RecyclerView mRvTag;
    @BindView(R.id.book_type_rv_order)
    RecyclerView mRvOrder;

    /**
     * Holds the book rows; its positions match indices in books only because the same lists are
     * passed to both in showCollBookList and showRefreshCollBookList.
     */
    private BookTypeListAdapter         bookTypeListAdapter;
    private HorizonTagAdapter           tagAdapter;
    private HorizonTagAdapter           orderAdapter;

    /**
     * The launch Intent and the saved-state Bundle use the same keys, so initData reads
     * either source with the same names.
     */
    private static final String EXTRA_CLASS_NAME = "extra_className";
    private static final String EXTRA_SECTION_ID = "extra_SectionId";
    /**
     * Number of books asked for per request; each request sends page and this size together.
     */
    private static final int PAGE_SIZE = 6;
    /**
     * Both start empty, but getString and getStringExtra return null for an absent key, so they
     * can be null after initData.
     */
    private String className       = "";
    private String sectionId       = "";
    /**
     * One-based page number: set back to 1 on every filter change and raised by one on each
     * load-more.
     */
    private int    page            = 1;
    private List<CollBookBean> books           = new ArrayList<>();
    /**
     * -1 for the first status tag, 0 for the second, 1 for the third, as set in onTagClicked; -1
     * is also the value before any tap.
     */
    private int status          = -1;
    //状态-tag列表
    private List<String>       statusTags      = new ArrayList<>();
    /**
     * Empty for the first order tag, otherwise one of the keys set in onOrderClicked.
     */
    private String order           = "";
    //排序-列表
    private List<String>       orderTags       = new ArrayList<>();

    public static void start(Context context, String className, String sectionId) {
        Intent intent = new Intent(context, BookTypeListsActivity.class);
        intent.putExtra(EXTRA_CLASS_NAME, className);
        intent.putExtra(EXTRA_SECTION_ID, sectionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which setupToolbar, setupLists and the callbacks below all
        // dereference.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_type_lists;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // First request, always for the page currently held in page, with the current section,
        // status and order.
        mRlRefresh.showLoading();
        ((CollBookListContract.Presenter) mPresenter).loadCollBookList(page, PAGE_SIZE, sectionId, status, order);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar();
        setupLists();
    }

    /**
     * Tags are matched later by label text, not position, so each label added here must equal one
     * of the strings compared in onTagClicked or onOrderClicked.
     */
    private void setupLists() {
        //tag
        statusTags.add(getResources().getString(R.string.nb_book_status_all));
        statusTags.add(getResources().getString(R.string.nb_book_status_ing));
        statusTags.add(getResources().getString(R.string.nb_book_status_end));
        tagAdapter = new HorizonTagAdapter();
        LinearLayoutManager searchHotWordMgr = new LinearLayoutManager(this);
        searchHotWordMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTag.setLayoutManager(searchHotWordMgr);
        mRvTag.setAdapter(tagAdapter);
        tagAdapter.refreshItems(statusTags);
        // order
        orderTags.add(getResources().getString(R.string.nb_book_status_all));
        orderTags.add(getResources().getString(R.string.nb_book_status_by_like));
        orderTags.add(getResources().getString(R.string.nb_book_status_by_collect));
        orderTags.add(getResources().getString(R.string.nb_book_status_by_buy));
        orderTags.add(getResources().getString(R.string.nb_book_status_by_read));
        orderAdapter = new HorizonTagAdapter();
        LinearLayoutManager orderMgr = new LinearLayoutManager(this);
        orderMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvOrder.setLayoutManager(orderMgr);
        mRvOrder.setAdapter(orderAdapter);
        orderAdapter.refreshItems(orderTags);
        // Book list uses a vertical layout, unlike the two horizontal tag rows above it.
        bookTypeListAdapter = new BookTypeListAdapter(this, new WholeAdapter.Options());
        bookTypeListsRv.setLayoutManager(new LinearLayoutManager(this));
        bookTypeListsRv.setAdapter(bookTypeListAdapter);
    }

    private void setupToolbar() {
        topToolbarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topToolbarTvCenter.setText(className);
    }

    @Override
    protected void initData(Bundle extras) {
        super.initData(extras);
        // A non-null Bundle takes priority over the launch Intent, and both are read with the same
        // keys.
        if(null != extras){
            className = extras.getString(EXTRA_CLASS_NAME);
            sectionId  = extras.getString(EXTRA_SECTION_ID);
        } else {
            className = this.getIntent().getStringExtra(EXTRA_CLASS_NAME);
            sectionId  = this.getIntent().getStringExtra(EXTRA_SECTION_ID);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Needs the adapters created in setupLists, so initViews must have run before this.
        tagAdapter.setOnItemClickListener((view1, pos) -> onTagClicked(view1, pos));
        orderAdapter.setOnItemClickListener((view1, pos) -> onOrderClicked(view1, pos));
        bookTypeListAdapter.setOnItemClickListener((view1, pos) -> onBookClicked(view1, pos));
        bookTypeListAdapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener(){
            @Override
            public void onLoadMore() {
                // Raised before the request, so a first load-more after page 1 asks for page 2.
                page++;
                ((CollBookListContract.Presenter) mPresenter).refreshCollBookList(page, PAGE_SIZE, sectionId, status, order);
            }
        });
    }

    private void onTagClicked(View view, int position) {

        // Example: a tap on the third status tag matches nb_book_status_end, sets status to 1,
        // resets page to 1 and reloads the same section with the current order.
        String tagName = tagAdapter.getItem(position);
        if (tagName.equals(getResources().getString(R.string.nb_book_status_all))){
            status = -1;
        } else if (tagName.equals(getResources().getString(R.string.nb_book_status_ing))) {
            status = 0;
        } else if (tagName.equals(getResources().getString(R.string.nb_book_status_end))) {
            status = 1;
        } else {
            // unknown tag: keep the current list
            return;
        }
        mRlRefresh.showLoading();
        // Reset so the next load-more continues from page 2 under the new filter rather than from
        // the old count.
        page = 1;
        ((CollBookListContract.Presenter) mPresenter).loadCollBookList(page, PAGE_SIZE, sectionId, status, order);
    }

    private void onOrderClicked(View view, int position) {

        // Example: a tap on the collect tag sets order to "favorite", keeps the current status and
        // reloads from page 1.
        String orderName = orderAdapter.getItem(position);
        if (orderName.equals(getResources().getString(R.string.nb_book_status_all))){
            order = "";
        } else if (orderName.equals(getResources().getString(R.string.nb_book_status_by_like))) {
            order = "star";
        } else if (orderName.equals(getResources().getString(R.string.nb_book_status_by_collect))) {
            order = "favorite";
        } else if (orderName.equals(getResources().getString(R.string.nb_book_status_by_buy))) {
            order = "buy";
        } else if (orderName.equals(getResources().getString(R.string.nb_book_status_by_read))) {
            order = "read";
        } else {
            // unknown order: keep the current list
            return;
        }
        mRlRefresh.showLoading();
        page = 1;
        ((CollBookListContract.Presenter) mPresenter).loadCollBookList(page, PAGE_SIZE, sectionId, status, order);
    }

    private void onBookClicked(View view, int position) {
        // Position indexes books, so this relies on books holding the same rows, in the same
        // order, as the adapter.
        BookDetailActivity.start(this, books.get(position).getBookId(), books.get(position).getSource());
    }

    @Override
    public void showCollBookList(List<CollBookBean> items) {
        mRvTag.setVisibility(View.VISIBLE);
        // A null or empty result leaves books and the adapter rows unchanged.
        if (items == null || items.size() == 0) {
            mRlRefresh.showEmpty();
        } else {
            books = items;
            bookTypeListAdapter.refreshItems(items);
        }
    }

    @Override
    public void showRefreshCollBookList(List<CollBookBean> items) {
        // A null page is skipped; an empty page appends nothing to either list.
        if (items != null) {
            bookTypeListAdapter.addItems(items);
            books.addAll(items);
        }
    }

    @Override
    public void showEmpty() {
        mRlRefresh.showError();
    }

    @Override
    public void showError() {
        mRlRefresh.showError();
    }

    @Override
    public void complete() {
        mRlRefresh.showFinish();
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can return another
        // CollBookListContract.Presenter; mPresenter is cast to that interface wherever a request
        // is made.
        return newPresenter();
    }

    protected CollBookListContract.Presenter newPresenter() {
        return new BookTypeListPresenter();
    }

    //内存重启
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved under the Intent keys so initData restores them. page, status and order
        // are not saved and return to their defaults.
        outState.putString(EXTRA_CLASS_NAME, className);
        outState.putString(EXTRA_SECTION_ID, sectionId);
    }
}
