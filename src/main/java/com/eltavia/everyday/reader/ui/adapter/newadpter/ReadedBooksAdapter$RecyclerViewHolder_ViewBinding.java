/*
 * Fills the nine view fields of ReadedBooksAdapter.RecyclerViewHolder from a row's root view, and
 * clears them again on unbind. The class name is the holder's binary name plus _ViewBinding, which
 * is how ButterKnife.bind in the holder's constructor locates it. Renaming the holder or this
 * class therefore stops the fields from being set. Each lookup uses Utils.findRequiredViewAsType,
 * so the row layout must contain every id listed here with a compatible view type, or construction
 * throws and names the field.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.OvalImageView;

public class ReadedBooksAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private ReadedBooksAdapter.RecyclerViewHolder target;

  @UiThread
  public ReadedBooksAdapter$RecyclerViewHolder_ViewBinding(ReadedBooksAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // The order of the lookups does not matter, because each one is independent and writes a
    // different field.
    target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.readed_books_brief_iv_portrait, "field 'mIvPortrait'", OvalImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.readed_books_brief_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.readed_books_brief_tv_brief, "field 'mTvBrief'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.readed_books_brief_tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.readed_books_brief_tv_msg, "field 'mTvMsg'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.readed_books_brief_btn_delete, "field 'mBtnDelete'", TextView.class);
    target.mRlInfor = Utils.findRequiredViewAsType(source, R.id.readed_books_brief_rl_infor, "field 'mRlInfor'", RelativeLayout.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadedBooksAdapter.RecyclerViewHolder target = this.target;
    // Reading and then nulling the reference makes unbind one-shot; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPortrait = null;
    target.mTvTitle = null;
    target.mTvBrief = null;
    target.mTvAuthor = null;
    target.mTvMsg = null;
    target.mBtnDelete = null;
    target.mRlInfor = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
  }
}
