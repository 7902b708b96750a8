/*
 * Binds the two buttons of a GoMemberDialog from its window content and releases them on unbind.
 * The target is cleared first, so unbind can succeed only once per binding.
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

public class GoMemberDialog_ViewBinding implements Unbinder {
  private GoMemberDialog target;

  @UiThread
  public GoMemberDialog_ViewBinding(GoMemberDialog target) {
    // Lookups start at the decor view, which holds the content the dialog's constructor set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoMemberDialog_ViewBinding(GoMemberDialog target, View source) {
    this.target = target;

    // Binding fails if either id is missing or its view is not of the expected widget type.
    target.mDialogBtnCancel = Utils.findRequiredViewAsType(source, R.id.gift_dialog_btn_cancel, "field 'mDialogBtnCancel'", ImageView.class);
    target.mDialogBtnGetNow = Utils.findRequiredViewAsType(source, R.id.gift_dialog_btn_get_now, "field 'mDialogBtnGetNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoMemberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogBtnCancel = null;
    target.mDialogBtnGetNow = null;
  }
}
