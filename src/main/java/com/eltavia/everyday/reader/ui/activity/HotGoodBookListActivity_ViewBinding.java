/*
 * Binds the hot-book list screen's toolbar icons and texts, its RecyclerView and its RefreshLayout
 * into the activity's fields. It also routes taps on four toolbar icons (back, search, more, like)
 * to the activity's one onViewClicked handler. The constructor runs against an already inflated
 * layout, and each lookup throws if its id is missing or the view has another type. The four
 * clickable views are kept in fields so unbind can detach their listeners. Unbind then nulls every
 * bound field and can succeed only once.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.RefreshLayout;

public class HotGoodBookListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null afterwards marks the binding as cleared, which is what
   * makes a second unbind throw.
   */
  private HotGoodBookListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it. The same holds for the next three
   * fields.
   */
  private View backView;

  private View searchView;

  private View moreView;

  private View likeView;

  @UiThread
  public HotGoodBookListActivity_ViewBinding(HotGoodBookListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotGoodBookListActivity_ViewBinding(final HotGoodBookListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack' and method 'onViewClicked'");
    target.topToolbarIvBack = Utils.castView(view, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so a fast double tap calls onViewClicked once. The clicked view is passed on
    // so the handler can tell which icon fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text views, the share icon, the list and the refresh layout get no listener, so no
    // reference is saved for them.
    target.topToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_left, "field 'topToolbarTvLeft'", TextView.class);
    target.topToolbarTvCenter = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_center, "field 'topToolbarTvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch' and method 'onViewClicked'");
    target.topToolbarIvSearch = Utils.castView(view, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_toolbar_iv_more, "field 'topToolbarIvMore' and method 'onViewClicked'");
    target.topToolbarIvMore = Utils.castView(view, R.id.top_toolbar_iv_more, "field 'topToolbarIvMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_toolbar_iv_like, "field 'topToolbarIvLike' and method 'onViewClicked'");
    target.topToolbarIvLike = Utils.castView(view, R.id.top_toolbar_iv_like, "field 'topToolbarIvLike'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topToolbarIvShare = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_share, "field 'topToolbarIvShare'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_good_book_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.hot_good_book_RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGoodBookListActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topToolbarIvBack = null;
    target.topToolbarTvLeft = null;
    target.topToolbarTvCenter = null;
    target.topToolbarIvSearch = null;
    target.topToolbarIvMore = null;
    target.topToolbarIvLike = null;
    target.topToolbarIvShare = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    likeView.setOnClickListener(null);
    likeView = null;
  }
}
