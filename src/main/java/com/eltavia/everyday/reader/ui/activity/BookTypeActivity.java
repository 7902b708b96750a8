/*
 * Shows a two-column grid of book categories for one gender and opens a category's book list when
 * one is tapped. loadData asks the presenter for the category detail of the current gender, and
 * showTypeDetail fills the grid and keeps the result. The item click listener reads the category
 * name and type id at the tapped position from that kept result. gender comes from saved state or
 * the start intent, and it selects both the title and the request.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.contract.BookTypeDetailContract;
import com.eltavia.everyday.reader.presenter.BookTypePresenter2;
import com.eltavia.everyday.reader.model.beans.newbean.BookTypeBean;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookTypeAdapter;
import com.eltavia.everyday.reader.ui.base.BaseMVPActivity;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.itemdecoration.DividerGridItemDecoration;

public class BookTypeActivity extends BaseMVPActivity
        implements BookTypeDetailContract.View2 {
    /**
     * Number of grid columns used by the GridLayoutManager.
     */
    private static final int COLUMN_COUNT = 2;

    private static final String EXTRA_GENDER = "extra_gender";

    /**
     * Holds the category items shown in the grid; it is created in initRecyclerView and gets its
     * click listener in initListeners.
     */
    BookTypeAdapter adapter;

    @BindView(R.id.book_sort_rv)
    RecyclerView recyclerView;
    /**
     * Set only in showTypeDetail, and read by the item click listener, which therefore relies on a
     * result having arrived.
     */
    private BookTypeBean bookTypeBean;

    /**
     * Set in initData and must be non-null by the time initToolbar runs, so start must be
     * called with a gender.
     */
    private String gender;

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
    @BindView(R.id.book_type_rl_refresh)
    RefreshLayout bookTypeRlRefresh;

    public static void start(Context context, String gender) {
        Intent intent = new Intent(context, BookTypeActivity.class);
        intent.putExtra(EXTRA_GENDER, gender);
        context.startActivity(intent);
    }

    protected BookTypeDetailContract.Presenter createTypePresenter() {
        return new BookTypePresenter2();
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createTypePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (savedInstanceState != null) {
            // Saved state wins over the intent extra, so a recreated activity keeps the gender
            // saved in onSaveInstanceState.
            gender = savedInstanceState.getString(EXTRA_GENDER);
        } else {
            gender = getIntent().getStringExtra(EXTRA_GENDER);
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initRecyclerView();
        initToolbar();
    }

    private void initToolbar() {
        topToolbarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the exact value "MALE" gets the first title; any other value, including "FEMALE",
        // gets the second.
        if (gender.equals("MALE")) {
            topToolbarTvCenter.setText("男频分类");
        } else {
            topToolbarTvCenter.setText("女频分类");
        }
    }

    private void initRecyclerView() {
        adapter = new BookTypeAdapter();
        // Adds row and column dividers between the grid cells, drawn from the two drawables.
        DividerGridItemDecoration decoration =
                new DividerGridItemDecoration(this,
                        R.drawable.shape_divider_row, R.drawable.shape_divider_col);
        recyclerView.setLayoutManager(new GridLayoutManager(this, COLUMN_COUNT));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the model list of the kept result, which is the same list the
                // adapter was filled with.
                BookTypeListsActivity.start(BookTypeActivity.this, bookTypeBean.getModel().get(position).getName(), bookTypeBean.getModel().get(position).getTypeId());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_type;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // complete calls showFinish to end this loading state.
        bookTypeRlRefresh.showLoading();
        ((BookTypeDetailContract.Presenter) presenter).loadTypeDetail(gender);
    }

    @Override
    public void showTypeDetail(BookTypeBean bookTypeBean) {
        // A null result or one with no categories shows the empty state and leaves the grid as it
        // was.
        if (bookTypeBean == null || bookTypeBean.getModel().size() == 0) {
            bookTypeRlRefresh.showEmpty();
        } else {
            adapter.refreshItems(bookTypeBean.getModel());
        }
        // Assigned even when the result is null or empty, so it always holds the latest response.
        this.bookTypeBean = bookTypeBean;
    }

    @Override
    public void showError() {
        bookTypeRlRefresh.showError();
    }

    @Override
    public void complete() {
        bookTypeRlRefresh.showFinish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that initData prefers it over the intent extra after recreation.
        outState.putString(EXTRA_GENDER, gender);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after super.onCreate, filling the view fields used by
        // initToolbar and initRecyclerView.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
