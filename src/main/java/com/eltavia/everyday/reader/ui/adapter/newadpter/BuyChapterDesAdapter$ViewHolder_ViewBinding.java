/*
 * Connects a BuyChapterDesAdapter.ViewHolder to one purchase-option row (its name text, its
 * clickable RelativeLayout frame and its discount text) and later releases them.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class BuyChapterDesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BuyChapterDesAdapter.ViewHolder target;

    @UiThread
    public BuyChapterDesAdapter$ViewHolder_ViewBinding(BuyChapterDesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has another class, so item_buy_chapter_des must hold all three ids.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_buy_chapter_tv_name, "field 'mTvName'", TextView.class);
        target.mRlLayout = Utils.findRequiredViewAsType(source, R.id.item_buy_chapter_rl_layout, "field 'mRlLayout'", RelativeLayout.class);
        target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.item_buy_chapter_tv_discount, "field 'mTvDiscount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyChapterDesAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind throws instead of running twice.
        this.target = null;

        target.mTvName = null;
        target.mRlLayout = null;
        target.mTvDiscount = null;
    }
}
