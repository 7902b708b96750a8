/*
 * Binds the views of a BookRankListsActivity to its fields and releases them on unbind. The
 * constructor taking only the activity uses its window decor view as the tree to search, and the
 * two-argument constructor assigns the toolbar views, both recycler views and the refresh layout.
 * Every lookup is required, so a layout lacking one of these ids or holding a view of another
 * class fails at bind time.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.RefreshLayout;

public class BookRankListsActivity_ViewBinding implements Unbinder {
  private BookRankListsActivity target;

  @UiThread
  public BookRankListsActivity_ViewBinding(BookRankListsActivity target) {
    // Searching the decor view needs the activity's content to be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookRankListsActivity_ViewBinding(BookRankListsActivity target, View source) {
    this.target = target;

    target.topToolbarIvBack = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack'", ImageView.class);
    target.topToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_left, "field 'topToolbarTvLeft'", TextView.class);
    target.topToolbarTvCenter = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_center, "field 'topToolbarTvCenter'", TextView.class);
    target.topToolbarIvSearch = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch'", ImageView.class);
    target.topToolbarIvMore = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_more, "field 'topToolbarIvMore'", ImageView.class);
    // The field names passed here, including bookRnakListsRv, must match the activity's fields
    // exactly, as they are written to directly.
    target.bookRnakListsRv = Utils.findRequiredViewAsType(source, R.id.book_rank_lists_rv, "field 'bookRnakListsRv'", RecyclerView.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.book_rank_lists_rl_refresh, "field 'mRlRefresh'", RefreshLayout.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.book_rank_lists_rv_tag, "field 'mRvTag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRankListsActivity target = this.target;
    // The first unbind sets target to null below, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight bound fields are set to null, so the activity no longer holds its views.
    target.topToolbarIvBack = null;
    target.topToolbarTvLeft = null;
    target.topToolbarTvCenter = null;
    target.topToolbarIvSearch = null;
    target.topToolbarIvMore = null;
    target.bookRnakListsRv = null;
    target.mRlRefresh = null;
    target.mRvTag = null;
  }
}
