/*
 * Butterknife binding that finds the Facebook NativeAdLayout and the AdMob FrameLayout under a
 * root view and assigns them to the activity's ad container fields. unbind clears them again and
 * may run only once.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.facebook.ads.NativeAdLayout;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Either lookup throws an exception naming the field if its id is missing or the view has
    // another type.
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.start_ad_native_ad_container, "field 'mAdContainer'", NativeAdLayout.class);
    target.mAdmobAdContainer = Utils.findRequiredViewAsType(source, R.id.start_admob_native_ad_container, "field 'mAdmobAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;
    target.mAdmobAdContainer = null;
  }
}
