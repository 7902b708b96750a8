/*
 * Connects RechargeCenterGridHolder's four TextView fields to views in a root view and clears them
 * on unbind. The constructor uses Utils.findRequiredViewAsType for each id, which throws and names
 * the field if the view is missing or is not a TextView. Note that the field itemRechargeTvRuyu is
 * bound to the item_recharge_tv_ruyu_num id.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class RechargeCenterGridHolder_ViewBinding implements Unbinder {
  private RechargeCenterGridHolder target;

  @UiThread
  public RechargeCenterGridHolder_ViewBinding(RechargeCenterGridHolder target, View source) {
    this.target = target;

    target.itemRechargeTvFirst = Utils.findRequiredViewAsType(source, R.id.item_recharge_tv_first, "field 'itemRechargeTvFirst'", TextView.class);
    target.itemRechargeTvRuyu = Utils.findRequiredViewAsType(source, R.id.item_recharge_tv_ruyu_num, "field 'itemRechargeTvRuyu'", TextView.class);
    target.itemRechargeTvRuyuDes = Utils.findRequiredViewAsType(source, R.id.item_recharge_tv_ruyu_des, "field 'itemRechargeTvRuyuDes'", TextView.class);
    target.itemRechargeTvDollar = Utils.findRequiredViewAsType(source, R.id.item_recharge_tv_dollar, "field 'itemRechargeTvDollar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCenterGridHolder target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRechargeTvFirst = null;
    target.itemRechargeTvRuyu = null;
    target.itemRechargeTvRuyuDes = null;
    target.itemRechargeTvDollar = null;
  }
}
