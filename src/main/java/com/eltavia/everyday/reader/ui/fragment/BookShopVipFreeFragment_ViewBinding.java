/*
 * Binds the fragment's two RecyclerViews and its RefreshLayout to views in an inflated layout by
 * resource id, and clears them again on unbind.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.RefreshLayout;

public class BookShopVipFreeFragment_ViewBinding implements Unbinder {
  private BookShopVipFreeFragment target;

  /**
   * Must run on the UI thread with the inflated fragment root as source. Each lookup is required
   * and typed, so a missing or mismatched view throws here, and the quoted field name only labels
   * that error.
   */
  @UiThread
  public BookShopVipFreeFragment_ViewBinding(BookShopVipFreeFragment target, View source) {
    this.target = target;

    target.mRvType = Utils.findRequiredViewAsType(source, R.id.shop_vip_free_rv_type, "field 'mRvType'", RecyclerView.class);
    target.mRv02 = Utils.findRequiredViewAsType(source, R.id.shop_vip_free_rv_02, "field 'mRv02'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_vip_free_RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and nulling target first makes a second unbind throw instead of clearing twice.
    // Afterwards the fragment's three view fields are null and must not be used.
    BookShopVipFreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvType = null;
    target.mRv02 = null;
    target.mRefreshLayout = null;
  }
}
