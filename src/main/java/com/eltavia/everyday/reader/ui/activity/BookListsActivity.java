/*
 * Shows a paged list of books for one kind of shop listing. The listing is chosen by a type
 * string, gender and section id that start() passes as extras. The type string picks the toolbar
 * title, and loadData asks the presenter for the current page of six books. The presenter answers
 * through the CollBookContract.View callbacks: showCollBooks replaces the list,
 * showRefreshedCollBooks appends a page requested by the adapter's load-more callback, and the
 * refresh layout shows loading, empty, error or finished states. Tapping a row opens
 * BookDetailActivity for that book.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.contract.CollBookContract;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.presenter.BookCategoryPresenter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookTypeListAdapter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPActivity;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

import java.util.List;

public class BookListsActivity extends BaseMVPActivity implements CollBookContract.View {
    /**
     * Keys shared by start(), initData and onSaveInstanceState, so extras and saved state are read
     * back with the same names.
     */
    private static final String EXTRA_GENDER = "extra_gender";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_CLASS_NAME = "extra_className";
    private static final String EXTRA_SECTION_ID = "extra_sectionId";
    /**
     * Books per request. With page starting at 1, the first load asks for page 1 of 6 and the
     * first load-more asks for page 2 of 6.
     */
    private static final int PAGE_SIZE = 6;

    private String title = "";//从分类进来是分类名字，
    /**
     * type must be non-null when the toolbar is set up, since setupToolbar and bindToolbar call
     * type.equals. initData overwrites this default with getStringExtra, which returns null for an
     * absent extra.
     */
    private String type = "";
    private String gender;
    private String sectionId = "";

    private BookTypeListAdapter adapter;
    /**
     * Mirrors the adapter's items so a click position maps back to a book. showCollBooks sets it
     * and showRefreshedCollBooks appends to it.
     */
    private List<CollBookBean> books;
    private int page = 1;
    @BindView(R.id.book_typelist_rv)
    RecyclerView bookTypelistRv;
    @BindView(R.id.book_typelist_rl_refresh)
    RefreshLayout typelistRefresh;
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

    public static void start(Context context, String type, String className, String gender, String sectionId) {
        Intent intent = new Intent(context, BookListsActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_CLASS_NAME, className);
        intent.putExtra(EXTRA_GENDER, gender);
        intent.putExtra(EXTRA_SECTION_ID, sectionId);
        context.startActivity(intent);
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setupToolbar(Toolbar mToolbar) {
        super.setupToolbar(mToolbar);

        // Only the "分类" type uses the passed class name as its title. The five other literals map
        // to fixed string resources, and any other value leaves the title unchanged.
        if (type.equals("分类")) {
            getSupportActionBar().setTitle(title);
        } else if (type.equals("排行")) {
            getSupportActionBar().setTitle(getResources().getString(R.string.nb_fragment_book_shop_rank));
        } else if (type.equals("完本")) {
            getSupportActionBar().setTitle(getResources().getString(R.string.nb_fragment_book_shop_complete));
        } else if (type.equals("连载")) {
            getSupportActionBar().setTitle(getResources().getString(R.string.nb_book_status_ing));
        } else if (type.equals("免费")) {
            getSupportActionBar().setTitle(getResources().getString(R.string.nb_fragment_book_shop_free_book_list));
        } else if (type.equals("新书")) {
            getSupportActionBar().setTitle(getResources().getString(R.string.nb_fragment_book_shop_new_book));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getString(EXTRA_TYPE);
            title = savedInstanceState.getString(EXTRA_CLASS_NAME);
            gender = savedInstanceState.getString(EXTRA_GENDER);
            sectionId = savedInstanceState.getString(EXTRA_SECTION_ID);
        } else {
            type = getIntent().getStringExtra(EXTRA_TYPE);
            title = getIntent().getStringExtra(EXTRA_CLASS_NAME);
            gender = getIntent().getStringExtra(EXTRA_GENDER);
            sectionId = getIntent().getStringExtra(EXTRA_SECTION_ID);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // setupRecyclerView creates the adapter that initListeners registers callbacks on, so it
        // has to run before them.
        setupRecyclerView();
        bindToolbar();
    }

    private void bindToolbar() {
        topToolbarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (type.equals("分类")) {
            topToolbarTvCenter.setText(title);
        } else if (type.equals("排行")) {
            topToolbarTvCenter.setText(getResources().getString(R.string.nb_fragment_book_shop_rank));
        } else if (type.equals("完本")) {
            topToolbarTvCenter.setText(getResources().getString(R.string.nb_fragment_book_shop_complete));
        } else if (type.equals("连载")) {
            topToolbarTvCenter.setText(getResources().getString(R.string.nb_book_status_ing));
        } else if (type.equals("免费")) {
            topToolbarTvCenter.setText(getResources().getString(R.string.nb_fragment_book_shop_free_book_list));
        } else if (type.equals("新书")) {
            topToolbarTvCenter.setText(getResources().getString(R.string.nb_fragment_book_shop_new_book));
        }
    }

    private void setupRecyclerView() {
        adapter = new BookTypeListAdapter(this, new WholeAdapter.Options());
        bookTypelistRv.setLayoutManager(new LinearLayoutManager(this));
        bookTypelistRv.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(this::openBookDetail);
        // page is raised before the request, so the sequence goes 1, 2, 3. The result arrives in
        // showRefreshedCollBooks, not showCollBooks.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            ((CollBookContract.Presenter) mPresenter).refreshCollBooks(type, gender, page, PAGE_SIZE, sectionId);
        });
    }

    private void openBookDetail(View itemView, int position) {
        // Indexes books by adapter position, so books must hold the same items in the same order
        // as the adapter.
        BookDetailActivity.start(this, books.get(position).getBookId(), books.get(position).getSource());
    }

    @Override
    protected void loadData() {
        super.loadData();
        typelistRefresh.showLoading();
        ((CollBookContract.Presenter) mPresenter).loadCollBooks(type, gender, page, PAGE_SIZE, sectionId);
    }

    @Override
    public void showCollBooks(List<CollBookBean> books) {
        // A null or empty result shows the empty state and returns, leaving the adapter and books
        // untouched.
        if (books == null || books.size() == 0) {
            typelistRefresh.showEmpty();
            return;
        }
        this.books = books;
        // Clearing before refreshItems replaces the rows instead of appending, so a repeated first
        // load does not duplicate them.
        adapter.clear();
        adapter.refreshItems(this.books);
    }

    @Override
    public void showRefreshedCollBooks(List<CollBookBean> books) {
        // Appends to both the adapter and books to keep positions aligned. books must already hold
        // the list set by showCollBooks.
        if (null != books) {
            adapter.addItems(books);
            this.books.addAll(books);
        }
    }

    @Override
    public void showEmpty() {
        // The presenter's empty signal is displayed with the error view, unlike the empty result
        // in showCollBooks, which uses showEmpty.
        typelistRefresh.showError();
    }

    @Override
    public void showError() {
        typelistRefresh.showError();
    }

    @Override
    public void complete() {
        typelistRefresh.showFinish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_lists;
    }

    protected CollBookContract.Presenter newPresenter() {
        return new BookCategoryPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // page and books are not saved. A recreated activity restores only the four listing
        // parameters, and page starts again at 1.
        outState.putString(EXTRA_CLASS_NAME, title);
        outState.putString(EXTRA_TYPE, type);
        outState.putString(EXTRA_GENDER, gender);
        outState.putString(EXTRA_SECTION_ID, sectionId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
