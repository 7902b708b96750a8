/*
 * Picks one of two native ads from the "TYPE" intent extra. The ad objects come from static fields
 * in ChapterAds, so those fields must be filled before this screen starts. The chosen ad's texts
 * go into the shared title and body views, and the other ad's container is hidden; any other case
 * closes the screen at once.
 */
package com.eltavia.everyday.reader.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eltavia.everyday.reader.ads.loader.ChapterAds;
import com.eltavia.everyday.reader.ui.base.BaseActivity;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.pridario.book.reader.free.R;

import butterknife.BindView;

/**
 * Shows the chapter native ad ChapterAds loaded: extra TYPE "extra_fb_ad" the Facebook one,
 * "extra_admob_ad" the AdMob one; the close button ends the screen.
 */
public class ChapterAdActivity extends BaseActivity {
    @BindView(R.id.chapter_ad_native_ad_container)
    NativeAdLayout mAdContainer;
    @BindView(R.id.chapter_admob_native_ad_container)
    FrameLayout mAdmobAdContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_ad;
    }

    @Override
    protected void initViews() {
        String type = getIntent().getStringExtra("TYPE");
        TextView title = findViewById(R.id.chapter_ad_tv_title);
        TextView body = findViewById(R.id.chapter_ad_tv_body);
        // The type must match and its ad must be non-null. For example, "extra_admob_ad" with a
        // null AdMob ad does not fall back to the Facebook ad; it ends in finish().
        if ("extra_admob_ad".equals(type) && ChapterAds.admobNativeAd != null) {
            UnifiedNativeAd ad = ChapterAds.admobNativeAd;
            mAdContainer.setVisibility(View.GONE);
            title.setText(ad.getHeadline());
            body.setText(ad.getBody());
        } else if ("extra_fb_ad".equals(type) && ChapterAds.fbNativeAd != null) {
            mAdmobAdContainer.setVisibility(View.GONE);
            // For the Facebook ad, the title gets the advertiser name and the body gets the social
            // context.
            title.setText(ChapterAds.fbNativeAd.getAdvertiserName());
            body.setText(ChapterAds.fbNativeAd.getAdSocialContext());
        } else {
            // Also reached when TYPE is missing, since getStringExtra then returns null and
            // neither equals check matches.
            finish();
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.chapter_ad_btn_close).setOnClickListener(v -> finish());
    }
}
