/*
 * Binds the views of a comic reading screen from a layout into fields of a ComicsReadActivity. It
 * also routes clicks on the previous-chapter, next-chapter, category and add-to-shelf text views
 * to the activity's single onViewClicked method. The one-argument constructor searches the
 * activity's whole window, while the two-argument one searches the given root view. Each id is
 * looked up and cast to the field's type. unbind reverses the work: it nulls every bound field and
 * detaches the four click listeners, and may be called only once.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.google.android.material.appbar.AppBarLayout;

public class ComicsReadActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private ComicsReadActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove the listeners it attached.
   */
  private View preChapterView;

  private View nextChapterView;

  private View categoryView;

  private View addShelfView;

  @UiThread
  public ComicsReadActivity_ViewBinding(ComicsReadActivity target) {
    // Uses the decor view as the search root, so every id must exist somewhere in the activity's
    // window by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicsReadActivity_ViewBinding(final ComicsReadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // quoted text names the field in that error.
    target.mTvPageTip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'mTvPageTip'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.read_iv_more, "field 'mIvMore'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mAblTopMenu = Utils.findRequiredViewAsType(source, R.id.read_abl_top_menu, "field 'mAblTopMenu'", AppBarLayout.class);
    // Clickable views are fetched as plain Views first, then cast, so the same reference can be
    // stored for listener removal later.
    view = Utils.findRequiredView(source, R.id.read_tv_pre_chapter, "field 'mTvPreChapter' and method 'onViewClicked'");
    target.mTvPreChapter = Utils.castView(view, R.id.read_tv_pre_chapter, "field 'mTvPreChapter'", TextView.class);
    preChapterView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, which has to tell the views apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.read_tv_next_chapter, "field 'mTvNextChapter' and method 'onViewClicked'");
    target.mTvNextChapter = Utils.castView(view, R.id.read_tv_next_chapter, "field 'mTvNextChapter'", TextView.class);
    nextChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_tv_category, "field 'mTvCategory' and method 'onViewClicked'");
    target.mTvCategory = Utils.castView(view, R.id.read_tv_category, "field 'mTvCategory'", TextView.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_tv_add_shelf, "field 'mTvAddShelf' and method 'onViewClicked'");
    target.mTvAddShelf = Utils.castView(view, R.id.read_tv_add_shelf, "field 'mTvAddShelf'", TextView.class);
    addShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
    target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.read_lv_category, "field 'mLvCategory'", ListView.class);
    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
    target.readRv = Utils.findRequiredViewAsType(source, R.id.read_RecyclerView, "field 'readRv'", RecyclerView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.read_tv_tip, "field 'mTvTip'", TextView.class);
    target.mPvPageRl = Utils.findRequiredViewAsType(source, R.id.read_pv_page_RelativeLayout, "field 'mPvPageRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicsReadActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPageTip = null;
    target.mIvMore = null;
    target.toolbar = null;
    target.mAblTopMenu = null;
    target.mTvPreChapter = null;
    target.mSbChapterProgress = null;
    target.mTvNextChapter = null;
    target.mTvCategory = null;
    target.mTvAddShelf = null;
    target.mLlBottomMenu = null;
    target.mLvCategory = null;
    target.mDlSlide = null;
    target.readRv = null;
    target.mTvTip = null;
    target.mPvPageRl = null;

    // Each anonymous listener captures target, so detaching it stops the views from keeping the
    // activity reachable.
    preChapterView.setOnClickListener(null);
    preChapterView = null;
    nextChapterView.setOnClickListener(null);
    nextChapterView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    addShelfView.setOnClickListener(null);
    addShelfView = null;
  }
}
