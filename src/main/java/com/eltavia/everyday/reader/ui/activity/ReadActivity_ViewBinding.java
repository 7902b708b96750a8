/*
 * Fills ReadActivity's reading-screen fields by finding each id under a source view and casting
 * the result to the field's class. These cover the drawer, menus, page view, chapter controls and
 * ad containers. No click listeners are set here, so unbind only nulls fields. The one-argument
 * constructor searches the window's decor view, so the activity's layout must be in place before
 * it is called. unbind may run once per binding.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.eltavia.everyday.reader.widget.page.PageView;

public class ReadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null here afterwards signals that the bindings have
   * already been cleared.
   */
  private ReadActivity target;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    // Delegates with the decor view as root, which covers every view placed in the window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, throws
    // IllegalStateException carrying the quoted field description, so each id below must exist in
    // the layout in use.
    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
    target.mAblTopMenu = Utils.findRequiredViewAsType(source, R.id.read_abl_top_menu, "field 'mAblTopMenu'", AppBarLayout.class);
    target.mPvPage = Utils.findRequiredViewAsType(source, R.id.read_pv_page, "field 'mPvPage'", PageView.class);
    target.mTvPageTip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'mTvPageTip'", TextView.class);
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
    target.mTvPreChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_pre_chapter, "field 'mTvPreChapter'", TextView.class);
    target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
    target.mTvNextChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_next_chapter, "field 'mTvNextChapter'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.read_tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvNightMode = Utils.findRequiredViewAsType(source, R.id.read_tv_night_mode, "field 'mTvNightMode'", TextView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.read_tv_setting, "field 'mTvSetting'", TextView.class);
    // The type check is by class, so the view under read_iv_category must be a ListView or
    // construction throws.
    target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.read_iv_category, "field 'mLvCategory'", ListView.class);
    target.readIvMore = Utils.findRequiredViewAsType(source, R.id.read_iv_more, "field 'readIvMore'", ImageView.class);
    // Likewise, the view under read_iv_download must resolve to an ImageView.
    target.readTvDownload = Utils.findRequiredViewAsType(source, R.id.read_iv_download, "field 'readTvDownload'", ImageView.class);
    // The ad containers are required lookups too, so the layout must include all five of them.
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", RelativeLayout.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_native_ad_container, "field 'mAdContainer'", NativeAdLayout.class);
    target.mAdmobAdContainer = Utils.findRequiredViewAsType(source, R.id.admob_native_ad_container, "field 'mAdmobAdContainer'", FrameLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerContainer'", RelativeLayout.class);
    target.bottomBannerContainer = Utils.findRequiredViewAsType(source, R.id.bottomBannerView, "field 'bottomBannerContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied locally before the field is nulled, so a second unbind throws instead of
    // running again.
    ReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the bound views be collected while the activity object itself lives
    // on.
    target.mDlSlide = null;
    target.mAblTopMenu = null;
    target.mPvPage = null;
    target.mTvPageTip = null;
    target.mLlBottomMenu = null;
    target.mTvPreChapter = null;
    target.mSbChapterProgress = null;
    target.mTvNextChapter = null;
    target.mTvCategory = null;
    target.mTvNightMode = null;
    target.mTvSetting = null;
    target.mLvCategory = null;
    target.readIvMore = null;
    target.readTvDownload = null;
    target.mAdLayout = null;
    target.mAdContainer = null;
    target.mAdmobAdContainer = null;
    target.bannerContainer = null;
    target.bottomBannerContainer = null;
  }
}
