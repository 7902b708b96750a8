/*
 * Binds the fragment's view fields to views looked up by id in its inflated layout and sends
 * clicks on the fifth module's change row to the fragment's onViewClicked. The constructor fills
 * every field and sets that click listener; unbind reverses both by nulling each field and
 * removing the listener, and it may run only once per binding.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.youth.banner.Banner;

/**
 * One instance exists per bound fragment view; it holds the fragment until unbind clears it.
 */
public class BookShopLabelFragment_ViewBinding implements Unbinder {
  private BookShopLabelFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewShopLabelLl05Change;

  @UiThread
  public BookShopLabelFragment_ViewBinding(final BookShopLabelFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the message names the field involved.
    target.mLabelBanner = Utils.findRequiredViewAsType(source, R.id.shop_label_banner, "field 'mLabelBanner'", Banner.class);
    target.mLabelIv01Tip = Utils.findRequiredViewAsType(source, R.id.shop_label_iv_01_tip, "field 'mLabelIv01Tip'", ImageView.class);
    target.mLabelTvModule01 = Utils.findRequiredViewAsType(source, R.id.shop_label_tv_module01, "field 'mLabelTvModule01'", TextView.class);
    target.mLabelRv01 = Utils.findRequiredViewAsType(source, R.id.shop_label_rv_01, "field 'mLabelRv01'", RecyclerView.class);
    target.mLabelLl01 = Utils.findRequiredViewAsType(source, R.id.shop_label_ll_01, "field 'mLabelLl01'", LinearLayout.class);
    target.mLabelIv02Tip = Utils.findRequiredViewAsType(source, R.id.shop_label_iv_02_tip, "field 'mLabelIv02Tip'", ImageView.class);
    target.mLabelTvModule02 = Utils.findRequiredViewAsType(source, R.id.shop_label_tv_module02, "field 'mLabelTvModule02'", TextView.class);
    target.mLabelRv02 = Utils.findRequiredViewAsType(source, R.id.shop_label_rv_02, "field 'mLabelRv02'", RecyclerView.class);
    target.mLabelLl02 = Utils.findRequiredViewAsType(source, R.id.shop_label_ll_02, "field 'mLabelLl02'", LinearLayout.class);
    target.mLabelIv03Tip = Utils.findRequiredViewAsType(source, R.id.shop_label_iv_03_tip, "field 'mLabelIv03Tip'", ImageView.class);
    target.mLabelTvModule03 = Utils.findRequiredViewAsType(source, R.id.shop_label_tv_module03, "field 'mLabelTvModule03'", TextView.class);
    target.mLabelRv03 = Utils.findRequiredViewAsType(source, R.id.shop_label_rv_03, "field 'mLabelRv03'", RecyclerView.class);
    target.mLabelLl03 = Utils.findRequiredViewAsType(source, R.id.shop_label_ll_03, "field 'mLabelLl03'", LinearLayout.class);
    target.mLabelIv04Tip = Utils.findRequiredViewAsType(source, R.id.shop_label_iv_04_tip, "field 'mLabelIv04Tip'", ImageView.class);
    target.mLabelTvModule04 = Utils.findRequiredViewAsType(source, R.id.shop_label_tv_module04, "field 'mLabelTvModule04'", TextView.class);
    target.mLabelRv04 = Utils.findRequiredViewAsType(source, R.id.shop_label_rv_04, "field 'mLabelRv04'", RecyclerView.class);
    target.mLabelLl04 = Utils.findRequiredViewAsType(source, R.id.shop_label_ll_04, "field 'mLabelLl04'", LinearLayout.class);
    target.mLabelIv05Tip = Utils.findRequiredViewAsType(source, R.id.shop_label_iv_05_tip, "field 'mLabelIv05Tip'", ImageView.class);
    target.mLabelTvModule05 = Utils.findRequiredViewAsType(source, R.id.shop_label_tv_module05, "field 'mLabelTvModule05'", TextView.class);
    target.mLabelRv05 = Utils.findRequiredViewAsType(source, R.id.shop_label_rv_05, "field 'mLabelRv05'", RecyclerView.class);
    target.mLabelLl05 = Utils.findRequiredViewAsType(source, R.id.shop_label_ll_05, "field 'mLabelLl05'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_label_RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    // Looked up as a plain View first because it serves both a field and a click method; the
    // message names both in case the id is missing.
    view = Utils.findRequiredView(source, R.id.shop_label_ll_05_change, "field 'mLl05Change' and method 'onViewClicked'");
    target.mLl05Change = Utils.castView(view, R.id.shop_label_ll_05_change, "field 'mLl05Change'", LinearLayout.class);
    viewShopLabelLl05Change = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShopLabelFragment target = this.target;
    // Clearing target below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds views of the old layout, and fragment code that
    // reads these fields gets null.
    target.mLabelBanner = null;
    target.mLabelIv01Tip = null;
    target.mLabelTvModule01 = null;
    target.mLabelRv01 = null;
    target.mLabelLl01 = null;
    target.mLabelIv02Tip = null;
    target.mLabelTvModule02 = null;
    target.mLabelRv02 = null;
    target.mLabelLl02 = null;
    target.mLabelIv03Tip = null;
    target.mLabelTvModule03 = null;
    target.mLabelRv03 = null;
    target.mLabelLl03 = null;
    target.mLabelIv04Tip = null;
    target.mLabelTvModule04 = null;
    target.mLabelRv04 = null;
    target.mLabelLl04 = null;
    target.mLabelIv05Tip = null;
    target.mLabelTvModule05 = null;
    target.mLabelRv05 = null;
    target.mLabelLl05 = null;
    target.mRefreshLayout = null;
    target.mLl05Change = null;

    // Removes the listener so the view no longer calls into the fragment.
    viewShopLabelLl05Change.setOnClickListener(null);
    viewShopLabelLl05Change = null;
  }
}
