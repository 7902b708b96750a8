/*
 * A fragment listing books by type, with a type list on one side and a paged book list for the
 * chosen type. The presenter is asked for types on load and on reload. showType picks the selected
 * type, marks it checked and requests its first page of PAGE_SIZE books. Selecting another type
 * resets the page and requests again, and load-more asks for the next page, with results arriving
 * through showTypeBooks or showMoreTypeBooks. bookList is kept in step with the vertical adapter
 * so a clicked position maps to the right book.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.ItemClickListener;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookTypeBean;
import com.eltavia.everyday.reader.presenter.BookTypePresenter;
import com.eltavia.everyday.reader.contract.BookTypeListContract;
import com.eltavia.everyday.reader.ui.activity.BookDetailActivity;
import com.eltavia.everyday.reader.ui.adapter.newadpter.ShopVipFreeTypeAdapter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.ShopVipFreeVerticalAdpter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPFragment;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.adapter.LoadMoreView;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookShopVipFreeFragment extends BaseMVPFragment implements BookTypeListContract.View2 {
    /**
     * Argument key under which newInstance stores the name and onCreate reads it back into label.
     */
    private static final String EXTRA_LABEL = "extra_label";
    /**
     * Every type-book request asks for this many items per page.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.shop_vip_free_RefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.shop_vip_free_rv_type)
    RecyclerView mRvType;
    @BindView(R.id.shop_vip_free_rv_02)
    RecyclerView mRv02;
    private String label = "";
    private List<BookTypeBean.ModelBean> typeList = new ArrayList<BookTypeBean.ModelBean>();
    private List<CollBookBean> bookList = new ArrayList<CollBookBean>();
    /**
     * Survives type reloads, so a refresh keeps the same type selected when it still exists.
     */
    private int selectedTypeIndex = 0;
    /**
     * Pages start at 1: reset on every new type or type list, incremented once per load-more.
     */
    private int pageIndex = 1;
    private String selectedTypeId = "";
    private ShopVipFreeTypeAdapter typeAdapter;
    private ShopVipFreeVerticalAdpter verticalAdapter;

    @Override
    protected BaseContract.BasePresenter providePresenter() {
        return createPresenter();
    }


    public static BookShopVipFreeFragment newInstance(String name) {
        BookShopVipFreeFragment fragment = new BookShopVipFreeFragment();
        Bundle bundle = new Bundle();
        // Passing the value through arguments rather than a field means it is still available when
        // the system recreates the fragment from its saved state.
        bundle.putString(EXTRA_LABEL, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString returns null when the key is absent, so label can become null if
            // the arguments lack EXTRA_LABEL. With no arguments at all it stays "".
            label = getArguments().getString(EXTRA_LABEL);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Shows the loading state before the presenter call; the reply arrives through showType or
        // showError.
        mRefreshLayout.showLoading();
        ((BookTypeListContract.Presenter) mPresenter).clearTypes();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mRvType.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter starts with the empty typeList. showType later swaps in the loaded list
        // through setModels.
        typeAdapter = new ShopVipFreeTypeAdapter(getActivity(), typeList);
        mRvType.setAdapter(typeAdapter);

        initBookList();

    }

    @Override
    protected void initListeners() {
        super.initListeners();

        mRefreshLayout.setOnReloadingListener(new RefreshLayout.OnReloadingListener() {
            @Override
            public void onReload() {
                ((BookTypeListContract.Presenter) mPresenter).clearTypes();
            }
        });

        // Relies on initView having run first: typeAdapter and verticalAdapter are created there,
        // and a null adapter here would throw.
        typeAdapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                mRefreshLayout.showLoading();

                // Clears the old books and starts again at page 1, so results for the new type are
                // not appended to the previous type's list.
                bookList.clear();
                selectedTypeIndex = position;
                pageIndex = 1;


                selectedTypeId = typeList.get(selectedTypeIndex).getTypeId();
                ((BookTypeListContract.Presenter) mPresenter).loadTypeBooks(selectedTypeId, pageIndex, PAGE_SIZE);

                // The position is shifted by one, so the first type logs suffix 1, the third logs
                // 3.
                EventLogger.logEvent2(BookShopVipFreeFragment.this.getActivity(),"SS_VFC_P_" + (position+1));
            }
        });

        verticalAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int pos) {
                // pos indexes bookList, which only matches the adapter while both are updated
                // together in showTypeBooks and showMoreTypeBooks.
                BookDetailActivity.start(getContext(),
                        bookList.get(pos).getBookId(), bookList.get(pos).getSource());
            }
        });

        verticalAdapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so after the first page the first load-more asks
                // for page 2, the next for page 3.
                ++pageIndex;
                ((BookTypeListContract.Presenter) mPresenter).loadTypeBooksPage(selectedTypeId, pageIndex, PAGE_SIZE);
            }
        });
    }

    @Override
    public void showTypeBooks(List<CollBookBean> books) {
        // A non-empty result clears the current list, and the next line then replaces bookList
        // with the given list object. A null result leaves a fresh empty list.
        if (books  != null && books.size() > 0) {
            bookList.clear();
        }
        bookList = books != null ? books : new ArrayList<CollBookBean>();

        if (verticalAdapter != null) {
            // refreshItems replaces the adapter's contents with the same list bookList now points
            // to.
            verticalAdapter.refreshItems(bookList);
        }
    }

    private void initBookList() {
        // Created once; a second initView reuses the existing adapter and its items instead of
        // building a new one.
        if (verticalAdapter == null) {
            verticalAdapter = new ShopVipFreeVerticalAdpter(getActivity(), new WholeAdapter.Options());
        }

        mRv02.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv02.setAdapter(verticalAdapter);
    }

    @Override
    public void showLoading() {
        mRefreshLayout.showError();
    }

    @Override
    public void showMoreTypeBooks(List<CollBookBean> data) {
        // Appends to both lists in the same order so positions stay aligned for the item click
        // handler. A null page changes nothing.
        if (data != null) {
            bookList.addAll(data);

            if (verticalAdapter != null) {
                verticalAdapter.addItems(data);
            }
        }

    }

    @Override
    public void showType(BookTypeBean data) {
        if (data != null) {
            typeList = data.getModel();

            if (typeList.size() > 0) {
                // If a reload returns fewer types than before, e.g. index 5 with only 3 types,
                // selection falls back to the first type.
                if (selectedTypeIndex >= typeList.size()) {
                    selectedTypeIndex = 0;
                }
                typeList.get(selectedTypeIndex).setChecked(true);

                mRefreshLayout.showLoading();

                // Loading the first page of the selected type happens here automatically, so no
                // click is needed after types arrive.
                selectedTypeId = typeList.get(selectedTypeIndex).getTypeId();
                pageIndex = 1;
                ((BookTypeListContract.Presenter) mPresenter).loadTypeBooks(selectedTypeId, pageIndex, PAGE_SIZE);
            }

            // Runs even when the type list is empty, so the adapter shows whatever the presenter
            // returned.
            if (typeAdapter != null) {
                typeAdapter.setModels(typeList);
            }
        }
    }

    @Override
    public void showRefreshTypeBooks(List<CollBookBean> data) {
        // Only the null or empty case changes the screen; a non-empty result is not shown by this
        // method.
        if (data == null || data.size() == 0) {
            mRefreshLayout.showEmpty();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_shop_vip_free;
    }

    protected BookTypeListContract.Presenter createPresenter() {
        return new BookTypePresenter();
    }

    @Override
    public void showError() {
        mRefreshLayout.showError();
    }

    @Override
    public void complete() {
        mRefreshLayout.showFinish();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideLoading() {

    }

}
