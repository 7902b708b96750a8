/*
 * Connects ChooseSexActivity's fields and click handling to views found by id. The two option rows
 * and the join button each get a DebouncingOnClickListener that forwards to onViewClicked, so one
 * method handles all three ids. Those three views are also kept in fields of this class so that
 * unbind can detach their listeners. Every lookup throws if an id is missing or the view has the
 * wrong type, and unbind throws if called twice.
 */
package com.eltavia.everyday.reader.ui.activity;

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

public class ChooseSexActivity_ViewBinding implements Unbinder {

    private ChooseSexActivity target;
    /**
     * Kept only so unbind can remove the click listeners from these views after the activity's own
     * fields are cleared.
     */
    private View maleView;
    private View femaleView;
    private View joinView;

    @UiThread
    public ChooseSexActivity_ViewBinding(ChooseSexActivity target) {
        // Searches the activity's whole window for each id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseSexActivity_ViewBinding(ChooseSexActivity target, View source) {
        this.target = target;

        target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
        target.ivMaleChecked = Utils.findRequiredViewAsType(source, R.id.iv_male_checked, "field 'ivMaleChecked'", ImageView.class);
        // Found as a plain View first because it is needed both for the typed field and for the
        // listener; castView then checks the type.
        View rlMaleView = Utils.findRequiredView(source, R.id.rl_male, "field 'rlMale' and method 'onViewClicked'");
        target.rlMale = Utils.castView(rlMaleView, R.id.rl_male, "field 'rlMale'", RelativeLayout.class);
        maleView = rlMaleView;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been dispatched, so a fast double tap reaches onViewClicked once.
        rlMaleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
        target.ivFamaleChecked = Utils.findRequiredViewAsType(source, R.id.iv_famale_checked, "field 'ivFamaleChecked'", ImageView.class);
        View rlFemaleView = Utils.findRequiredView(source, R.id.rl_female, "field 'rlFemale' and method 'onViewClicked'");
        target.rlFemale = Utils.castView(rlFemaleView, R.id.rl_female, "field 'rlFemale'", RelativeLayout.class);
        femaleView = rlFemaleView;
        rlFemaleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Join uses the same handler as the rows; onViewClicked tells them apart by view id.
        View btnJoinView = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
        target.btnJoin = Utils.castView(btnJoinView, R.id.btn_join, "field 'btnJoin'", Button.class);
        joinView = btnJoinView;
        btnJoinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseSexActivity target = this.target;
        // Second call fails here because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMale = null;
        target.ivMaleChecked = null;
        target.rlMale = null;
        target.tvFemale = null;
        target.ivFamaleChecked = null;
        target.rlFemale = null;
        target.btnJoin = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        maleView.setOnClickListener(null);
        maleView = null;
        femaleView.setOnClickListener(null);
        femaleView = null;
        joinView.setOnClickListener(null);
        joinView = null;
    }
}
