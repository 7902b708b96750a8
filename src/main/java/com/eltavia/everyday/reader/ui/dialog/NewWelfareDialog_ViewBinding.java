/*
 * Finds four required views of a NewWelfareDialog by id inside a root view, stores them in the
 * dialog's fields, and sets those fields back to null on unbind. The one-argument constructor
 * searches the dialog window's decor view, so the dialog's content must already be set. Each
 * binding can be unbound only once.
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

public class NewWelfareDialog_ViewBinding implements Unbinder {
  private NewWelfareDialog target;

  @UiThread
  public NewWelfareDialog_ViewBinding(NewWelfareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWelfareDialog_ViewBinding(NewWelfareDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.mDialogBtnCancel = Utils.findRequiredViewAsType(source, R.id.new_welfare_dialog_btn_cancel, "field 'mDialogBtnCancel'", ImageView.class);
    target.mDialogTvNewMember = Utils.findRequiredViewAsType(source, R.id.new_welfare_dialog_tv_new_member, "field 'mDialogTvNewMember'", TextView.class);
    target.mDialogTvGetTaskRuyuVip = Utils.findRequiredViewAsType(source, R.id.new_welfare_dialog_tv_get_task_ruyu_vip, "field 'mDialogTvGetTaskRuyuVip'", TextView.class);
    target.mDialogBtnGetNow = Utils.findRequiredViewAsType(source, R.id.new_welfare_dialog_btn_get_now, "field 'mDialogBtnGetNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWelfareDialog target = this.target;
    // A second unbind call ends here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogBtnCancel = null;
    target.mDialogTvNewMember = null;
    target.mDialogTvGetTaskRuyuVip = null;
    target.mDialogBtnGetNow = null;
  }
}
