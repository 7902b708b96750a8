/*
 * Binds the five views of a ShopComicsGrid02Adapter.ShopComicsGridHolder02 from an inflated grid
 * cell, and releases them again. The constructor requires each view by id. If a view is missing or
 * of the wrong type, it throws an exception naming the field. unbind clears its target before
 * nulling the fields, so a second call throws instead of repeating the cleanup.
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

public class ShopComicsGrid02Adapter$ShopComicsGridHolder02_ViewBinding implements Unbinder {
    private ShopComicsGrid02Adapter.ShopComicsGridHolder02 target;

    @UiThread
    public ShopComicsGrid02Adapter$ShopComicsGridHolder02_ViewBinding(ShopComicsGrid02Adapter.ShopComicsGridHolder02 target, View source) {
        this.target = target;

        // The quoted descriptions appear only in the error message when a lookup fails.
        target.shopComicsGridIvCover = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_iv_cover, "field 'shopComicsGridIvCover'", OvalImageView.class);
        target.shopComicsGridTvNum = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_tv_num, "field 'shopComicsGridTvNum'", TextView.class);
        target.shopComicsGridTvName = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_tv_name, "field 'shopComicsGridTvName'", TextView.class);
        target.shopComicsGridTvInfor = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_tv_infor, "field 'shopComicsGridTvInfor'", TextView.class);
        target.shopComicsGridLayout = Utils.findRequiredViewAsType(source, R.id.shop_comics_grid_layout, "field 'shopComicsGridLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopComicsGrid02Adapter.ShopComicsGridHolder02 target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopComicsGridIvCover = null;
        target.shopComicsGridTvNum = null;
        target.shopComicsGridTvName = null;
        target.shopComicsGridTvInfor = null;
        target.shopComicsGridLayout = null;
    }
}
