/*
 * Binds the nine view fields of RechargeLoginDialog by id and clears them again. Each
 * findRequiredViewAsType call fails with the quoted field name when the view is missing or has the
 * wrong type. The one-argument constructor searches the dialog's own window, and the two-argument
 * form accepts any root view. unbind nulls every field and can run only once per binding.
 */
package com.eltavia.everyday.reader.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class RechargeLoginDialog_ViewBinding implements Unbinder {
  private RechargeLoginDialog target;

  @UiThread
  public RechargeLoginDialog_ViewBinding(RechargeLoginDialog target) {
    // The decor view is the window root, so it holds the content set in the dialog's initView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeLoginDialog_ViewBinding(RechargeLoginDialog target, View source) {
    // Kept so unbind can reach the same dialog later.
    this.target = target;

    // The quoted string only names the field in the failure message.
    target.mDialogIvTitleLeft = Utils.findRequiredViewAsType(source, R.id.member_login_dialog_iv_title_left, "field 'mDialogIvTitleLeft'", ImageView.class);
    target.mDialogBtnCancel = Utils.findRequiredViewAsType(source, R.id.member_login_dialog_btn_cancel, "field 'mDialogBtnCancel'", ImageView.class);
    target.mDialogIvRuyu = Utils.findRequiredViewAsType(source, R.id.member_login_dialog_iv_ruyu, "field 'mDialogIvRuyu'", ImageView.class);
    target.mDialogTvReward = Utils.findRequiredViewAsType(source, R.id.member_login_dialog_tv_reward, "field 'mDialogTvReward'", TextView.class);
    target.mDialogBtnFacebook = Utils.findRequiredViewAsType(source, R.id.member_login_dialog_btn_facebook, "field 'mDialogBtnFacebook'", Button.class);
    target.mDialogBtnTwitter = Utils.findRequiredViewAsType(source, R.id.member_login_dialog_btn_twitter, "field 'mDialogBtnTwitter'", Button.class);
    target.mDialogCenterLayout = Utils.findRequiredViewAsType(source, R.id.member_login_dialog_center_layout, "field 'mDialogCenterLayout'", LinearLayout.class);
    target.mDialogIvTitleRight = Utils.findRequiredViewAsType(source, R.id.member_login_dialog_iv_title_right, "field 'mDialogIvTitleRight'", ImageView.class);
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.member_login_dialog_title, "field 'mDialogTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeLoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    // Nulls the same nine fields the constructor set.
    target.mDialogIvTitleLeft = null;
    target.mDialogBtnCancel = null;
    target.mDialogIvRuyu = null;
    target.mDialogTvReward = null;
    target.mDialogBtnFacebook = null;
    target.mDialogBtnTwitter = null;
    target.mDialogCenterLayout = null;
    target.mDialogIvTitleRight = null;
    target.mDialogTitle = null;
  }
}
