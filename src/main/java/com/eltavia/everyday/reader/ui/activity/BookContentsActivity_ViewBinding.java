/*
 * Binds the activity's six view fields by id from a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as that root. findRequiredViewAsType fails
 * when an id is missing or has the wrong type, and puts the quoted field name in its message.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.RefreshLayout;

public class BookContentsActivity_ViewBinding implements Unbinder {
  private BookContentsActivity mTarget;

  @UiThread
  public BookContentsActivity_ViewBinding(BookContentsActivity target) {
    // The decor view holds the whole window, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookContentsActivity_ViewBinding(BookContentsActivity target, View source) {
    this.mTarget = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.book_contents_iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.book_contents_tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.book_contents_tv_center, "field 'mTvCenter'", TextView.class);
    target.mContentsLvCategory = Utils.findRequiredViewAsType(source, R.id.book_contents_lv_category, "field 'mContentsLvCategory'", ListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_contents_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.book_contents_RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookContentsActivity target = mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws instead of clearing again.
    mTarget = null;

    // Nulling the fields drops the activity's references to its views.
    target.mIvBack = null;
    target.mTvLeft = null;
    target.mTvCenter = null;
    target.mContentsLvCategory = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
