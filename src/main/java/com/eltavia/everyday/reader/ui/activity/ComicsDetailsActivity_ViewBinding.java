/*
 * Binds ComicsDetailsActivity's annotated fields and click handler in the Butter Knife style. The
 * constructor finds each view under the given root, casts it to the field's type and assigns it.
 * For the five clickable views it also keeps a reference and sets a debouncing listener that
 * forwards to onViewClicked. unbind undoes this once: it nulls every bound field and removes the
 * five listeners, and a second call throws. After unbind the activity's view fields are null,
 * which is why its callbacks check refreshLayout first.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.view.View;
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
import com.eltavia.everyday.reader.widget.RefreshLayout;

public class ComicsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses null to detect a second call.
     */
    private ComicsDetailsActivity target;

    /**
     * The clickable views are kept, this one and the four below, only so unbind can remove their
     * listeners.
     */
    private View backView;

    private View likeView;

    private View shareView;

    private View addBookshelfView;

    private View readNowView;

    @UiThread
    public ComicsDetailsActivity_ViewBinding(ComicsDetailsActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComicsDetailsActivity_ViewBinding(final ComicsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack' and method 'onViewClicked'");
        target.topToolbarIvBack = Utils.castView(view, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack'", ImageView.class);
        backView = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding the view to
        // onViewClicked, whose switch tells the five views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // step.
        target.topToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_left, "field 'topToolbarTvLeft'", TextView.class);
        target.topToolbarTvCenter = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_center, "field 'topToolbarTvCenter'", TextView.class);
        target.topToolbarIvSearch = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch'", ImageView.class);
        target.topToolbarIvMore = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_more, "field 'topToolbarIvMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.top_toolbar_iv_like, "field 'topToolbarIvLike' and method 'onViewClicked'");
        target.topToolbarIvLike = Utils.castView(view, R.id.top_toolbar_iv_like, "field 'topToolbarIvLike'", ImageView.class);
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_toolbar_iv_share, "field 'topToolbarIvShare' and method 'onViewClicked'");
        target.topToolbarIvShare = Utils.castView(view, R.id.top_toolbar_iv_share, "field 'topToolbarIvShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.comics_details_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.comics_details_tv_author, "field 'mTvAuthor'", TextView.class);
        target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.comics_details_tv_label, "field 'mTvLabel'", TextView.class);
        target.mLlCover = Utils.findRequiredViewAsType(source, R.id.comics_details_ll_cover, "field 'mLlCover'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comics_details_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.comics_detail_btn_add_bookshelf, "field 'mBtnAddBookshelf' and method 'onViewClicked'");
        target.mBtnAddBookshelf = Utils.castView(view, R.id.comics_detail_btn_add_bookshelf, "field 'mBtnAddBookshelf'", TextView.class);
        addBookshelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.comics_detail_btn_read_now, "field 'mBtnReadNow' and method 'onViewClicked'");
        target.mBtnReadNow = Utils.castView(view, R.id.comics_detail_btn_read_now, "field 'mBtnReadNow'", TextView.class);
        readNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.comics_detail_ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        target.mTvInfor = Utils.findRequiredViewAsType(source, R.id.comics_details_tv_infor, "field 'mTvInfor'", TextView.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.comics_details_iv_cover, "field 'mIvCover'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComicsDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so even a later failure in this method leaves the binder
        // marked as cleared.
        this.target = null;

        target.topToolbarIvBack = null;
        target.topToolbarTvLeft = null;
        target.topToolbarTvCenter = null;
        target.topToolbarIvSearch = null;
        target.topToolbarIvMore = null;
        target.topToolbarIvLike = null;
        target.topToolbarIvShare = null;
        target.mTvTitle = null;
        target.mTvAuthor = null;
        target.mTvLabel = null;
        target.mLlCover = null;
        target.mRecyclerView = null;
        target.mBtnAddBookshelf = null;
        target.mBtnReadNow = null;
        target.mLlBottom = null;
        target.refreshLayout = null;
        target.mTvInfor = null;
        target.mIvCover = null;

        // Each anonymous listener holds the activity, so removing them stops the views from
        // keeping it reachable.
        backView.setOnClickListener(null);
        backView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        addBookshelfView.setOnClickListener(null);
        addBookshelfView = null;
        readNowView.setOnClickListener(null);
        readNowView = null;
    }
}
