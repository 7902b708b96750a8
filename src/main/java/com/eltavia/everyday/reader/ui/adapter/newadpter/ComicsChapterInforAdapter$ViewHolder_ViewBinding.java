/*
 * Looks up the single image view of a chapter page holder by id in the source view, throwing if it
 * is missing or of another type, and nulls it on unbind; a second unbind throws because the target
 * is already cleared.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class ComicsChapterInforAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComicsChapterInforAdapter.ViewHolder target;

  @UiThread
  public ComicsChapterInforAdapter$ViewHolder_ViewBinding(ComicsChapterInforAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mInforIv = Utils.findRequiredViewAsType(source, R.id.comics_infor_iv, "field 'mInforIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicsChapterInforAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInforIv = null;
  }
}
