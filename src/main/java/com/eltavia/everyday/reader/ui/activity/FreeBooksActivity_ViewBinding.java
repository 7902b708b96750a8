/*
 * Binds the shared top-toolbar views and the two recycler views of the free-books layout into a
 * FreeBooksActivity. The back and search icons are wired to its onViewClicked method through
 * debouncing listeners. A lookup fails if any id is missing or has the wrong class. unbind then
 * nulls every bound field and detaches both listeners, and a second call throws
 * IllegalStateException.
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

public class FreeBooksActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FreeBooksActivity target;

  /**
   * Back and search views are kept only so unbind can clear their click listeners.
   */
  private View backView;

  private View searchView;

  @UiThread
  public FreeBooksActivity_ViewBinding(FreeBooksActivity target) {
    // Searches the activity's whole window, so the layout must be set before this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeBooksActivity_ViewBinding(final FreeBooksActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first as a plain View so the same reference can be cast into the field and
    // stored in backView.
    view = Utils.findRequiredView(source, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack' and method 'onViewClicked'");
    target.topToolbarIvBack = Utils.castView(view, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack'", ImageView.class);
    backView = view;
    // Debouncing drops rapid repeat taps; the listener captures target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_left, "field 'topToolbarTvLeft'", TextView.class);
    target.topToolbarTvCenter = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_center, "field 'topToolbarTvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch' and method 'onViewClicked'");
    target.topToolbarIvSearch = Utils.castView(view, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topToolbarIvMore = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_more, "field 'topToolbarIvMore'", ImageView.class);
    target.topToolbarIvLike = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_like, "field 'topToolbarIvLike'", ImageView.class);
    target.topToolbarIvShare = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_share, "field 'topToolbarIvShare'", ImageView.class);
    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, naming
    // the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.free_books_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.free_books_RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.shop_free_rv_type, "field 'mRvType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeBooksActivity target = this.target;
    // Fails fast on a second call instead of dereferencing the already-cleared views.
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
    target.mRvType = null;

    // Detaching the listeners breaks the views' references to the activity held through the
    // anonymous classes.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
