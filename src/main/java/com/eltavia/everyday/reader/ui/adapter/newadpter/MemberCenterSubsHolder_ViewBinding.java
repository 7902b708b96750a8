/*
 * Connects MemberCenterSubsHolder's four view fields to the matching views inside a given root
 * view, and later clears them. The constructor looks up each id with Utils.findRequiredViewAsType,
 * which throws if the view is absent or of another type and names the field in its message. unbind
 * nulls its own target reference first and then the four fields.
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

public class MemberCenterSubsHolder_ViewBinding implements Unbinder {
  private MemberCenterSubsHolder target;

  @UiThread
  public MemberCenterSubsHolder_ViewBinding(MemberCenterSubsHolder target, View source) {
    this.target = target;

    target.itemMemberTvDate = Utils.findRequiredViewAsType(source, R.id.item_member_tv_date, "field 'itemMemberTvDate'", TextView.class);
    target.itemMemberTvPrice = Utils.findRequiredViewAsType(source, R.id.item_member_tv_price, "field 'itemMemberTvPrice'", TextView.class);
    target.itemMemberTvTotal = Utils.findRequiredViewAsType(source, R.id.item_member_tv_total, "field 'itemMemberTvTotal'", TextView.class);
    target.itemMemberRlLayout = Utils.findRequiredViewAsType(source, R.id.item_member_rl_layout, "field 'itemMemberRlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterSubsHolder target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMemberTvDate = null;
    target.itemMemberTvPrice = null;
    target.itemMemberTvTotal = null;
    target.itemMemberRlLayout = null;
  }
}
