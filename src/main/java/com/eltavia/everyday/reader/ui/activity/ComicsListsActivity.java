/*
 * Shows comic categories as a row of tags above a three-column grid of comics for the selected
 * category, loaded page by page through a presenter. initData reads the free-comics flag,
 * initViews builds the toolbar and both lists, and loadData shows a loading state and asks the
 * presenter to refresh. When category types arrive in showComicsType, the first one is selected
 * and page 1 of its comics is requested. showComicsList replaces the grid, and the load-more
 * gesture asks for the next page, which showMoreComics appends. The fields page, selectedTypeId
 * and comics are shared by these callbacks and must stay in step with the adapters.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsListsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsTypeBean;
import com.eltavia.everyday.reader.presenter.ComicsListPresenter;
import com.eltavia.everyday.reader.contract.ComicsListContract;
import com.eltavia.everyday.reader.ui.adapter.SomicsHorizonTagAdapter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.ComicsListGridAdapter;
import com.eltavia.everyday.reader.ui.base.BaseMVPActivity;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

import java.util.ArrayList;
import java.util.List;

public class ComicsListsActivity extends BaseMVPActivity<ComicsListContract.Presenter>
        implements ComicsListContract.ComicsListView {
    private static final String extraFreeComics = "extra_freeComics";
    /**
     * Number of comics requested per page; load more asks for page 2, 3 and so on, each with this
     * size.
     */
    private static final int pageSize = 10;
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
    @BindView(R.id.comics_rank_lists_rv)
    RecyclerView comicsRankListsRv;
    @BindView(R.id.comics_rank_lists_rl_refresh)
    RefreshLayout mRlRefresh;
    @BindView(R.id.comics_rank_lists_rv_tag)
    RecyclerView mRvTag;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private ComicsListGridAdapter comicsGridAdapter;
    private SomicsHorizonTagAdapter tagAdapter;
    /**
     * Picks the toolbar title and is passed with every list request.
     */
    private boolean freeComics = false;
    /**
     * One-based page of the current category; reset to 1 when categories arrive or a tag is
     * clicked, and raised only by load more.
     */
    private int page = 1;
    /**
     * Mirrors the grid adapter's items, so a clicked position finds the same comic here.
     */
    private List<CollComicsBean> comics = new ArrayList<>();
    /**
     * Id of the category being shown; stays 0 until the first category is picked.
     */
    private int selectedTypeId = 0;
    /**
     * Kept in the same order as tagNames, so a tag's click position indexes its type here.
     */
    private List<ComicsTypeBean.ModelBean> tagTypes = new ArrayList<>();
    private List<String> tagNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comics_rank_lists;
    }

    /**
     * The flag is stored under extraFreeComics, the key initData and onSaveInstanceState also
     * use.
     */
    public static void start(Context context, boolean freeComics) {
        Intent intent = new Intent(context, ComicsListsActivity.class);
        intent.putExtra(extraFreeComics, freeComics);
        context.startActivity(intent);
    }

    @Override
    protected ComicsListContract.Presenter createPresenter() {
        return new ComicsListPresenter();
    }

    @Override
    protected void loadData() {
        super.loadData();
        mRlRefresh.showLoading();
        mPresenter.refresh();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initToolbar();
        initRecyclerViews();
    }

    private void initRecyclerViews() {
        tagAdapter = new SomicsHorizonTagAdapter();
        // Category tags are laid out six per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        mRvTag.setLayoutManager(layoutManager);
        mRvTag.setAdapter(tagAdapter);

        comicsGridAdapter = new ComicsListGridAdapter();
        final GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3);
        comicsRankListsRv.setLayoutManager(layoutManager1);
        comicsRankListsRv.setAdapter(comicsGridAdapter);
        mSmartRefreshLayout.setRefreshHeader((RefreshHeader) new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        // Pull-down refresh is turned off; paging happens through the load-more listener below.
        mSmartRefreshLayout.setEnableRefresh(false);
        // Requests the next page of the selected type
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The page is advanced before the request, so with page 1 shown the call asks for
                // page 2.
                page++;
                mPresenter.reloadComicsList(page, pageSize, selectedTypeId, freeComics);
            }
        });
    }

    private void initToolbar() {
        topToolbarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reads freeComics, so the title matches the flag only if initData has already run.
        if (freeComics) {
            topToolbarTvCenter.setText(getResources().getString(R.string.nb_fragment_book_shop_free));
        } else {
            topToolbarTvCenter.setText(getResources().getString(R.string.nb_fragment_book_shop_category));
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Saved state is preferred over the intent; with no extra present the flag defaults to
        // false.
        if (bundle != null) {
            freeComics = bundle.getBoolean(extraFreeComics);
        } else {
            Intent intent = getIntent();
            freeComics = intent.getBooleanExtra(extraFreeComics, false);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        tagAdapter.setOnItemClickListener((view, position) -> onTagClick(view, position));
        comicsGridAdapter.setOnItemClickListener((view, position) -> onComicsClick(view, position));
    }

    private void onTagClick(View view, int position) {
        // Position maps into tagTypes because tagNames was filled from it in the same order.
        selectedTypeId = tagTypes.get(position).getId();
        mRlRefresh.showLoading();
        // Starting again at page 1 makes later load-more requests continue within the newly chosen
        // category.
        page = 1;
        mPresenter.loadComicsList(page, pageSize, selectedTypeId, freeComics);
    }

    private void onComicsClick(View view, int position) {
        // Relies on comics matching the adapter's items; both are replaced together in
        // showComicsList and appended together in showMoreComics.
        ComicsDetailsActivity.start(this, comics.get(position).getComicsId(),
                comics.get(position).getSource());
    }

    @Override
    public void showComicsList(ComicsListsBean comicsList) {
        // A null or empty result shows the empty state and leaves the grid and comics as they
        // were.
        if (comicsList != null && comicsList.getModel().size() != 0) {
            // The model list itself becomes comics, and showMoreComics adds later pages to it.
            comics = comicsList.getModel();
            comicsGridAdapter.refreshItems(comics);
        } else {
            if (mRlRefresh != null) {
                mRlRefresh.showEmpty();
            }
        }
    }

    @Override
    public void showMoreComics(ComicsListsBean comicsListsBean) {
        // An empty page adds nothing, but the load-more footer is still finished below so it stops
        // spinning.
        if (comicsListsBean != null && comicsListsBean.getModel().size() > 0) {
            comics.addAll(comicsListsBean.getModel());
            comicsGridAdapter.addItems(comicsListsBean.getModel());
        }
        // View fields can be null after unbinding, so each callback checks before touching a view.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void showComicsType(ComicsTypeBean typeBean) {
        // For example, types A with id 3 and B with id 7 give tag names A and B, select id 3, and
        // call loadComicsList(1, 10, 3, freeComics).
        if (typeBean != null && typeBean.getModel().size() != 0) {
            tagTypes = typeBean.getModel();
            for (int i = 0; i < tagTypes.size(); i++) {
                tagNames.add(tagTypes.get(i).getName());
            }
            mRvTag.setVisibility(View.VISIBLE);
            tagAdapter.refreshItems(tagNames);
            if (tagTypes.size() > 0) {
                selectedTypeId = tagTypes.get(0).getId();
            }
            page = 1;
            mPresenter.loadComicsList(page, pageSize, selectedTypeId, freeComics);
        } else {
            if (mRlRefresh != null) {
                mRlRefresh.showEmpty();
            }
        }
    }

    @Override
    public void showError() {
        if (mRlRefresh != null) {
            mRlRefresh.showError();
        }
    }

    @Override
    public void hideLoading() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void showLoading() {
        if (mRlRefresh != null) {
            mRlRefresh.showError();
        }
    }

    @Override
    public void complete() {
        if (mRlRefresh != null) {
            mRlRefresh.showFinish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the same key initData reads, so a recreated activity keeps its mode.
        super.onSaveInstanceState(outState);
        outState.putBoolean(extraFreeComics, freeComics);
    }
}
