/*
 * Connects the six views of a ShopVipFreeVerticalHolder to a source view and releases them later.
 * The constructor finds each id under the source and stores the typed view in the matching holder
 * field. unbind drops the holder reference before clearing the fields, so it works only once per
 * binding.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.OvalImageView;

public class ShopVipFreeVerticalHolder_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null marks the bindings as released.
   */
  private ShopVipFreeVerticalHolder target;

  @UiThread
  public ShopVipFreeVerticalHolder_ViewBinding(ShopVipFreeVerticalHolder target, View source) {
    this.target = target;

    // The lookup fails, naming the quoted field, when the id is missing or the view is not an
    // OvalImageView.
    target.bookShopVerticalIvPortrait = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_iv_portrait, "field 'bookShopVerticalIvPortrait'", OvalImageView.class);
    target.bookShopVerticalTvTitle = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_title, "field 'bookShopVerticalTvTitle'", TextView.class);
    target.bookShopVerticalTvInfor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_infor, "field 'bookShopVerticalTvInfor'", TextView.class);
    target.bookShopVerticalTvAuthor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_author, "field 'bookShopVerticalTvAuthor'", TextView.class);
    target.bookShopVerticalTvStatus = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_status, "field 'bookShopVerticalTvStatus'", TextView.class);
    target.bookShopVerticalTvVip = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_vip, "field 'bookShopVerticalTvVip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopVipFreeVerticalHolder target = this.target;
    // The check sees the null reference left by an earlier unbind and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call stops at the check above.
    this.target = null;

    target.bookShopVerticalIvPortrait = null;
    target.bookShopVerticalTvTitle = null;
    target.bookShopVerticalTvInfor = null;
    target.bookShopVerticalTvAuthor = null;
    target.bookShopVerticalTvStatus = null;
    target.bookShopVerticalTvVip = null;
  }
}
