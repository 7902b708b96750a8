/*
 * Connects a SearchHotAdapter.ViewHolder to the views of one inflated row, and later releases
 * them. The constructor finds each view the holder needs by its resource id inside the given root
 * view. It checks the view's type and stores it straight into the holder's package-visible fields.
 * unbind undoes this by setting the same fields back to null. The binding has to be built on the
 * UI thread before any holder field is read, and unbind works only once per binding.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.Button;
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

public class SearchHotAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being filled. unbind sets it to null, and that is how a second unbind
     * call is detected.
     */
    private SearchHotAdapter.ViewHolder target;

    /**
     * Every lookup is required. If an id is missing from source, or the view found is not of the
     * given class, ButterKnife's helper throws an exception whose message uses the quoted field
     * description. So a layout that lacks any of these twenty ids cannot be bound.
     */
    @UiThread
    public SearchHotAdapter$ViewHolder_ViewBinding(SearchHotAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mHotTvNum = Utils.findRequiredViewAsType(source, R.id.search_hot_tv_num, "field 'mHotTvNum'", TextView.class);
        target.mHotRlNum = Utils.findRequiredViewAsType(source, R.id.search_hot_rl_num, "field 'mHotRlNum'", RelativeLayout.class);
        target.mHotIvPortrait = Utils.findRequiredViewAsType(source, R.id.search_hot_iv_portrait, "field 'mHotIvPortrait'", OvalImageView.class);
        target.mHotTvName = Utils.findRequiredViewAsType(source, R.id.search_hot_tv_name, "field 'mHotTvName'", TextView.class);
        target.mHotTvInfor = Utils.findRequiredViewAsType(source, R.id.search_hot_tv_infor, "field 'mHotTvInfor'", TextView.class);
        target.mHotRlLayout = Utils.findRequiredViewAsType(source, R.id.search_hot_rl_layout, "field 'mHotRlLayout'", RelativeLayout.class);
        // The ad views from here on are bound the same way as the book row views. The row layout
        // must therefore hold the book part and both ad containers together.
        target.nativeAdMedia = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'nativeAdMedia'", MediaView.class);
        target.adIvIcon = Utils.findRequiredViewAsType(source, R.id.ad_iv_icon, "field 'adIvIcon'", RoundImageView.class);
        target.adTvTitle = Utils.findRequiredViewAsType(source, R.id.ad_tv_title, "field 'adTvTitle'", TextView.class);
        target.adTvContent = Utils.findRequiredViewAsType(source, R.id.ad_tv_content, "field 'adTvContent'", TextView.class);
        target.adBtnCallToAction = Utils.findRequiredViewAsType(source, R.id.ad_btn_call_to_action, "field 'adBtnCallToAction'", Button.class);
        target.adLlChoicesContainer = Utils.findRequiredViewAsType(source, R.id.ad_ll_choices_container, "field 'adLlChoicesContainer'", LinearLayout.class);
        target.adNativeAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_native_ad_container, "field 'adNativeAdContainer'", NativeAdLayout.class);
        target.admobAdIvIcon = Utils.findRequiredViewAsType(source, R.id.admob_ad_iv_icon, "field 'admobAdIvIcon'", RoundImageView.class);
        target.adHeadline = Utils.findRequiredViewAsType(source, R.id.ad_headline, "field 'adHeadline'", TextView.class);
        target.adBody = Utils.findRequiredViewAsType(source, R.id.ad_body, "field 'adBody'", TextView.class);
        target.admobAdBtnCallToAction = Utils.findRequiredViewAsType(source, R.id.admob_ad_btn_call_to_action, "field 'admobAdBtnCallToAction'", Button.class);
        target.mUnifiedNativeAdView = Utils.findRequiredViewAsType(source, R.id.UnifiedNativeAdView, "field 'mUnifiedNativeAdView'", UnifiedNativeAdView.class);
        target.searchHotAdLayout = Utils.findRequiredViewAsType(source, R.id.search_hot_ad_layout, "field 'searchHotAdLayout'", RelativeLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    }

    /**
     * Because of this annotation, any override has to call this implementation so the cleanup
     * still happens.
     */
    @Override
    @CallSuper
    public void unbind() {
        SearchHotAdapter.ViewHolder target = this.target;
        // The field is copied to a local and cleared before the fields are nulled. That way a
        // repeated call fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is cleared, so the holder no longer refers to the row's views. Reading
        // any of them after this gives null.
        target.mHotTvNum = null;
        target.mHotRlNum = null;
        target.mHotIvPortrait = null;
        target.mHotTvName = null;
        target.mHotTvInfor = null;
        target.mHotRlLayout = null;
        target.nativeAdMedia = null;
        target.adIvIcon = null;
        target.adTvTitle = null;
        target.adTvContent = null;
        target.adBtnCallToAction = null;
        target.adLlChoicesContainer = null;
        target.adNativeAdContainer = null;
        target.admobAdIvIcon = null;
        target.adHeadline = null;
        target.adBody = null;
        target.admobAdBtnCallToAction = null;
        target.mUnifiedNativeAdView = null;
        target.searchHotAdLayout = null;
        target.layout = null;
    }
}
