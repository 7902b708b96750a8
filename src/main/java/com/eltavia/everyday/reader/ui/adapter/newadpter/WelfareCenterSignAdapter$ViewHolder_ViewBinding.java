/*
 * Connects a WelfareCenterSignAdapter.ViewHolder to its row view: the constructor finds nine child
 * views by id in the source view and assigns them to the holder's fields, and unbind clears the
 * link and those fields. ButterKnife.bind in the holder's constructor locates this class by the
 * holder's name.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class WelfareCenterSignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WelfareCenterSignAdapter.ViewHolder target;

  @UiThread
  public WelfareCenterSignAdapter$ViewHolder_ViewBinding(WelfareCenterSignAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The three connector pieces are plain View fields, so they are fetched without a type check.
    // The remaining lookups also verify the view's class, and the quoted field name goes into the
    // error when a view is missing.
    target.signVLeft = Utils.findRequiredView(source, R.id.sign_v_left, "field 'signVLeft'");
    target.signVCenter = Utils.findRequiredView(source, R.id.sign_v_center, "field 'signVCenter'");
    target.signVRight = Utils.findRequiredView(source, R.id.sign_v_right, "field 'signVRight'");
    target.signLlProgress = Utils.findRequiredViewAsType(source, R.id.sign_ll_progress, "field 'signLlProgress'", RelativeLayout.class);
    target.signIvIndex = Utils.findRequiredViewAsType(source, R.id.sign_iv_index, "field 'signIvIndex'", ImageView.class);
    target.signIv7 = Utils.findRequiredViewAsType(source, R.id.sign_iv_7, "field 'signIv7'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.signTvRuyu = Utils.findRequiredViewAsType(source, R.id.sign_tv_ruyu, "field 'signTvRuyu'", TextView.class);
    target.signTvExtra = Utils.findRequiredViewAsType(source, R.id.sign_tv_extra, "field 'signTvExtra'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareCenterSignAdapter.ViewHolder target = this.target;
    // Taking the target and nulling it first makes a repeated unbind fail loudly rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signVLeft = null;
    target.signVCenter = null;
    target.signVRight = null;
    target.signLlProgress = null;
    target.signIvIndex = null;
    target.signIv7 = null;
    target.rlLayout = null;
    target.signTvRuyu = null;
    target.signTvExtra = null;
  }
}
