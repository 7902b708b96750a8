/*
 * Connects the six views of a ShopVipFreeGridHolder to a source view and releases them later. The
 * constructor finds each id under the source and stores the typed view in the holder. unbind drops
 * the holder reference first and then nulls each field, so a second call fails.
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

public class ShopVipFreeGridHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that state blocks any later unbind.
   */
  private ShopVipFreeGridHolder target;

  @UiThread
  public ShopVipFreeGridHolder_ViewBinding(ShopVipFreeGridHolder target, View source) {
    this.target = target;

    // The lookup fails when the id is missing or the view is not a RelativeLayout, naming the
    // field in its message.
    target.bookShopGridLayout = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_layout, "field 'bookShopGridLayout'", RelativeLayout.class);
    target.bookShopGridIvCover = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_iv_cover, "field 'bookShopGridIvCover'", OvalImageView.class);
    target.bookShopGridTvName = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_name, "field 'bookShopGridTvName'", TextView.class);
    target.bookShopGridTvNum = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_num, "field 'bookShopGridTvNum'", TextView.class);
    target.bookShopGridTvLatelyUpdate = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_lately_update, "field 'bookShopGridTvLatelyUpdate'", TextView.class);
    target.bookShopGridTvChapter = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_chapter, "field 'bookShopGridTvChapter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopVipFreeGridHolder target = this.target;
    // A repeated unbind throws here because the reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookShopGridLayout = null;
    target.bookShopGridIvCover = null;
    target.bookShopGridTvName = null;
    target.bookShopGridTvNum = null;
    target.bookShopGridTvLatelyUpdate = null;
    target.bookShopGridTvChapter = null;
  }
}
