/*
 * Shows a paged, vertically scrolling list of books for one gender, titled from the 24-hour-hot
 * string resource. loadData shows the loading state and asks the presenter for the current page.
 * showCollBooks replaces the list, or shows the empty state when nothing comes back. Scrolling to
 * the end raises page and asks for the next page, which showMoreCollBooks appends. The books list
 * is kept in the same order as the adapter so a tapped position opens the matching book's detail
 * screen.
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
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.presenter.RankingPresenter;
import com.eltavia.everyday.reader.contract.CollBookPageContract;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookTypeListAdapter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPActivity;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.adapter.LoadMoreView;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotGoodBookListActivity extends BaseMVPActivity implements CollBookPageContract.CollBookPageView {

  /**
   * Key shared by start, initData and onSaveInstanceState.
   */
  private static final String EXTRA_GENDER = "extra_gender";

  @BindView(R.id.hot_good_book_RecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.hot_good_book_RefreshLayout)
  RefreshLayout mRefreshLayout;
  /**
   * Same order as the adapter's rows; a click position from the adapter indexes it directly.
   */
  private List<CollBookBean> books;
  private BookTypeListAdapter adapter;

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
   * initData replaces this default, with null if the extra is absent.
   */
  private String gender = "FEMALE";
  /**
   * 1-based page counter; load-more raises it, and loadData requests whatever value it holds,
   * which is 1 unless load-more has run.
   */
  private int page = 1;
  private static final int PAGE_SIZE = 10;

  public HotGoodBookListActivity() {
    books = new ArrayList<>();
  }

  @Override
  protected BaseContract.BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_hot_good_book_list;
  }

  /**
   * gender is passed as an extra and read back in initData.
   */
  public static void start(Context context, String gender) {
    Intent intent = new Intent(context, HotGoodBookListActivity.class);
    intent.putExtra(EXTRA_GENDER, gender);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initData(Bundle extras) {
    super.initData(extras);
    // A non-null bundle takes precedence; otherwise the launching intent is read, and a missing
    // extra leaves gender null.
    if (extras != null) {
      gender = extras.getString(EXTRA_GENDER);
    } else {
      gender = getIntent().getStringExtra(EXTRA_GENDER);
    }
  }

  @Override
  protected void initViews() {
    super.initViews();
    topToolbarTvCenter.setText(getResources().getString(R.string.nb_fragment_book_shop_24hot));

    // Created here, so initListeners, which sets listeners on this adapter, must run after
    // initViews.
    adapter = new BookTypeListAdapter(this, new WholeAdapter.Options());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  protected void initListeners() {
    super.initListeners();

    adapter.setOnItemClickListener( new BaseListAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int pos) {
        // pos is valid only while books matches what the adapter shows.
        BookDetailActivity.start(HotGoodBookListActivity.this, books.get(pos).getBookId(), books.get(pos).getSource());
      }
    });
    adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // For example, after the first page this asks for page 2 with ten books, for the same
        // gender.
        page+=1;
        ((CollBookPageContract.CollBookPagePresenter) mPresenter).loadMoreCollBooks(gender, page, PAGE_SIZE);

      }
    });
  }

  @Override
  protected void loadData() {
    super.loadData();
    // Shows the loading state before the request; complete later switches to the finished state.
    mRefreshLayout.showLoading();
    ((CollBookPageContract.CollBookPagePresenter) mPresenter).loadCollBooks(gender, page, PAGE_SIZE);

  }

  @Override
  public void showCollBooks(List<CollBookBean> collBeans) {
    // A null or empty result shows the empty state and leaves the current rows untouched.
    if (collBeans != null && collBeans.size() != 0) {
      // Empties the old list object, then adopts the returned list, which later load-more results
      // are appended into.
      books.clear();
      books = collBeans;
      adapter.refreshItems(books);
    } else {
      mRefreshLayout.showEmpty();
    }
  }

  @Override
  public void showMoreCollBooks(List<CollBookBean> collBeans) {
    // A null page is ignored; an empty page adds nothing to either list.
    if (collBeans != null) {
      books.addAll(collBeans);
      adapter.addItems(collBeans);
    }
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
  public void showLoading() {
  }

  /**
   * Every presenter call here casts mPresenter to CollBookPagePresenter, so an override must
   * return that type.
   */
  protected CollBookPageContract.CollBookPagePresenter newPresenter() {
    return new RankingPresenter();
  }

  @OnClick({R.id.top_toolbar_iv_back, R.id.top_toolbar_iv_search, R.id.top_toolbar_iv_like, R.id.top_toolbar_iv_share})
  public void onViewClicked(View view) {
    // Only back has an effect, closing the screen; the other three ids are matched but do nothing.
    switch (view.getId()) {
      case R.id.top_toolbar_iv_back:
        finish();
        break;
      case R.id.top_toolbar_iv_search:
        break;
      case R.id.top_toolbar_iv_like:
        break;
      case R.id.top_toolbar_iv_share:
        break;
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Only gender is saved; page is not, so a recreated screen starts again from page 1.
    super.onSaveInstanceState(outState);
    // Written under the key initData reads on recreation.
    outState.putString(EXTRA_GENDER, gender);
  }
}
