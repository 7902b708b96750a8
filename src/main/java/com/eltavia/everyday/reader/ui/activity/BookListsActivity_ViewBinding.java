/*
 * Finds each view that a BookListsActivity keeps in a field and assigns it from a view tree, then
 * clears those fields again on unbind. The one-argument constructor passes the activity's window
 * decor view to the two-argument one, which does every lookup. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if the id is absent or the view is not of the stated
 * class. The binding holds its target until unbind, which may be called only once.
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

public class BookListsActivity_ViewBinding implements Unbinder {
  private BookListsActivity target;

  @UiThread
  public BookListsActivity_ViewBinding(BookListsActivity target) {
    // The layout must already be set on the window, because every id below is searched for in this
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookListsActivity_ViewBinding(BookListsActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the message raised when the view is missing or of the
    // wrong type.
    target.topToolbarIvBack = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack'", ImageView.class);
    target.topToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_left, "field 'topToolbarTvLeft'", TextView.class);
    target.topToolbarTvCenter = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_center, "field 'topToolbarTvCenter'", TextView.class);
    target.topToolbarIvSearch = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch'", ImageView.class);
    target.topToolbarIvMore = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_more, "field 'topToolbarIvMore'", ImageView.class);
    target.bookTypelistRv = Utils.findRequiredViewAsType(source, R.id.book_typelist_rv, "field 'bookTypelistRv'", RecyclerView.class);
    target.typelistRefresh = Utils.findRequiredViewAsType(source, R.id.book_typelist_rl_refresh, "field 'typelistRefresh'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListsActivity target = this.target;
    // target is set to null on the next line, so a second unbind ends up here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views after unbind.
    target.topToolbarIvBack = null;
    target.topToolbarTvLeft = null;
    target.topToolbarTvCenter = null;
    target.topToolbarIvSearch = null;
    target.topToolbarIvMore = null;
    target.bookTypelistRv = null;
    target.typelistRefresh = null;
  }
}
