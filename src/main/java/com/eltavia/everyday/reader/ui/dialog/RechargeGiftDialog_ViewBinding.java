/*
 * Binds RechargeGiftDialog's two view fields by id and clears them again. findRequiredViewAsType
 * fails when a view is missing or has the wrong type. unbind may run only once per instance.
 */
package com.eltavia.everyday.reader.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class RechargeGiftDialog_ViewBinding implements Unbinder {
  private RechargeGiftDialog target;

  @UiThread
  public RechargeGiftDialog_ViewBinding(RechargeGiftDialog target) {
    // Searches the dialog window's decor view, the root that holds the content inflated in
    // initView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeGiftDialog_ViewBinding(RechargeGiftDialog target, View source) {
    this.target = target;

    target.mDialogBtnCancel = Utils.findRequiredViewAsType(source, R.id.gift_dialog_btn_cancel, "field 'mDialogBtnCancel'", ImageView.class);
    target.mDialogBtnGetNow = Utils.findRequiredViewAsType(source, R.id.gift_dialog_btn_get_now, "field 'mDialogBtnGetNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw at the check above.
    this.target = null;

    target.mDialogBtnCancel = null;
    target.mDialogBtnGetNow = null;
  }
}
