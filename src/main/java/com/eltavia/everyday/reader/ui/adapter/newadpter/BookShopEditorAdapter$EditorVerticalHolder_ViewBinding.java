/*
 * Wires the twelve views of a BookShopEditorAdapter.EditorVerticalHolder (the book row views plus
 * the two ad containers) from a root view, and releases them on unbind. Every lookup is required,
 * so both ad containers must exist in the inflated layout even when a row only ever shows a book.
 * The constructor binds and unbind reverses it exactly once; a second unbind throws
 * IllegalStateException.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class BookShopEditorAdapter$EditorVerticalHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; it becomes null after unbind, which is what the guard in unbind checks.
   */
  private BookShopEditorAdapter.EditorVerticalHolder target;

  @UiThread
  public BookShopEditorAdapter$EditorVerticalHolder_ViewBinding(
      BookShopEditorAdapter.EditorVerticalHolder target, View source) {
    this.target = target;

    // Lookups throw if an id is absent from source or the view is not the given class, so the
    // layout must contain all twelve ids with matching types.
    target.bookShopVerticalIvPortrait = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_iv_portrait, "field 'bookShopVerticalIvPortrait'", ImageView.class);
    target.bookShopVerticalTvTitle = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_title, "field 'bookShopVerticalTvTitle'", TextView.class);
    target.bookShopVerticalTvInfor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_infor, "field 'bookShopVerticalTvInfor'", TextView.class);
    target.bookShopVerticalTvAuthor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_author, "field 'bookShopVerticalTvAuthor'", TextView.class);
    target.bookShopVerticalTvStatus = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_status, "field 'bookShopVerticalTvStatus'", TextView.class);
    target.bookShopVerticalTvVip = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_vip, "field 'bookShopVerticalTvVip'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
    target.rlBookLayout = Utils.findRequiredViewAsType(source, R.id.rl_book_layout, "field 'rlBookLayout'", RelativeLayout.class);
    // The two ad views come from the Facebook Audience Network and Google Mobile Ads libraries;
    // the holder's bind shows one or the other depending on the book's ad type.
    target.adNativeAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_native_ad_container, "field 'adNativeAdContainer'", NativeAdLayout.class);
    target.mUnifiedNativeAdView = Utils.findRequiredViewAsType(source, R.id.UnifiedNativeAdView, "field 'mUnifiedNativeAdView'", UnifiedNativeAdView.class);
    target.flAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_ad_layout, "field 'flAdLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShopEditorAdapter.EditorVerticalHolder target = this.target;
    // Throwing here reports a double unbind instead of quietly nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees null and throws at the guard.
    this.target = null;

    target.bookShopVerticalIvPortrait = null;
    target.bookShopVerticalTvTitle = null;
    target.bookShopVerticalTvInfor = null;
    target.bookShopVerticalTvAuthor = null;
    target.bookShopVerticalTvStatus = null;
    target.bookShopVerticalTvVip = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.rlBookLayout = null;
    target.adNativeAdContainer = null;
    target.mUnifiedNativeAdView = null;
    target.flAdLayout = null;
  }
}
