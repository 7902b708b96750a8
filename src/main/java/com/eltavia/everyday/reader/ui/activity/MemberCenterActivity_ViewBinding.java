/*
 * Fills MemberCenterActivity's view fields by finding each id under a source view and casting the
 * result to the field's class. Clicks on the toolbar back button are routed to the activity's
 * onViewClicked. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be set when it runs. All binding happens in the constructor. unbind later
 * clears every field and the back button's listener, and may be called only once.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.RefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private MemberCenterActivity target;

  /**
   * The back button is kept here because unbind nulls target's field before it detaches the
   * listener, so it needs its own reference.
   */
  private View backView;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted description in the message, if the
    // id is absent under source or the view is of another class. A layout missing any of these ids
    // therefore fails here rather than later through a null field.
    target.mRvSubscription = Utils.findRequiredViewAsType(source, R.id.member_center_rv_subscription, "field 'mRvSubscription'", RecyclerView.class);
    target.mTvChoosePackage = Utils.findRequiredViewAsType(source, R.id.member_center_tv_choose_package, "field 'mTvChoosePackage'", TextView.class);
    target.mTvValueService = Utils.findRequiredViewAsType(source, R.id.member_center_tv_value_service, "field 'mTvValueService'", TextView.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.member_center_rl_refresh, "field 'mRlRefresh'", RefreshLayout.class);
    target.tvMemberOnlyDes = Utils.findRequiredViewAsType(source, R.id.tv_member_only_des, "field 'tvMemberOnlyDes'", TextView.class);
    // The back button is found untyped first because the same view both fills topToolbarIvBack and
    // receives the click listener. The description names both, so a missing id reports each of
    // them.
    view = Utils.findRequiredView(source, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack' and method 'onViewClicked'");
    target.topToolbarIvBack = Utils.castView(view, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack'", ImageView.class);
    backView = view;
    // The clicked view is passed through so onViewClicked can tell views apart by id. The
    // debouncing base class drops a repeat click that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_left, "field 'topToolbarTvLeft'", TextView.class);
    target.topToolbarTvCenter = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_center, "field 'topToolbarTvCenter'", TextView.class);
    target.topToolbarIvSearch = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch'", ImageView.class);
    target.topToolbarIvMore = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_more, "field 'topToolbarIvMore'", ImageView.class);
    target.topToolbarIvLike = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_like, "field 'topToolbarIvLike'", ImageView.class);
    target.topToolbarIvShare = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_share, "field 'topToolbarIvShare'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvNumJadeDes = Utils.findRequiredViewAsType(source, R.id.tv_num_jade_des, "field 'tvNumJadeDes'", TextView.class);
    target.tvNumJade = Utils.findRequiredViewAsType(source, R.id.tv_num_jade, "field 'tvNumJade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a second unbind reaches the
    // throw instead of clearing an activity twice.
    MemberCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSubscription = null;
    target.mTvChoosePackage = null;
    target.mTvValueService = null;
    target.mRlRefresh = null;
    target.tvMemberOnlyDes = null;
    target.topToolbarIvBack = null;
    target.topToolbarTvLeft = null;
    target.topToolbarTvCenter = null;
    target.topToolbarIvSearch = null;
    target.topToolbarIvMore = null;
    target.topToolbarIvLike = null;
    target.topToolbarIvShare = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvNumJadeDes = null;
    target.tvNumJade = null;

    // Removing the listener drops the anonymous class's hold on the activity through target, so
    // the back button no longer keeps it reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
