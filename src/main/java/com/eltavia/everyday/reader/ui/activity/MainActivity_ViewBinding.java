/*
 * Binds MainActivity's pager and tab bar fields from the view tree and nulls them again on unbind.
 * Each lookup throws if the id is missing or the view has another type, so the layout must already
 * be set. No listeners are attached, so unbind only clears the two fields and throws on a second
 * call.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.flyco.tablayout.CommonTabLayout;
import com.eltavia.everyday.reader.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tabVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'tabVp'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_CommonTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabVp = null;
    target.mTabLayout = null;
  }
}
