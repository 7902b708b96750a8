/*
 * Full-screen start ad screen that inflates activity_start_ad and closes itself when its close
 * button is tapped.
 */
package com.eltavia.everyday.reader.ads;

import android.widget.FrameLayout;

import com.eltavia.everyday.reader.ui.base.BaseActivity;
import com.facebook.ads.NativeAdLayout;
import com.pridario.book.reader.free.R;

import butterknife.BindView;

/** Full-screen start ad: Facebook native container and AdMob native container. */
public class StartAdActivity extends BaseActivity {
    @BindView(R.id.start_ad_native_ad_container)
    NativeAdLayout mAdContainer;
    @BindView(R.id.start_admob_native_ad_container)
    FrameLayout mAdmobAdContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ad;
    }

    @Override
    protected void initListeners() {
        // Tapping close finishes this activity without setting a result.
        findViewById(R.id.start_ad_btn_close).setOnClickListener(v -> finish());
    }
}
