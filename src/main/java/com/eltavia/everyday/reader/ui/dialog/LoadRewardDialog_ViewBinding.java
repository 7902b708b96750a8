/*
 * Looks up a LoadRewardDialog's progress bar, two buttons and result layout by id, assigns them to
 * its fields, and nulls them on unbind. Clearing the target before the fields makes a second
 * unbind throw IllegalStateException.
 */
package com.eltavia.everyday.reader.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class LoadRewardDialog_ViewBinding implements Unbinder {
  private LoadRewardDialog target;

  @UiThread
  public LoadRewardDialog_ViewBinding(LoadRewardDialog target) {
    // Searches from the window's decor view, which contains the reward_dialog layout once the
    // dialog's constructor has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadRewardDialog_ViewBinding(LoadRewardDialog target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view is not of
    // the given type.
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mBtnGiveUp = Utils.findRequiredViewAsType(source, R.id.btn_give_up, "field 'mBtnGiveUp'", Button.class);
    target.mBtnReload = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'mBtnReload'", Button.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'mResultLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadRewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbLoading = null;
    target.mBtnGiveUp = null;
    target.mBtnReload = null;
    target.mResultLayout = null;
  }
}
