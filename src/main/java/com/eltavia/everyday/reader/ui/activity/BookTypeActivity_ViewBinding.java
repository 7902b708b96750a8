/*
 * Binds the grid, refresh layout and toolbar views of a BookTypeActivity to its fields and clears
 * them on unbind. Passing only the activity searches its window decor view; the two-argument form
 * does the lookups against any given view. Each lookup is required and checks the view's class, so
 * a missing id or a mismatched type fails the binding.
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

public class BookTypeActivity_ViewBinding implements Unbinder {
  private BookTypeActivity target;

  @UiThread
  public BookTypeActivity_ViewBinding(BookTypeActivity target) {
    // The lookups below run against the whole window, so the layout must be in place beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookTypeActivity_ViewBinding(BookTypeActivity target, View source) {
    this.target = target;

    // The activity's grid lives under the id book_sort_rv, even though the field is called
    // recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.book_sort_rv, "field 'recyclerView'", RecyclerView.class);
    target.bookTypeRlRefresh = Utils.findRequiredViewAsType(source, R.id.book_type_rl_refresh, "field 'bookTypeRlRefresh'", RefreshLayout.class);
    target.topToolbarIvBack = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack'", ImageView.class);
    target.topToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_left, "field 'topToolbarTvLeft'", TextView.class);
    target.topToolbarTvCenter = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_center, "field 'topToolbarTvCenter'", TextView.class);
    target.topToolbarIvSearch = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch'", ImageView.class);
    target.topToolbarIvMore = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_more, "field 'topToolbarIvMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookTypeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each of the seven fields to null releases the activity's references to its views.
    target.recyclerView = null;
    target.bookTypeRlRefresh = null;
    target.topToolbarIvBack = null;
    target.topToolbarTvLeft = null;
    target.topToolbarTvCenter = null;
    target.topToolbarIvSearch = null;
    target.topToolbarIvMore = null;
  }
}
