/*
 * Looks up the seven views of a shelf-management row by id in the source view and stores them in
 * the holder, throwing with the field name if any is missing or not of the expected type. unbind
 * nulls all seven fields and may run only once; a second call finds the target already cleared and
 * throws.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.OvalImageView;

public class ManagerShelfAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManagerShelfAdapter.ViewHolder target;

  @UiThread
  public ManagerShelfAdapter$ViewHolder_ViewBinding(
      ManagerShelfAdapter.ViewHolder target, View source) {
    this.target = target;

    // The cover is fetched as the project's OvalImageView, the type the holder field declares.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.manager_shelf_iv_cover, "field 'mIvCover'", OvalImageView.class);
    // The checkbox that reflects and changes a book's selection flag in the adapter.
    target.mCbSelected = Utils.findRequiredViewAsType(source, R.id.manager_shelf_cb_selected, "field 'mCbSelected'", CheckBox.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.manager_shelf_tv_name, "field 'mTvName'", TextView.class);
    target.mTvLatelyUpdate = Utils.findRequiredViewAsType(source, R.id.manager_shelf_tv_lately_update, "field 'mTvLatelyUpdate'", TextView.class);
    target.mTvChapter = Utils.findRequiredViewAsType(source, R.id.manager_shelf_tv_chapter, "field 'mTvChapter'", TextView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.manager_shelf_iv_top, "field 'mIvTop'", ImageView.class);
    // The row root, which the adapter uses as a second tap target for the same selection.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.manager_shelf_layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerShelfAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; target is cleared before the fields, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mCbSelected = null;
    target.mTvName = null;
    target.mTvLatelyUpdate = null;
    target.mTvChapter = null;
    target.mIvTop = null;
    target.mLayout = null;
  }
}
