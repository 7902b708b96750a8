package com.eltavia.everyday.reader.ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.facebook.ads.NativeAdLayout;

public class ChapterAdActivity_ViewBinding implements Unbinder {
    private ChapterAdActivity target;

    @UiThread
    public ChapterAdActivity_ViewBinding(ChapterAdActivity activity) {
        // Binds against the window's decor view, so the activity's content must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChapterAdActivity_ViewBinding(ChapterAdActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or has another type. The string names the field in the
        // error.
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.chapter_ad_native_ad_container, "field 'mAdContainer'", NativeAdLayout.class);
        target.mAdmobAdContainer = Utils.findRequiredViewAsType(source, R.id.chapter_admob_native_ad_container, "field 'mAdmobAdContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterAdActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.mAdContainer = null;
        target.mAdmobAdContainer = null;
    }
}
