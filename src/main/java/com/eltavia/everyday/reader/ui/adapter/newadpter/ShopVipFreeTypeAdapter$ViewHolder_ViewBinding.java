/*
 * Binds the tip icon, type label and row layout of a ShopVipFreeTypeAdapter.ViewHolder to its item
 * view. unbind clears them once and throws if called again.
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

public class ShopVipFreeTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopVipFreeTypeAdapter.ViewHolder target;

  @UiThread
  public ShopVipFreeTypeAdapter$ViewHolder_ViewBinding(ShopVipFreeTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view is of another type.
    target.mIvTip = Utils.findRequiredViewAsType(source, R.id.vip_free_iv_tip, "field 'mIvTip'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.vip_free_tv_type, "field 'mTvType'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.vip_free_layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopVipFreeTypeAdapter.ViewHolder target = this.target;
    // The null reference marks an earlier unbind, so a second release throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTip = null;
    target.mTvType = null;
    target.mLayout = null;
  }
}
