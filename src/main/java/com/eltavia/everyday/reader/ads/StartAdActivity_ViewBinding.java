package com.eltavia.everyday.reader.ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.facebook.ads.NativeAdLayout;

public class StartAdActivity_ViewBinding implements Unbinder {
    private StartAdActivity target;

    @UiThread
    public StartAdActivity_ViewBinding(StartAdActivity activity) {
        // Looks up views in the decor view, so setContentView must run before this binding.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public StartAdActivity_ViewBinding(StartAdActivity target, View source) {
        this.target = target;

        // Fails loudly if the id is absent or the view is not a NativeAdLayout.
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.start_ad_native_ad_container, "field 'mAdContainer'", NativeAdLayout.class);
        target.mAdmobAdContainer = Utils.findRequiredViewAsType(source, R.id.start_admob_native_ad_container, "field 'mAdmobAdContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartAdActivity target = this.target;
        // Unbinding twice throws, which exposes a double cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes this binding single use.
        this.target = null;

        target.mAdContainer = null;
        target.mAdmobAdContainer = null;
    }
}
