/*
 * Butter Knife view binding for SearchActivity. The constructor finds each view by id under the
 * given root, casts it, and stores it in the activity's bound fields. It connects the type
 * selector and the cancel text to onViewClicked through debounced listeners. unbind clears those
 * fields and listeners, and it can only run once.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.view.View;
import android.widget.EditText;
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

import me.gujun.android.taggroup.TagGroup;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws instead of clearing twice.
   */
  private SearchActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View viewSearchLlType;

  private View viewSearchTvCancel;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mHotDes = Utils.findRequiredViewAsType(source, R.id.search_hot_des, "field 'mHotDes'", TextView.class);
    target.mHotBookRv = Utils.findRequiredViewAsType(source, R.id.hot_book_RecyclerView, "field 'mHotBookRv'", RecyclerView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.search_tv_type, "field 'mTvType'", TextView.class);
    // Looked up as a plain View first, so the same instance can take the click listener and be
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.search_ll_type, "field 'mLlType' and method 'onViewClicked'");
    target.mLlType = Utils.castView(view, R.id.search_ll_type, "field 'mLlType'", LinearLayout.class);
    viewSearchLlType = view;
    // The debouncing listener drops taps that come in too quickly after one another before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.search_tv_cancel, "field 'mTvCancel'", TextView.class);
    viewSearchTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.search_iv_back, "field 'mIvBack'", ImageView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mEtInput'", EditText.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.search_iv_search, "field 'mIvSearch'", TextView.class);
    target.mTvRefreshHot = Utils.findRequiredViewAsType(source, R.id.search_book_tv_refresh_hot, "field 'mTvRefreshHot'", TextView.class);
    target.mTgHot = Utils.findRequiredViewAsType(source, R.id.search_tg_hot, "field 'mTgHot'", TagGroup.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRlRefresh'", RefreshLayout.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mRvSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second call, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotDes = null;
    target.mHotBookRv = null;
    target.mTvType = null;
    target.mLlType = null;
    target.mTvCancel = null;
    target.mIvBack = null;
    target.mEtInput = null;
    target.mIvDelete = null;
    target.mIvSearch = null;
    target.mTvRefreshHot = null;
    target.mTgHot = null;
    target.mRlRefresh = null;
    target.mRvSearch = null;

    // Detaches the listeners so the views no longer call back into the released activity.
    viewSearchLlType.setOnClickListener(null);
    viewSearchLlType = null;
    viewSearchTvCancel.setOnClickListener(null);
    viewSearchTvCancel = null;
  }
}
