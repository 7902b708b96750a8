/*
 * Binds the three views of a chapter row holder by looking each up by id in the source view,
 * throwing if one is missing or of another type. unbind clears them again and works once only: a
 * second call finds the target already null and throws.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class ComicsCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComicsCategoryAdapter.ViewHolder target;

  @UiThread
  public ComicsCategoryAdapter$ViewHolder_ViewBinding(ComicsCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvChapter = Utils.findRequiredViewAsType(source, R.id.category_tv_chapter, "field 'mTvChapter'", TextView.class);
    // The lock marker is fetched as a TextView, matching the holder field it is written into.
    target.mIvLock = Utils.findRequiredViewAsType(source, R.id.category_iv_lock, "field 'mIvLock'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicsCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChapter = null;
    target.mIvLock = null;
    target.layout = null;
  }
}
