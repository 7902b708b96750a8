/*
 * Draws one vertical list row that shows either a book or a frame for a native ad, depending on
 * the bean's ad type. getLayoutId supplies the row layout, attach looks up the views through
 * findView, and then bindData runs. bindData switches between the book area and the ad frame and,
 * for ads, between the Facebook choices container and the AdMob view. Book rows also get a cover,
 * text and up to two labels taken from the '|'-separated label string.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;
import com.eltavia.everyday.reader.widget.RoundImageView;

public class BookShopVerticalAdHolder extends BaseItemViewDelegate<CollBookBean> {
    @BindView(R.id.book_shop_vertical_iv_portrait)
    OvalImageView bookShopVerticalIvPortrait;
    @BindView(R.id.book_shop_vertical_tv_title)
    TextView bookShopVerticalTvTitle;
    @BindView(R.id.book_shop_vertical_tv_infor)
    TextView bookShopVerticalTvInfor;
    @BindView(R.id.book_shop_vertical_tv_author)
    TextView bookShopVerticalTvAuthor;
    @BindView(R.id.book_shop_vertical_tv_status)
    TextView bookShopVerticalTvStatus;
    @BindView(R.id.book_shop_vertical_tv_vip)
    TextView bookShopVerticalTvVip;
    @BindView(R.id.tv_label_1)
    TextView tvLabel1;
    @BindView(R.id.tv_label_2)
    TextView tvLabel2;

    /**
     * These are the two alternatives bindData toggles. After a book, 'fb_ad' or 'admob_ad' bind,
     * exactly one of them is visible.
     */
    @BindView(R.id.fl_ad_layout)
    FrameLayout flAdLayout;
    @BindView(R.id.rl_book_layout)
    RelativeLayout rlBookLayout;


    @BindView(R.id.ad_native_ad_container)
    NativeAdLayout adNativeAdContainer;
    @BindView(R.id.ad_iv_icon)
    RoundImageView adIvIcon;
    @BindView(R.id.admob_ad_iv_icon)
    RoundImageView admobAdIvIcon;
    /**
     * call to action
     */
    @BindView(R.id.ad_btn_call_to_action)
    Button adBtnCallToAction;
    /**
     * call to action ,Admob
     */
    @BindView(R.id.admob_ad_btn_call_to_action)
    Button admobAdBtnCallToAction;
    @BindView(R.id.ad_headline)
    TextView adHeadline;
    /**
     * body
     */
    @BindView(R.id.ad_body)
    TextView adBody;
    /**
     * media
     */
    @BindView(R.id.native_ad_media)
    MediaView nativeAdMedia;
    @BindView(R.id.ad_tv_content)
    TextView adTvContent;
    @BindView(R.id.ad_tv_title)
    TextView adTvTitle;
    @BindView(R.id.ad_ll_choices_container)
    LinearLayout adLlChoicesContainer;
    @BindView(R.id.UnifiedNativeAdView)
    UnifiedNativeAdView mUnifiedNativeAdView;

    @Override
    protected int getLayoutId() {
        return R.layout.item_book_shop_vertical_ad;
    }

    @Override
    public void attach() {

        bookShopVerticalIvPortrait = (OvalImageView) findView(R.id.book_shop_vertical_iv_portrait);
        bookShopVerticalTvTitle = (TextView) findView(R.id.book_shop_vertical_tv_title);
        bookShopVerticalTvInfor = (TextView) findView(R.id.book_shop_vertical_tv_infor);
        bookShopVerticalTvAuthor = (TextView) findView(R.id.book_shop_vertical_tv_author);
        bookShopVerticalTvStatus = (TextView) findView(R.id.book_shop_vertical_tv_status);
        bookShopVerticalTvVip = (TextView) findView(R.id.book_shop_vertical_tv_vip);

        tvLabel1 = (TextView) findView(R.id.tv_label_1);
        tvLabel2 = (TextView) findView(R.id.tv_label_2);
        rlBookLayout = (RelativeLayout) findView(R.id.rl_book_layout);
        flAdLayout = (FrameLayout) findView(R.id.fl_ad_layout);
        adLlChoicesContainer = (LinearLayout) findView(R.id.ad_ll_choices_container);
        mUnifiedNativeAdView = (UnifiedNativeAdView) findView(R.id.UnifiedNativeAdView);
    }

    @Override
    public void bindData(CollBookBean books, int position) {
        // Null is checked first, so isEmpty never runs on null; a null, empty or 'no_ad' type
        // shows the book. A type other than 'fb_ad' or 'admob_ad' changes no view, so the row
        // keeps whatever the previous bind left.
        if (books.getAdType() == null || "no_ad".equals(books.getAdType()) || books.getAdType().isEmpty()) {
            //展示书
            ImageUtils.loadCover(getContext(),books.getBookCover(), bookShopVerticalIvPortrait);
            rlBookLayout.setVisibility(View.VISIBLE);
            flAdLayout.setVisibility(View.GONE);
            bookShopVerticalTvTitle.setText(books.getBookName());
            bookShopVerticalTvInfor.setText(books.getBookIntro());
            bookShopVerticalTvAuthor.setText(books.getAuthorName());

            String[] split = new String[0];
            if (books.getBookLabel() != null) {
                split = books.getBookLabel().split("\\|");
            }
            // 'A|B|C' shows A and B, and 'A' shows only A. Both '' and '|B' hide both labels
            // because the first part is empty. Unlike the adapter, tvLabel2 here holds the second
            // label.
            if (split.length > 1 && !TextUtils.isEmpty(split[0])) {
                tvLabel2.setVisibility(View.VISIBLE);
                tvLabel1.setVisibility(View.VISIBLE);
                tvLabel1.setText(split[0]);
                tvLabel2.setText(split[1]);
            } else if (split.length > 0 && !TextUtils.isEmpty(split[0])) {
                tvLabel2.setVisibility(View.GONE);
                tvLabel1.setVisibility(View.VISIBLE);
                tvLabel1.setText(split[0]);
            } else {
                tvLabel2.setVisibility(View.GONE);
                tvLabel1.setVisibility(View.GONE);
            }
        } else if ("fb_ad".equals(books.getAdType())) {
            // Facebook ads show the choices container and hide the AdMob view.
            rlBookLayout.setVisibility(View.GONE);
            flAdLayout.setVisibility(View.VISIBLE);
            adLlChoicesContainer.setVisibility(View.VISIBLE);
            mUnifiedNativeAdView.setVisibility(View.GONE);

        } else if ("admob_ad".equals(books.getAdType())) {
            // AdMob ads show the UnifiedNativeAdView and hide the choices container, the reverse
            // of the 'fb_ad' case.
            rlBookLayout.setVisibility(View.GONE);
            flAdLayout.setVisibility(View.VISIBLE);

            adLlChoicesContainer.setVisibility(View.GONE);
            mUnifiedNativeAdView.setVisibility(View.VISIBLE);

        }


    }
}
