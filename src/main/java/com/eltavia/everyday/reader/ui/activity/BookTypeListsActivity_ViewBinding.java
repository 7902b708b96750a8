/*
 * Ties the activity's @BindView fields to views found by id and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup goes through
 * findRequiredViewAsType, which throws if the id is missing or the view has another type. unbind
 * sets every field to null and forgets the target, so a second call throws.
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

public class BookTypeListsActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private BookTypeListsActivity target;

    @UiThread
    public BookTypeListsActivity_ViewBinding(BookTypeListsActivity target) {
        // Searches the whole window, so every id must exist somewhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookTypeListsActivity_ViewBinding(BookTypeListsActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the exception message when the lookup fails.
        target.topToolbarIvBack = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack'", ImageView.class);
        target.topToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_left, "field 'topToolbarTvLeft'", TextView.class);
        target.topToolbarTvCenter = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_center, "field 'topToolbarTvCenter'", TextView.class);
        target.topToolbarIvSearch = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch'", ImageView.class);
        target.topToolbarIvMore = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_more, "field 'topToolbarIvMore'", ImageView.class);
        target.bookTypeListsRv = Utils.findRequiredViewAsType(source, R.id.book_type_lists_rv, "field 'bookTypeListsRv'", RecyclerView.class);
        target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.book_type_lists_rl_refresh, "field 'mRlRefresh'", RefreshLayout.class);
        target.mRvTag = Utils.findRequiredViewAsType(source, R.id.book_type_rv_tag, "field 'mRvTag'", RecyclerView.class);
        target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.book_type_rv_order, "field 'mRvOrder'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookTypeListsActivity target = this.target;
        // Guards against a double unbind: the first call sets target to null, so the second fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared so the activity holds no view references once unbound.
        target.topToolbarIvBack = null;
        target.topToolbarTvLeft = null;
        target.topToolbarTvCenter = null;
        target.topToolbarIvSearch = null;
        target.topToolbarIvMore = null;
        target.bookTypeListsRv = null;
        target.mRlRefresh = null;
        target.mRvTag = null;
        target.mRvOrder = null;
    }
}
