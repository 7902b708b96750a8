/*
 * Connects a WelfareCenterTaskHolder to its row view: the constructor finds the seven task-row
 * views by id in the source view, checks each one's class and stores it in the holder's fields,
 * and unbind clears both the link and those fields. A missing or mistyped view makes the lookup
 * throw, naming the field in the message.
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

public class WelfareCenterTaskHolder_ViewBinding implements Unbinder {
  private WelfareCenterTaskHolder target;

  @UiThread
  public WelfareCenterTaskHolder_ViewBinding(WelfareCenterTaskHolder target, View source) {
    this.target = target;

    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.item_welfare_task_tv_task_name, "field 'mTvTaskName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.item_welfare_task_tv_status, "field 'mTvStatus'", TextView.class);
    target.mBtnReceived = Utils.findRequiredViewAsType(source, R.id.item_welfare_task_btn_received, "field 'mBtnReceived'", TextView.class);
    target.mIvGold = Utils.findRequiredViewAsType(source, R.id.item_welfare_task_iv_gold, "field 'mIvGold'", ImageView.class);
    target.mTvRuyu = Utils.findRequiredViewAsType(source, R.id.item_welfare_task_tv_ruyu, "field 'mTvRuyu'", TextView.class);
    target.mLlRuyu = Utils.findRequiredViewAsType(source, R.id.item_welfare_task_ll_ruyu, "field 'mLlRuyu'", LinearLayout.class);
    target.mRlLayout = Utils.findRequiredViewAsType(source, R.id.item_welfare_task_rl_layout, "field 'mRlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareCenterTaskHolder target = this.target;
    // Unbinding twice throws IllegalStateException, since the first call already dropped the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from referencing the row's views once it is unbound.
    target.mTvTaskName = null;
    target.mTvStatus = null;
    target.mBtnReceived = null;
    target.mIvGold = null;
    target.mTvRuyu = null;
    target.mLlRuyu = null;
    target.mRlLayout = null;
  }
}
