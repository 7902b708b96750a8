/*
 * Looks up the five views of a comic grid cell by id in the source view and stores them in the
 * holder, throwing if any is missing or of another type; the description string names the field in
 * that error. unbind nulls the same five fields and may run only once, since a second call finds
 * the target already cleared and throws.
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

public class ComicsListGridAdapter$ComicsListGridHolder_ViewBinding implements Unbinder {
  private ComicsListGridAdapter.ComicsListGridHolder target;

  @UiThread
  public ComicsListGridAdapter$ComicsListGridHolder_ViewBinding(
      ComicsListGridAdapter.ComicsListGridHolder target, View source) {
    this.target = target;

    // The cover is fetched as the project's OvalImageView, the type the holder field declares.
    target.shopComicsGridIvCover = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_iv_cover, "field 'shopComicsGridIvCover'", OvalImageView.class);
    target.shopComicsGridTvNum = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_tv_num, "field 'shopComicsGridTvNum'", TextView.class);
    target.shopComicsGridTvName = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_tv_name, "field 'shopComicsGridTvName'", TextView.class);
    target.shopComicsGridTvInfor = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_tv_infor, "field 'shopComicsGridTvInfor'", TextView.class);
    // The cell's root layout is bound last, just like the other lookups; order does not matter as
    // each is independent.
    target.shopComicsGridLayout = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_layout, "field 'shopComicsGridLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicsListGridAdapter.ComicsListGridHolder target = this.target;
    // Guards against unbinding twice; target is cleared before the fields so a repeated call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopComicsGridIvCover = null;
    target.shopComicsGridTvNum = null;
    target.shopComicsGridTvName = null;
    target.shopComicsGridTvInfor = null;
    target.shopComicsGridLayout = null;
  }
}
