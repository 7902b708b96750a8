/*
 * Assigns a CollComicsHolder's check, status and progress views, found under a given root view,
 * and unbind nulls them again. Each lookup is required, so a missing id or a view of the wrong
 * class fails in the constructor.
 */
package com.eltavia.everyday.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class CollComicsAdapter$CollComicsHolder_ViewBinding implements Unbinder {
  private CollComicsAdapter.CollComicsHolder target;

  @UiThread
  public CollComicsAdapter$CollComicsHolder_ViewBinding(CollComicsAdapter.CollComicsHolder target,
      View source) {
    this.target = target;

    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.coll_iv_book_check, "field 'mIvCheck'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.coll_book_tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.coll_book_tv_progress, "field 'mTvProgress'", TextView.class);
  }

  /**
   * Clears target first, so calling unbind a second time throws IllegalStateException instead of
   * repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollComicsAdapter.CollComicsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCheck = null;
    target.mTvStatus = null;
    target.mTvProgress = null;
  }
}
