/*
 * Connects a BookShopAdVerticalAdapter.ViewHolder to the views of one inflated row. The
 * constructor looks up each id under source and stores the cast view in the matching holder field,
 * and unbind later drops all of those references. They are meant to run in that order, once each;
 * a second unbind fails because target is already null by then. Both the plain book views and the
 * two native ad blocks are looked up, so the row layout must contain every listed id.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.eltavia.everyday.reader.widget.OvalImageView;
import com.eltavia.everyday.reader.widget.RoundImageView;

public class BookShopAdVerticalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind clears it to null, which is how a
   * repeated unbind is detected.
   */
  private BookShopAdVerticalAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup throws IllegalStateException if the id is missing under
   * source or the view is not of the given class. The description string names the field in that
   * message, so a layout lacking one of these views fails here rather than with a null later.
   */
  @UiThread
  public BookShopAdVerticalAdapter$ViewHolder_ViewBinding(BookShopAdVerticalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The first nine lookups feed the plain book row that the adapter fills with text, cover and
    // tags.
    target.bookShopVerticalIvPortrait = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_iv_portrait, "field 'bookShopVerticalIvPortrait'", OvalImageView.class);
    target.bookShopVerticalTvTitle = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_title, "field 'bookShopVerticalTvTitle'", TextView.class);
    target.bookShopVerticalTvInfor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_infor, "field 'bookShopVerticalTvInfor'", TextView.class);
    target.bookShopVerticalTvAuthor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_author, "field 'bookShopVerticalTvAuthor'", TextView.class);
    target.bookShopVerticalTvStatus = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_status, "field 'bookShopVerticalTvStatus'", TextView.class);
    target.bookShopVerticalTvVip = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_vip, "field 'bookShopVerticalTvVip'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
    target.rlBookLayout = Utils.findRequiredViewAsType(source, R.id.rl_book_layout, "field 'rlBookLayout'", RelativeLayout.class);
    // These lookups cover the Facebook Audience Network ad views; the adapter only toggles their
    // container's visibility.
    target.nativeAdMedia = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'nativeAdMedia'", MediaView.class);
    target.adIvIcon = Utils.findRequiredViewAsType(source, R.id.ad_iv_icon, "field 'adIvIcon'", RoundImageView.class);
    target.adTvTitle = Utils.findRequiredViewAsType(source, R.id.ad_tv_title, "field 'adTvTitle'", TextView.class);
    target.adTvContent = Utils.findRequiredViewAsType(source, R.id.ad_tv_content, "field 'adTvContent'", TextView.class);
    target.adLlChoicesContainer = Utils.findRequiredViewAsType(source, R.id.ad_ll_choices_container, "field 'adLlChoicesContainer'", LinearLayout.class);
    target.adBtnCallToAction = Utils.findRequiredViewAsType(source, R.id.ad_btn_call_to_action, "field 'adBtnCallToAction'", Button.class);
    target.adNativeAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_native_ad_container, "field 'adNativeAdContainer'", NativeAdLayout.class);
    // These lookups cover the AdMob unified native ad views, again toggled as a whole by the
    // adapter.
    target.admobAdIvIcon = Utils.findRequiredViewAsType(source, R.id.admob_ad_iv_icon, "field 'admobAdIvIcon'", RoundImageView.class);
    target.adHeadline = Utils.findRequiredViewAsType(source, R.id.ad_headline, "field 'adHeadline'", TextView.class);
    target.adBody = Utils.findRequiredViewAsType(source, R.id.ad_body, "field 'adBody'", TextView.class);
    target.admobAdBtnCallToAction = Utils.findRequiredViewAsType(source, R.id.admob_ad_btn_call_to_action, "field 'admobAdBtnCallToAction'", Button.class);
    target.mUnifiedNativeAdView = Utils.findRequiredViewAsType(source, R.id.UnifiedNativeAdView, "field 'mUnifiedNativeAdView'", UnifiedNativeAdView.class);
    // Frame that the adapter shows for ad rows and hides for book rows.
    target.flAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_ad_layout, "field 'flAdLayout'", FrameLayout.class);
  }

  /**
   * Because of CallSuper, a subclass that overrides this must still call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookShopAdVerticalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the check above.
    this.target = null;

    // Nulling each field lets the views be garbage collected even while the holder object itself
    // is still referenced.
    target.bookShopVerticalIvPortrait = null;
    target.bookShopVerticalTvTitle = null;
    target.bookShopVerticalTvInfor = null;
    target.bookShopVerticalTvAuthor = null;
    target.bookShopVerticalTvStatus = null;
    target.bookShopVerticalTvVip = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.rlBookLayout = null;
    target.nativeAdMedia = null;
    target.adIvIcon = null;
    target.adTvTitle = null;
    target.adTvContent = null;
    target.adLlChoicesContainer = null;
    target.adBtnCallToAction = null;
    target.adNativeAdContainer = null;
    target.admobAdIvIcon = null;
    target.adHeadline = null;
    target.adBody = null;
    target.admobAdBtnCallToAction = null;
    target.mUnifiedNativeAdView = null;
    target.flAdLayout = null;
  }
}
