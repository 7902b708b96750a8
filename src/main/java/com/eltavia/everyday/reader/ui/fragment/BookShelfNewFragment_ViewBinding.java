/*
 * Binds the bookshelf fragment's views from a source view tree into the fragment's fields, and
 * sends clicks on the add view and the continue-read view to the fragment's onViewClicked. The
 * constructor does all the lookups and attaches both click listeners at once. unbind then reverses
 * this by nulling every field and detaching both listeners. unbind may run only once per binding,
 * because a second call finds no target and throws.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.facebook.ads.NativeAdLayout;
import com.eltavia.everyday.reader.widget.OvalImageView;

public class BookShelfNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here is how unbind detects bindings that were
   * already cleared.
   */
  private BookShelfNewFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the view to remove its click
   * listener.
   */
  private View tvAddView;

  private View btnContinueReadView;

  @UiThread
  public BookShelfNewFragment_ViewBinding(final BookShelfNewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source view or the view has
    // another type, and the quoted text names the field in that error.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.book_shelf_rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.book_shelf_iv_empty, "field 'mIvEmpty'", ImageView.class);
    // This view needs both a field and a click listener, so it is looked up once and then cast,
    // instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.book_shelf_tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.book_shelf_tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click targets share this method, so the fragment must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.book_shelf_ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.book_iv_portrait, "field 'mIvPortrait'", OvalImageView.class);
    target.mIvBookCheck = Utils.findRequiredViewAsType(source, R.id.iv_book_check, "field 'mIvBookCheck'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.book_tv_status, "field 'mTvStatus'", TextView.class);
    target.mRlBookCover = Utils.findRequiredViewAsType(source, R.id.rl_book_cover, "field 'mRlBookCover'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.book_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.book_tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.book_tv_progress, "field 'mTvProgress'", TextView.class);
    // Uses the same find, cast and listener steps as the add view above, so it also needs a field
    // and a saved view reference.
    view = Utils.findRequiredView(source, R.id.book_btn_continue_read, "field 'mBtnContinueRead' and method 'onViewClicked'");
    target.mBtnContinueRead = Utils.castView(view, R.id.book_btn_continue_read, "field 'mBtnContinueRead'", TextView.class);
    btnContinueReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLastedBook = Utils.findRequiredViewAsType(source, R.id.rl_lasted_book, "field 'mRlLastedBook'", RelativeLayout.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", RelativeLayout.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_native_ad_container, "field 'mAdContainer'", NativeAdLayout.class);
    target.mAdmobAdContainer = Utils.findRequiredViewAsType(source, R.id.admob_native_ad_container, "field 'mAdmobAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfNewFragment target = this.target;
    // A second unbind, or an unbind after a failed constructor, lands here with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above rather than nulling the fields
    // twice.
    this.target = null;

    target.mRvContent = null;
    target.mIvEmpty = null;
    target.mTvAdd = null;
    target.mLlEmpty = null;
    target.rlEmptyView = null;
    target.mLlContent = null;
    target.mIvPortrait = null;
    target.mIvBookCheck = null;
    target.mTvStatus = null;
    target.mRlBookCover = null;
    target.mTvTitle = null;
    target.mTvAuthor = null;
    target.mTvProgress = null;
    target.mBtnContinueRead = null;
    target.mRlLastedBook = null;
    target.mAdLayout = null;
    target.mAdContainer = null;
    target.mAdmobAdContainer = null;

    // Listeners are removed through the saved views because the fragment's own fields were nulled
    // above.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnContinueReadView.setOnClickListener(null);
    btnContinueReadView = null;
  }
}
