/*
 * Copies view references from the welfare center layout into WelfareCenterActivity's fields and
 * routes clicks on four of those views to the activity's single onViewClicked method. Each lookup
 * by resource id under a root view is required, so a missing view, or one of the wrong class,
 * fails in the constructor with the quoted description naming the field. The four clickable views
 * are also kept in this object's own fields, because unbind needs them to remove the listeners
 * after it has nulled the activity's fields. The constructor must run after the layout exists, and
 * unbind may be called only once.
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

public class WelfareCenterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind reads it and then sets it to null, and a null value here is how a
   * repeated unbind is detected.
   */
  private WelfareCenterActivity target;

  /**
   * The raw view behind welfareBtnRewardToGift, held only so unbind can clear its click listener.
   * signInView, getCoinView and backView play the same role for their buttons.
   */
  private View rewardToGiftView;

  private View signInView;

  private View getCoinView;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  @UiThread
  public WelfareCenterActivity_ViewBinding(WelfareCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareCenterActivity_ViewBinding(final WelfareCenterActivity target, View source) {
    this.target = target;

    View view;
    target.welfareRvSignIn = Utils.findRequiredViewAsType(source, R.id.welfare_rv_sign_in, "field 'welfareRvSignIn'", RecyclerView.class);
    target.welfareTv7daysSignInDes = Utils.findRequiredViewAsType(source, R.id.welfare_tv_7days_sign_in_des, "field 'welfareTv7daysSignInDes'", TextView.class);
    // The view is fetched untyped first because the same object is both cast into the field and
    // stored for listener cleanup. The description names both the field and the method, so an
    // error points at both.
    view = Utils.findRequiredView(source, R.id.welfare_btn_reward_to_gift, "field 'welfareBtnRewardToGift' and method 'onViewClicked'");
    target.welfareBtnRewardToGift = Utils.castView(view, R.id.welfare_btn_reward_to_gift, "field 'welfareBtnRewardToGift'", TextView.class);
    rewardToGiftView = view;
    // Butter Knife's debouncing listener drops rapid repeated clicks, so a quick double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so onViewClicked has to
        // tell the buttons apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_btn_sign_in, "field 'welfareBtnSignIn' and method 'onViewClicked'");
    target.welfareBtnSignIn = Utils.castView(view, R.id.welfare_btn_sign_in, "field 'welfareBtnSignIn'", TextView.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.welfareTvLottery = Utils.findRequiredViewAsType(source, R.id.welfare_tv_lottery, "field 'welfareTvLottery'", TextView.class);
    target.welfareTvLotteryDes = Utils.findRequiredViewAsType(source, R.id.welfare_tv_lottery_des, "field 'welfareTvLotteryDes'", TextView.class);
    target.welfareTvTask = Utils.findRequiredViewAsType(source, R.id.welfare_tv_task, "field 'welfareTvTask'", TextView.class);
    target.welfareRvTask = Utils.findRequiredViewAsType(source, R.id.welfare_rv_task, "field 'welfareRvTask'", RecyclerView.class);
    target.welfareRlRefresh = Utils.findRequiredViewAsType(source, R.id.welfare_rl_refresh, "field 'welfareRlRefresh'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.welfare_btn_get_coin, "field 'mBtnGetCoin' and method 'onViewClicked'");
    target.mBtnGetCoin = Utils.castView(view, R.id.welfare_btn_get_coin, "field 'mBtnGetCoin'", TextView.class);
    getCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack' and method 'onViewClicked'");
    target.topToolbarIvBack = Utils.castView(view, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, lookups bind display-only views with no listener, so unbind only has to null
    // their fields.
    target.topToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_left, "field 'topToolbarTvLeft'", TextView.class);
    target.topToolbarTvCenter = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_center, "field 'topToolbarTvCenter'", TextView.class);
    target.topToolbarIvSearch = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch'", ImageView.class);
    target.topToolbarIvMore = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_more, "field 'topToolbarIvMore'", ImageView.class);
    target.topToolbarIvLike = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_like, "field 'topToolbarIvLike'", ImageView.class);
    target.topToolbarIvShare = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_share, "field 'topToolbarIvShare'", ImageView.class);
    // CircleImageView comes from the hdodenhof library, so the layout's iv_head view must be of
    // that class or the cast fails.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvNumJadeDes = Utils.findRequiredViewAsType(source, R.id.tv_num_jade_des, "field 'tvNumJadeDes'", TextView.class);
    target.tvNumJade = Utils.findRequiredViewAsType(source, R.id.tv_num_jade, "field 'tvNumJade'", TextView.class);
    target.mTvTaskDes = Utils.findRequiredViewAsType(source, R.id.welfare_tv_task_des, "field 'mTvTaskDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before anything else, so a second call
    // hits the exception instead of nulling the fields twice.
    WelfareCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to views from a layout that
    // is being torn down.
    target.welfareRvSignIn = null;
    target.welfareTv7daysSignInDes = null;
    target.welfareBtnRewardToGift = null;
    target.welfareBtnSignIn = null;
    target.welfareTvLottery = null;
    target.welfareTvLotteryDes = null;
    target.welfareTvTask = null;
    target.welfareRvTask = null;
    target.welfareRlRefresh = null;
    target.mBtnGetCoin = null;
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
    target.mTvTaskDes = null;

    // The anonymous listeners capture the activity through the final target parameter. Removing
    // them stops these views from keeping the activity reachable, and the view fields are then
    // nulled as well.
    rewardToGiftView.setOnClickListener(null);
    rewardToGiftView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    getCoinView.setOnClickListener(null);
    getCoinView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
