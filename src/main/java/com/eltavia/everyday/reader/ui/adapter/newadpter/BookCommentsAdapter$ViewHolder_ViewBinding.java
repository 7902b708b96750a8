/*
 * Connects the views of one comment row to the fields of a BookCommentsAdapter.ViewHolder and
 * later clears them. The constructor looks up each view by id in the row and casts it to the
 * field's type. unbind releases the target and nulls all eight fields. The constructor must run
 * first, and unbind may be called at most once.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BookCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  private BookCommentsAdapter.ViewHolder target;

  @UiThread
  public BookCommentsAdapter$ViewHolder_ViewBinding(BookCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source view or the view has
    // another type, and the quoted field name appears in that error.
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.book_comments_civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.book_comments_tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.book_comments_tv_time, "field 'mTvTime'", TextView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.book_comments_iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.book_comments_tv_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mBtnLike = Utils.findRequiredViewAsType(source, R.id.book_comments_btn_like, "field 'mBtnLike'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.book_comments_tv_content, "field 'mTvContent'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.book_comments_layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCommentsAdapter.ViewHolder target = this.target;
    // A second unbind throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches any later call.
    this.target = null;

    target.mCivHead = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mIvLike = null;
    target.mTvLikeNum = null;
    target.mBtnLike = null;
    target.mTvContent = null;
    target.mLayout = null;
  }
}
