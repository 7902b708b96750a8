/*
 * Fills a DrainageDialog's four view fields by id from its window content and nulls them again on
 * unbind. The dialog's own setupView also assigns these same fields.
 */
package com.eltavia.everyday.reader.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class DrainageDialog_ViewBinding implements Unbinder {
  private DrainageDialog target;

  @UiThread
  public DrainageDialog_ViewBinding(DrainageDialog target) {
    // Searches the decor view, so the dialog's content must already be set; the dialog's
    // constructors do this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrainageDialog_ViewBinding(DrainageDialog target, View source) {
    this.target = target;

    target.mDialogBtnCancel = Utils.findRequiredViewAsType(source, R.id.drainage_dialog_btn_cancel, "field 'mDialogBtnCancel'", ImageView.class);
    target.mDialogTvTitle = Utils.findRequiredViewAsType(source, R.id.drainage_dialog_tv_title, "field 'mDialogTvTitle'", TextView.class);
    target.mDialogTvContent = Utils.findRequiredViewAsType(source, R.id.drainage_dialog_tv_content, "field 'mDialogTvContent'", TextView.class);
    target.mDialogBtnGetNow = Utils.findRequiredViewAsType(source, R.id.drainage_dialog_btn_get_now, "field 'mDialogBtnGetNow'", Button.class);
  }

  /**
   * Clears the stored target first, so a second call to unbind throws IllegalStateException
   * instead of repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrainageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogBtnCancel = null;
    target.mDialogTvTitle = null;
    target.mDialogTvContent = null;
    target.mDialogBtnGetNow = null;
  }
}
