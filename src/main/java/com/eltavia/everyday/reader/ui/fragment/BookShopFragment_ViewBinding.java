/*
 * Binds the shop fragment's tab layout, view pager and search icon from a source view into its
 * fields, and unbind nulls them again. The constructor throws if any of the three ids is missing
 * or has the wrong type. unbind may run once; a second call throws IllegalStateException.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.google.android.material.tabs.TabLayout;

public class BookShopFragment_ViewBinding implements Unbinder {
  private BookShopFragment target;

  @UiThread
  public BookShopFragment_ViewBinding(BookShopFragment target, View source) {
    this.target = target;

    target.mBookShopTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_book_shop_tab_layout, "field 'mBookShopTabLayout'", TabLayout.class);
    target.mBookShopViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_book_shop_view_pager, "field 'mBookShopViewPager'", ViewPager.class);
    target.topToolbarIvSearch = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail the null check above.
    this.target = null;

    target.mBookShopTabLayout = null;
    target.mBookShopViewPager = null;
    target.topToolbarIvSearch = null;
  }
}
