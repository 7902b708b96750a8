/*
 * Assigns CollBookHolder's three annotated view fields from a source view, and sets them back to
 * null on unbind.
 */
package com.eltavia.everyday.reader.ui.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class CollBookHolder_ViewBinding implements Unbinder {
  private CollBookHolder target;

  @UiThread
  public CollBookHolder_ViewBinding(CollBookHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.coll_iv_book_check, "field 'mIvCheck'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.coll_book_tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.coll_book_tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollBookHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCheck = null;
    target.mTvStatus = null;
    target.mTvProgress = null;
  }
}
