/*
 * Binds BookShelfFragment's views from a root view and routes clicks to it. Plain fields are
 * looked up and type-checked in one step. Six clickable views are found first, then cast into
 * their typed fields, and each gets a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked, so the fragment chooses the action by view id. Those six views are also
 * kept in private fields so that unbind can detach their listeners after nulling every fragment
 * field.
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

public class BookShelfFragment_ViewBinding implements Unbinder {
  private BookShelfFragment target;

  /**
   * Untyped references to the six clickable views; unbind needs them to remove the listeners after
   * the fragment fields are gone.
   */
  private View tvAddView;
  private View ivWelfareView;
  private View ivSearchView;
  private View ivMoreView;
  private View tvCancelView;
  private View btnContinueReadView;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @UiThread
  public BookShelfFragment_ViewBinding(final BookShelfFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.book_shelf_rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.book_shelf_iv_empty, "field 'mIvEmpty'", ImageView.class);
    // Reused for each clickable view: first found untyped, then cast into the typed field.
    View view;
    // The message names both the field and the method, so a missing view points at both uses.
    view = Utils.findRequiredView(source, R.id.book_shelf_tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.book_shelf_tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener suppresses rapid repeat clicks, and doClick passes the view itself
    // on, so one fragment method serves all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.book_shelf_ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.mTvShelf = Utils.findRequiredViewAsType(source, R.id.book_shelf_tv_shelf, "field 'mTvShelf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_shelf_iv_welfare, "field 'mIvWelfare' and method 'onViewClicked'");
    target.mIvWelfare = Utils.castView(view, R.id.book_shelf_iv_welfare, "field 'mIvWelfare'", ImageView.class);
    ivWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shelf_iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.book_shelf_iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shelf_iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.book_shelf_iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shelf_tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.book_shelf_tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to the continue-read button, the fields cover the most recently read book's cover,
    // status, title, author and progress.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.book_iv_portrait, "field 'mIvPortrait'", OvalImageView.class);
    target.mIvBookCheck = Utils.findRequiredViewAsType(source, R.id.iv_book_check, "field 'mIvBookCheck'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.book_tv_status, "field 'mTvStatus'", TextView.class);
    target.mRlBookCover = Utils.findRequiredViewAsType(source, R.id.rl_book_cover, "field 'mRlBookCover'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.book_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.book_tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.book_tv_progress, "field 'mTvProgress'", TextView.class);
    // The sixth clickable view is read as a TextView even though its name says button.
    view = Utils.findRequiredView(source, R.id.book_btn_continue_read, "field 'mBtnContinueRead' and method 'onViewClicked'");
    target.mBtnContinueRead = Utils.castView(view, R.id.book_btn_continue_read, "field 'mBtnContinueRead'", TextView.class);
    btnContinueReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlLastedBook = Utils.findRequiredViewAsType(source, R.id.rl_lasted_book, "field 'mRlLastedBook'", RelativeLayout.class);
    // Three ad containers: a plain layout, a NativeAdLayout from the Facebook ads library, and a
    // FrameLayout.
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", RelativeLayout.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_native_ad_container, "field 'mAdContainer'", NativeAdLayout.class);
    target.mAdmobAdContainer = Utils.findRequiredViewAsType(source, R.id.admob_native_ad_container, "field 'mAdmobAdContainer'", FrameLayout.class);
  }

  /**
   * Must run once. Fragment fields are nulled first, and then the listeners, which capture target,
   * are removed from the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookShelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second call fail at the check above instead of dereferencing
    // the already-cleared view fields.
    this.target = null;

    target.mRvContent = null;
    target.mIvEmpty = null;
    target.mTvAdd = null;
    target.mLlEmpty = null;
    target.rlEmptyView = null;
    target.mTvShelf = null;
    target.mIvWelfare = null;
    target.mIvSearch = null;
    target.mIvMore = null;
    target.mTvCancel = null;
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

    // Detaching each listener drops the views' reference to the fragment before the saved view
    // fields are cleared.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivWelfareView.setOnClickListener(null);
    ivWelfareView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnContinueReadView.setOnClickListener(null);
    btnContinueReadView = null;
  }
}
