/*
 * Connects the five views of a ShopComicsGridHolder03 to an item view and later releases them. The
 * constructor looks up each id under the source view and stores the typed view in the holder's
 * field. unbind drops the holder reference and then nulls the same five fields. The holder
 * reference acts as a one-shot flag, so unbind can run only once per binding.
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
import com.eltavia.everyday.reader.widget.OvalImageView;

public class ShopComicsGrid03Adapter$ShopComicsGridHolder03_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null means the bindings are already cleared.
   */
  private ShopComicsGrid03Adapter.ShopComicsGridHolder03 target;

  @UiThread
  public ShopComicsGrid03Adapter$ShopComicsGridHolder03_ViewBinding(ShopComicsGrid03Adapter.ShopComicsGridHolder03 target,
      View source) {
    this.target = target;

    // The quoted field name is what the library reports when the id is missing or has the wrong
    // view type. The lookup fails there instead of storing a null.
    target.shopComicsGridIvCover = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_iv_cover, "field 'shopComicsGridIvCover'", OvalImageView.class);
    target.shopComicsGridTvNum = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_tv_num, "field 'shopComicsGridTvNum'", TextView.class);
    target.shopComicsGridTvName = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_tv_name, "field 'shopComicsGridTvName'", TextView.class);
    target.shopComicsGridTvInfor = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_tv_infor, "field 'shopComicsGridTvInfor'", TextView.class);
    target.shopComicsGridLayout = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_layout, "field 'shopComicsGridLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopComicsGrid03Adapter.ShopComicsGridHolder03 target = this.target;
    // A second unbind finds the reference already null and throws, so each binding must be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.shopComicsGridIvCover = null;
    target.shopComicsGridTvNum = null;
    target.shopComicsGridTvName = null;
    target.shopComicsGridTvInfor = null;
    target.shopComicsGridLayout = null;
  }
}
