/*
 * Binds a ShelfFragment to its layout in the same way as the MineFragment binding. The constructor
 * fills the tab layout, the view pager and four header views into the fragment's fields. It sends
 * every header tap to onViewClicked through debouncing listeners. Only the first unbind call
 * works: it clears those fields and detaches the listeners, and any later call throws
 * IllegalStateException.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 书架
 */

public class ShelfFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind, where null becomes the guard against clearing twice.
   */
  private ShelfFragment target;

  /**
   * These four references exist only so unbind can remove the click listeners it attached.
   */
  private View viewWelfare;

  private View viewSearch;

  private View viewMore;

  private View viewCancel;

  @UiThread
  public ShelfFragment_ViewBinding(final ShelfFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup stands on its own, so the order of the field assignments does not matter.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_shelf_tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.book_shelf_iv_welfare, "field 'mIvWelfare' and method 'onViewClicked'");
    target.mIvWelfare = Utils.castView(view, R.id.book_shelf_iv_welfare, "field 'mIvWelfare'", ImageView.class);
    viewWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shelf_iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.book_shelf_iv_search, "field 'mIvSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shelf_iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.book_shelf_iv_more, "field 'mIvMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shelf_tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.book_shelf_tv_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    // Taps on the cancel view reach onViewClicked, whose switch has no action for that id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_shelf_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfFragment target = this.target;
    // A repeated unbind fails here because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTabLayout = null;
    target.mIvWelfare = null;
    target.mIvSearch = null;
    target.mIvMore = null;
    target.mTvCancel = null;
    target.mViewPager = null;

    // Detaching the listeners drops their captured reference to the fragment before the view
    // references are cleared.
    viewWelfare.setOnClickListener(null);
    viewWelfare = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
