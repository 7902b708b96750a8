/*
 * Fills ReadedBooksActivity's toolbar, list and refresh-layout fields by finding each id under a
 * source view. Clicks on both the back and search buttons go to the activity's single
 * onViewClicked, which tells them apart by id. The one-argument constructor searches the window's
 * decor view. unbind, allowed once, nulls every field and detaches both listeners.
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

public class ReadedBooksActivity_ViewBinding implements Unbinder {
  private ReadedBooksActivity target;

  /**
   * The back and search buttons are held here so unbind can still detach their listeners after
   * target's fields have been nulled.
   */
  private View backView;

  private View searchView;

  @UiThread
  public ReadedBooksActivity_ViewBinding(ReadedBooksActivity target) {
    // Uses the decor view as root, so the layout must be set before construction or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadedBooksActivity_ViewBinding(final ReadedBooksActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped so the same view can fill the field and take the listener. A missing id throws
    // IllegalStateException naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack' and method 'onViewClicked'");
    target.topToolbarIvBack = Utils.castView(view, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack'", ImageView.class);
    backView = view;
    // Both listeners call the same onViewClicked with the clicked view. The debouncing base drops
    // repeat clicks that arrive before it re-enables itself.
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
    // The list and the refresh layout are required lookups as well, and ReadedBooksActivity
    // dereferences both when it sets up its views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.readed_books_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.readed_books_RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied locally before the field is nulled, so a second unbind throws instead of
    // clearing again.
    ReadedBooksActivity target = this.target;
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

    // Detaching each listener drops its anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
