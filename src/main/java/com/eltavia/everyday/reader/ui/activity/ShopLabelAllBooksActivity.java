/*
 * Shows every book under one label. The label comes from start's intent extra or, after
 * recreation, from saved state; it is used as the toolbar title and passed to the presenter's
 * removeBook call. The presenter reports back through showRemovedBooks, complete and showError,
 * which fill the list or set the RefreshLayout state. Tapping a row opens the book's detail screen
 * using the books field.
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
import com.eltavia.everyday.reader.contract.CollBookRemoveContract;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.presenter.ShopBookListPresenter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookTypeListAdapter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPActivity;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

import java.util.List;

public class ShopLabelAllBooksActivity extends BaseMVPActivity implements CollBookRemoveContract.CollBookRemoveView {

    /**
     * Key shared by start, initData and onSaveInstanceState.
     */
    private static final String EXTRA_LABEL = "extra_label";
    @BindView(R.id.shop_label_all_book_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.shop_label_all_book_RefreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.top_toolbar_iv_back)
    ImageView topToolbarIvBack;
    @BindView(R.id.top_toolbar_tv_center)
    TextView topToolbarTvCenter;
    @BindView(R.id.top_toolbar_tv_left)
    TextView topToolbarTvLeft;
    @BindView(R.id.top_toolbar_iv_share)
    ImageView topToolbarIvShare;
    @BindView(R.id.top_toolbar_iv_like)
    ImageView topToolbarIvLike;
    @BindView(R.id.top_toolbar_iv_search)
    ImageView topToolbarIvSearch;
    @BindView(R.id.top_toolbar_iv_more)
    ImageView topToolbarIvMore;

    /**
     * Null until the first non-empty result arrives; rows can only be tapped once the adapter has
     * been filled from it, so the click index matches.
     */
    private List<CollBookBean> books;
    private BookTypeListAdapter bookListAdapter;
    private String label = "";

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createLabelPresenter();
    }

    /**
     * The label is stored under EXTRA_LABEL and read back in initData.
     */
    public static void start(Context context, String label) {
        Intent intent = new Intent(context, ShopLabelAllBooksActivity.class);
        intent.putExtra(EXTRA_LABEL, label);
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Loading state is shown before the request; complete or showError replaces it.
        mRefreshLayout.showLoading();
        ((CollBookRemoveContract.CollBookRemovePresenter) mPresenter).removeBook(label);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Saved state wins over the intent so the label survives recreation.
        if (savedInstanceState != null) {
            label = savedInstanceState.getString(EXTRA_LABEL);
        } else {
            label = getIntent().getStringExtra(EXTRA_LABEL);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Label must already be set by initData here, since it becomes the toolbar title.
        topToolbarTvCenter.setText(label);
        //设置适配器
        bookListAdapter = new BookTypeListAdapter(this, new WholeAdapter.Options());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(bookListAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        topToolbarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mRefreshLayout.setOnReloadingListener(new RefreshLayout.OnReloadingListener() {
            @Override
            public void onReload() {
                ((CollBookRemoveContract.CollBookRemovePresenter) mPresenter).removeBook(label);
            }
        });

        bookListAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from the books field, which holds the same list object the adapter was
                // refreshed with.
                BookDetailActivity.start(ShopLabelAllBooksActivity.this, books.get(position).getBookId(),
                        books.get(position).getSource());
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_label_all_books;
    }

    protected CollBookRemoveContract.CollBookRemovePresenter createLabelPresenter() {
        return new ShopBookListPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_LABEL, label);
    }

    @Override
    public void showRemovedBooks(List<CollBookBean> books) {
        // Null or empty shows the empty state; the previous books and adapter items are kept.
        if (books == null || books.size() == 0) {
            mRefreshLayout.showEmpty();
        } else {
            this.books = books;
            bookListAdapter.refreshItems(this.books);
        }
    }

    @Override
    public void showClearedBooks(List<CollBookBean> books) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {
        mRefreshLayout.showError();
    }

    @Override
    public void complete() {
        // Moves the refresh layout to its finished state once the presenter signals completion.
        mRefreshLayout.showFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding runs after super.onCreate returns, on the view set up during that call.
        ButterKnife.bind(this);
    }
}
