/*
 * Shows a list of book categories beside a paged list of books, filtered by the gender and type
 * passed at launch. initData reads the two extras, and initViews builds the category and book
 * adapters. loadData asks the presenter for categories; when they arrive, showBookType marks the
 * selected one and requests page 1 of its books, which showBooks then displays. Tapping a category
 * resets to page 1 for that category's id. Scrolling to the end raises the page number, and
 * showMoreBooks appends the extra results. The books list mirrors the adapter's order so a tapped
 * position maps to the right book.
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
import butterknife.OnClick;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.ItemClickListener;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookTypeBean;
import com.eltavia.everyday.reader.presenter.BookShopPresenter3;
import com.eltavia.everyday.reader.contract.BookTypeContract;
import com.eltavia.everyday.reader.ui.adapter.newadpter.ShopVipFreeTypeAdapter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.ShopVipFreeVerticalAdpter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPActivity;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.utils.StringUtils;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.adapter.LoadMoreView;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

import java.util.ArrayList;
import java.util.List;

public class FreeBooksActivity extends BaseMVPActivity implements BookTypeContract.BookTypeView {

  /**
   * Keys shared by start, initData and onSaveInstanceState, so saved state and launch extras are
   * read the same way.
   */
  private static final String EXTRA_TYPE = "extra_type";
  private static final String EXTRA_GENDER = "extra_gender";
  /**
   * Number of books requested per page.
   */
  private static final int PAGE_SIZE = 10;

  @BindView(R.id.shop_free_rv_type)
  RecyclerView mRvType;
  @BindView(R.id.free_books_RecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.free_books_RefreshLayout)
  RefreshLayout mRefreshLayout;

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
  @BindView(R.id.top_toolbar_iv_like)
  ImageView topToolbarIvLike;
  @BindView(R.id.top_toolbar_iv_share)
  ImageView topToolbarIvShare;

  /**
   * Kept in the same order as the book adapter so a click position indexes the right book;
   * showBooks replaces it and showMoreBooks appends to it.
   */
  private List<CollBookBean> books;
  /**
   * Categories from showBookType; selectedTypeIndex indexes into this list and its type id drives
   * every book request.
   */
  private List<BookTypeBean.ModelBean> types;

  private ShopVipFreeTypeAdapter typeAdapter;
  private ShopVipFreeVerticalAdpter bookAdapter;

  /**
   * initData overwrites this default with the extra, which can be null; initToolbar tests it
   * with StringUtils.isEmpty before comparing.
   */
  private String type = "";
  private String gender;

  /**
   * 1-based page number; it is reset to 1 for a new category or a fresh category list and raised
   * by one on each load-more.
   */
  private int page = 1;
  private int selectedTypeIndex = 0;


  /**
   * Both lists start empty so adapters and callbacks never see null before the first response.
   */
  public FreeBooksActivity() {
    books = new ArrayList<>();
    types = new ArrayList<>();
  }

  @Override
  protected BaseContract.BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_free_books;
  }

  /**
   * gender and type travel as intent extras and are read back in initData.
   */
  public static void start(Context context, String gender, String type) {
    Intent intent = new Intent(context, FreeBooksActivity.class);
    intent.putExtra(EXTRA_GENDER, gender);
    intent.putExtra(EXTRA_TYPE, type);
    context.startActivity(intent);
  }

  @Override
  protected void loadData() {
    // Only categories are requested here; books follow in showBookType, because each book request
    // needs a category id.
    super.loadData();
    mRefreshLayout.showLoading();
    ((BookTypeContract.BookTypePresenter) mPresenter).loadBookTypes(gender);
  }

  @Override
  protected void initData(Bundle extras) {
    super.initData(extras);
    // A non-null bundle takes precedence; otherwise both values come from the launching intent,
    // and either may be null.
    if (extras != null) {
      gender = extras.getString(EXTRA_GENDER);
      type = extras.getString(EXTRA_TYPE);
    } else {
      gender = getIntent().getStringExtra(EXTRA_GENDER);
      type = getIntent().getStringExtra(EXTRA_TYPE);
    }
  }

  @Override
  protected void initViews() {
    super.initViews();
    initToolbar();
    mRvType.setLayoutManager(new LinearLayoutManager(this));
    // The adapter starts with the empty initial list; showBookType later hands it the received
    // list through setModels.
    typeAdapter = new ShopVipFreeTypeAdapter(this, types);
    mRvType.setAdapter(typeAdapter);

    // The null check keeps an existing book adapter if this runs again.
    if (bookAdapter == null) {
      bookAdapter = new ShopVipFreeVerticalAdpter(this, new WholeAdapter.Options());
    }
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(bookAdapter);
  }

  private void initToolbar() {
    topToolbarIvBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Three of the matched values set the centre title from string resources; any other value, or
    // a null or empty type, leaves the title as it is.
    if (!StringUtils.isEmpty(type)) {
      if (type.equals("分类")) {

      } else if (type.equals("排行")) {

      } else if (type.equals("完本")) {
        topToolbarTvCenter.setText(getResources().getString(R.string.nb_fragment_book_shop_complete));
      } else if (type.equals("连载")) {
        topToolbarTvCenter.setText(getResources().getString(R.string.nb_fragment_book_shop_serialize));
      } else if (type.equals("免费")) {
        topToolbarTvCenter.setText(getResources().getString(R.string.nb_fragment_book_shop_free_des));
      }
    }
  }

  @Override
  protected void initListeners() {
    super.initListeners();
    // This needs initViews to have run first, since typeAdapter and bookAdapter are created there.
    typeAdapter.setClickListener(new ItemClickListener() {
      @Override
      public void onItemClick(View v, int postion) {
        mRefreshLayout.showLoading();
        selectedTypeIndex = postion;
        page=1;
        ((BookTypeContract.BookTypePresenter) mPresenter).loadBooks(type,gender,page,PAGE_SIZE,Integer.parseInt(types.get(selectedTypeIndex).getTypeId()));
      }
    });
    bookAdapter.setOnItemClickListener( new BaseListAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int pos) {
        // pos indexes books, which stays valid only while books matches the adapter's contents.
        BookDetailActivity.start(FreeBooksActivity.this, books.get(pos).getBookId(), books.get(pos).getSource());
      }
    });
    bookAdapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // After the first page this makes page 2, requested for the category that is still
        // selected.
        page+=1;
        ((BookTypeContract.BookTypePresenter) mPresenter).reloadBooks(type,gender,page,PAGE_SIZE,Integer.parseInt(types.get(selectedTypeIndex).getTypeId()));
      }
    });
  }

  @Override
  public void showBooks(List<CollBookBean> collBeans) {
    // A null or empty result shows the empty state and leaves the old rows in the adapter.
    if (collBeans != null && collBeans.size() != 0) {
      // Empties the previous list object, then adopts the returned list; later appends from
      // showMoreBooks go into that list.
      books.clear();
      books = collBeans;
      // The adapter is emptied before refreshItems so only the new page is shown.
      bookAdapter.clear();
      bookAdapter.refreshItems(books);
    } else {
      mRefreshLayout.showEmpty();
    }
  }

  @Override
  public void showBookType(BookTypeBean bean) {
    if (bean != null) {
      // selectedTypeIndex is not reset here, so it must be smaller than the size of the new list.
      types = bean.getModel();
      // An empty category list marks nothing and requests no books.
      if(types.size()>0){
        types.get(selectedTypeIndex).setChecked(true);
        mRefreshLayout.showLoading();
        page=1;
        ((BookTypeContract.BookTypePresenter) mPresenter).loadBooks(type,gender,page,PAGE_SIZE,Integer.parseInt(types.get(selectedTypeIndex).getTypeId()));
      }
      // The guard covers a response that arrives before initViews has created the adapter.
      if (typeAdapter != null) {
        typeAdapter.setModels(types);
      }
    }
  }

  @Override
  public void showMoreBooks(List<CollBookBean> collBeans) {
    // A null result is ignored; an empty one adds nothing.
    if (collBeans != null) {
      books.addAll(collBeans);
      bookAdapter.addItems(collBeans);
    }
  }

  @Override
  public void showLoading() {
    mRefreshLayout.showError();
  }

  @Override
  public void showError() {
    mRefreshLayout.showError();
  }

  @Override
  public void complete() {
    // Ends the refresh state once a request finishes.
    mRefreshLayout.showFinish();
  }

  @Override
  public void hideLoading() {
  }

  /**
   * Every presenter call in this class casts mPresenter to BookTypePresenter, so an override must
   * return that type.
   */
  protected BookTypeContract.BookTypePresenter newPresenter() {
    return new BookShopPresenter3();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stored under the keys initData reads back.
    outState.putString(EXTRA_GENDER, gender);
    outState.putString(EXTRA_TYPE, type);
  }

  /**
   * Besides this handler, back is also wired in initToolbar; either one finishes the activity.
   */
  @OnClick({R.id.top_toolbar_iv_back, R.id.top_toolbar_iv_search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.top_toolbar_iv_back:
        finish();
        break;
      case R.id.top_toolbar_iv_search:
        break;
    }
  }
}
