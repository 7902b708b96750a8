/*
 * Binds the activity's views and back-button click for a ButterKnife-style binder. The constructor
 * looks up each view by id and stores it in the matching activity field; the required lookups fail
 * at once if a view is missing or has the wrong type. The back button's listener forwards clicks
 * to onViewClicked through a debouncing wrapper. unbind clears every field, detaches that
 * listener, and can run only once.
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

public class RechargeCentreActivity_ViewBinding implements Unbinder {
    private RechargeCentreActivity target;

    /**
     * Held so unbind can remove the click listener it set.
     */
    private View backButton;

    @UiThread
    public RechargeCentreActivity_ViewBinding(RechargeCentreActivity target) {
        // Binds against the window's decor view, so every id is searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeCentreActivity_ViewBinding(final RechargeCentreActivity target, View source) {
        this.target = target;

        View view;
        target.rechargeRvRuyu = Utils.findRequiredViewAsType(source, R.id.recharge_rv_ruyu, "field 'rechargeRvRuyu'", RecyclerView.class);
        target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.recharge_center_rl_refresh, "field 'mRlRefresh'", RefreshLayout.class);
        // One lookup serves both the field and the click binding, and the view is kept in
        // backButton for unbind.
        view = Utils.findRequiredView(source, R.id.top_toolbar_iv_back, "field 'topIvBack' and method 'onViewClicked'");
        target.topIvBack = Utils.castView(view, R.id.top_toolbar_iv_back, "field 'topIvBack'", ImageView.class);
        backButton = view;
        // The debouncing wrapper drops rapid repeat taps, so finish is not called several times in
        // a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.topTvLeft = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_left, "field 'topTvLeft'", TextView.class);
        target.topTvCenter = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_center, "field 'topTvCenter'", TextView.class);
        target.topIvSearch = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_search, "field 'topIvSearch'", ImageView.class);
        target.topIvMore = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_more, "field 'topIvMore'", ImageView.class);
        target.topIvLike = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_like, "field 'topIvLike'", ImageView.class);
        target.topIvShare = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_share, "field 'topIvShare'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvNumJadeDes = Utils.findRequiredViewAsType(source, R.id.tv_num_jade_des, "field 'tvNumJadeDes'", TextView.class);
        target.tvNumJade = Utils.findRequiredViewAsType(source, R.id.tv_num_jade, "field 'tvNumJade'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeCentreActivity target = this.target;
        // Clearing target first makes a second call throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rechargeRvRuyu = null;
        target.mRlRefresh = null;
        target.topIvBack = null;
        target.topTvLeft = null;
        target.topTvCenter = null;
        target.topIvSearch = null;
        target.topIvMore = null;
        target.topIvLike = null;
        target.topIvShare = null;
        target.ivHead = null;
        target.tvName = null;
        target.ivVip = null;
        target.tvNumJadeDes = null;
        target.tvNumJade = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
