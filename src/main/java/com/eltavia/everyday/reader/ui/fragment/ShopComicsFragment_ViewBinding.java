/*
 * Connects ShopComicsFragment's annotated view fields and its click handler to the inflated
 * layout. The constructor looks up each required view by id in the source view, casts it to the
 * field's type and assigns it into the fragment. It routes clicks on the category and free rows to
 * onViewClicked through debouncing listeners. unbind nulls every field and detaches both
 * listeners, and it may run only once per binding.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.youth.banner.Banner;

public class ShopComicsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private ShopComicsFragment target;

  /**
   * Kept so unbind can remove the click listener from the category row after the fragment's field
   * is cleared.
   */
  private View categoryView;

  /**
   * Kept for the same reason as categoryView, for the free row.
   */
  private View freeView;

  @UiThread
  public ShopComicsFragment_ViewBinding(final ShopComicsFragment target, View source) {
    this.target = target;

    View view;
    target.mComicsBanner = Utils.findRequiredViewAsType(source, R.id.shop_comics_banner, "field 'mComicsBanner'", Banner.class);
    // The message names both the field and the method, so a missing view reports every binding
    // that needed it; the view is then cast and also used for the click listener.
    view = Utils.findRequiredView(source, R.id.shop_comics_ll_category, "field 'mComicsLlCategory' and method 'onViewClicked'");
    target.mComicsLlCategory = Utils.castView(view, R.id.shop_comics_ll_category, "field 'mComicsLlCategory'", RelativeLayout.class);
    categoryView = view;
    // DebouncingOnClickListener drops rapid repeated clicks and passes the accepted one to the
    // fragment's onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_comics_ll_free, "field 'mComicsLlFree' and method 'onViewClicked'");
    target.mComicsLlFree = Utils.castView(view, R.id.shop_comics_ll_free, "field 'mComicsLlFree'", RelativeLayout.class);
    freeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mComicsIv24hotHomeTip = Utils.findRequiredViewAsType(source, R.id.shop_comics_iv_24hot_home_tip, "field 'mComicsIv24hotHomeTip'", ImageView.class);
    target.mComicsRv24hot = Utils.findRequiredViewAsType(source, R.id.shop_comics_rv_24hot, "field 'mComicsRv24hot'", RecyclerView.class);
    target.mComicsLl24hot = Utils.findRequiredViewAsType(source, R.id.shop_comics_ll_24hot, "field 'mComicsLl24hot'", LinearLayout.class);
    target.mComicsIvBookwormHomeTip = Utils.findRequiredViewAsType(source, R.id.shop_comics_iv_bookworm_home_tip, "field 'mComicsIvBookwormHomeTip'", ImageView.class);
    target.mComicsRvBookworm = Utils.findRequiredViewAsType(source, R.id.shop_comics_rv_bookworm, "field 'mComicsRvBookworm'", RecyclerView.class);
    target.mComicsLlBookworm = Utils.findRequiredViewAsType(source, R.id.shop_comics_ll_bookworm, "field 'mComicsLlBookworm'", LinearLayout.class);
    target.mComicsIvWeekHotHomeTip = Utils.findRequiredViewAsType(source, R.id.shop_comics_iv_week_hot_home_tip, "field 'mComicsIvWeekHotHomeTip'", ImageView.class);
    target.mComicsRvWeekHot = Utils.findRequiredViewAsType(source, R.id.shop_comics_rv_week_hot, "field 'mComicsRvWeekHot'", RecyclerView.class);
    target.mComicsLlWeekHot = Utils.findRequiredViewAsType(source, R.id.shop_comics_ll_week_hot, "field 'mComicsLlWeekHot'", LinearLayout.class);
    target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'NestedScrollView'", NestedScrollView.class);
    target.mComicsRlRefresh = Utils.findRequiredViewAsType(source, R.id.shop_comics_rl_refresh, "field 'mComicsRlRefresh'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopComicsFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComicsBanner = null;
    target.mComicsLlCategory = null;
    target.mComicsLlFree = null;
    target.mComicsIv24hotHomeTip = null;
    target.mComicsRv24hot = null;
    target.mComicsLl24hot = null;
    target.mComicsIvBookwormHomeTip = null;
    target.mComicsRvBookworm = null;
    target.mComicsLlBookworm = null;
    target.mComicsIvWeekHotHomeTip = null;
    target.mComicsRvWeekHot = null;
    target.mComicsLlWeekHot = null;
    target.NestedScrollView = null;
    target.mComicsRlRefresh = null;

    // Removing the listeners means the views no longer hold listeners that reference the fragment.
    categoryView.setOnClickListener(null);
    categoryView = null;
    freeView.setOnClickListener(null);
    freeView = null;
  }
}
