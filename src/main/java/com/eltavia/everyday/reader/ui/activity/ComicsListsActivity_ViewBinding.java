/*
 * Binds the activity's toolbar, list and refresh views to its fields by resource id, and clears
 * them again on unbind. Each lookup fails with an exception if the view is missing or of the wrong
 * type, and the quoted field name is used in that failure message. unbind sets every bound field
 * to null and drops the target, so a second call throws.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComicsListsActivity_ViewBinding implements Unbinder {
  private ComicsListsActivity target;

  @UiThread
  public ComicsListsActivity_ViewBinding(ComicsListsActivity target) {
    // Views are searched under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicsListsActivity_ViewBinding(ComicsListsActivity target, View source) {
    // Kept so unbind can clear the fields of this same activity.
    this.target = target;

    target.topToolbarIvBack = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack'", ImageView.class);
    target.topToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_left, "field 'topToolbarTvLeft'", TextView.class);
    target.topToolbarTvCenter = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_center, "field 'topToolbarTvCenter'", TextView.class);
    target.topToolbarIvSearch = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch'", ImageView.class);
    target.topToolbarIvMore = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_more, "field 'topToolbarIvMore'", ImageView.class);
    target.comicsRankListsRv = Utils.findRequiredViewAsType(source, R.id.comics_rank_lists_rv, "field 'comicsRankListsRv'", RecyclerView.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.comics_rank_lists_rl_refresh, "field 'mRlRefresh'", RefreshLayout.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.comics_rank_lists_rv_tag, "field 'mRvTag'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicsListsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's callbacks rely on their null checks to skip view
    // updates.
    target.topToolbarIvBack = null;
    target.topToolbarTvLeft = null;
    target.topToolbarTvCenter = null;
    target.topToolbarIvSearch = null;
    target.topToolbarIvMore = null;
    target.comicsRankListsRv = null;
    target.mRlRefresh = null;
    target.mRvTag = null;
    target.mSmartRefreshLayout = null;
  }
}
