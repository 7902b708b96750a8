/*
 * Binds a MineFragment to the views of its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's fields. It sends taps on three views to the
 * fragment's onViewClicked through debouncing listeners. Those three views are also kept in this
 * object so that unbind can detach their listeners. Only the first unbind call works: it nulls the
 * fragment's view fields and the listener references, and any later call throws
 * IllegalStateException.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.HeadTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的
 */

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, where null becomes the marker that the
   * bindings are already cleared.
   */
  private MineFragment target;

  /**
   * Same view as the fragment's mRlVipRead, kept here so unbind can remove the click listener even
   * after the fragment field is nulled.
   */
  private View viewVipRead;

  private View viewFacebookLogin;

  /**
   * The login view bound below has no fragment field, so this reference is the only handle unbind
   * has on it.
   */
  private View viewWeixinLogin;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source or the view has another type, and the
    // quoted description names the field in the message.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.fragment_mine_iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tv_name, "field 'mTvName'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.fragment_mine_iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvNumJade = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tv_num_jade, "field 'mTvNumJade'", TextView.class);
    target.mTvNumJadeDes = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tv_num_jade_des, "field 'mTvNumJadeDes'", TextView.class);
    target.mIvPlatinumVip = Utils.findRequiredViewAsType(source, R.id.fragment_mine_iv_platinum_vip, "field 'mIvPlatinumVip'", ImageView.class);
    target.mTvPlatinumVip = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tv_platinum_vip, "field 'mTvPlatinumVip'", TextView.class);
    target.mTvSubVipdes = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tv_sub_vipdes, "field 'mTvSubVipdes'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field,
    // remembered locally and then given its listener.
    view = Utils.findRequiredView(source, R.id.fragment_mine_rl_vip_read, "field 'mRlVipRead' and method 'onViewClicked'");
    target.mRlVipRead = Utils.castView(view, R.id.fragment_mine_rl_vip_read, "field 'mRlVipRead'", RelativeLayout.class);
    viewVipRead = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHtvRecharge = Utils.findRequiredViewAsType(source, R.id.fragment_mine_htv_recharge, "field 'mHtvRecharge'", HeadTitleView.class);
    target.mHtvWelfareCenter = Utils.findRequiredViewAsType(source, R.id.fragment_mine_htv_welfare_center, "field 'mHtvWelfareCenter'", HeadTitleView.class);
    target.mHtvReadedBooks = Utils.findRequiredViewAsType(source, R.id.fragment_mine_htv_readed_books, "field 'mHtvReadedBooks'", HeadTitleView.class);
    target.mHtvFeedback = Utils.findRequiredViewAsType(source, R.id.fragment_mine_htv_feedback, "field 'mHtvFeedback'", HeadTitleView.class);
    target.mHtvCommunity = Utils.findRequiredViewAsType(source, R.id.fragment_mine_htv_community, "field 'mHtvCommunity'", HeadTitleView.class);
    view = Utils.findRequiredView(source, R.id.fragment_mine_btn_facebook_login, "field 'mBtnFacebookLogin' and method 'onViewClicked'");
    target.mBtnFacebookLogin = Utils.castView(view, R.id.fragment_mine_btn_facebook_login, "field 'mBtnFacebookLogin'", Button.class);
    viewFacebookLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for clicks, so there is no cast and no field assignment, unlike the two clickable
    // views above.
    view = Utils.findRequiredView(source, R.id.fragment_mine_btn_weixin_login, "method 'onViewClicked'");
    viewWeixinLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mIvVip = null;
    target.mTvNumJade = null;
    target.mTvNumJadeDes = null;
    target.mIvPlatinumVip = null;
    target.mTvPlatinumVip = null;
    target.mTvSubVipdes = null;
    target.mRlVipRead = null;
    target.mHtvRecharge = null;
    target.mHtvWelfareCenter = null;
    target.mHtvReadedBooks = null;
    target.mHtvFeedback = null;
    target.mHtvCommunity = null;
    target.mBtnFacebookLogin = null;

    // The anonymous listeners capture the final target, so detaching them stops these views from
    // keeping the fragment reachable.
    viewVipRead.setOnClickListener(null);
    viewVipRead = null;
    viewFacebookLogin.setOnClickListener(null);
    viewFacebookLogin = null;
    viewWeixinLogin.setOnClickListener(null);
    viewWeixinLogin = null;
  }
}
