/*
 * Connects BookCommentsActivity's annotated fields to views in its layout, routes clicks on the
 * back button, comment box and send button to onViewClicked, and undoes all of it in unbind. Each
 * lookup throws when the id is missing or the view has the wrong type, so the constructor can only
 * run once the layout is set. The three clickable views are also kept in their own fields so
 * unbind can detach their listeners. The target field records whether the bindings are still live.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookCommentsActivity_ViewBinding implements Unbinder {
    private BookCommentsActivity target;

    private View viewTopToolbarIvBack;
    private View viewEtComments;
    private View viewBtnSend;

    @UiThread
    public BookCommentsActivity_ViewBinding(BookCommentsActivity target) {
        // With no root given, lookups search the whole window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookCommentsActivity_ViewBinding(final BookCommentsActivity target, View source) {
        this.target = target;

        View view;
        // The description text only appears in the exception thrown when the view is absent or
        // cannot be cast.
        view = Utils.findRequiredView(source, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack' and method 'onViewClicked'");
        target.topToolbarIvBack = Utils.castView(view, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack'", ImageView.class);
        viewTopToolbarIvBack = view;
        // The debouncing listener ignores a click that arrives right after another, so rapid taps
        // reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and cast in a single call.
        target.topToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_left, "field 'topToolbarTvLeft'", TextView.class);
        target.topToolbarTvCenter = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_center, "field 'topToolbarTvCenter'", TextView.class);
        target.topToolbarIvSearch = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch'", ImageView.class);
        target.topToolbarIvMore = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_more, "field 'topToolbarIvMore'", ImageView.class);
        target.topToolbarIvLike = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_like, "field 'topToolbarIvLike'", ImageView.class);
        target.topToolbarIvShare = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_share, "field 'topToolbarIvShare'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_comments_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.book_comments_RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.book_comments_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.et_comments, "field 'etComments' and method 'onViewClicked'");
        target.etComments = Utils.castView(view, R.id.et_comments, "field 'etComments'", EditText.class);
        viewEtComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookCommentsActivity target = this.target;
        // A second unbind fails at once instead of clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the bindings as released even if a later step throws.
        this.target = null;

        target.topToolbarIvBack = null;
        target.topToolbarTvLeft = null;
        target.topToolbarTvCenter = null;
        target.topToolbarIvSearch = null;
        target.topToolbarIvMore = null;
        target.topToolbarIvLike = null;
        target.topToolbarIvShare = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mSmartRefreshLayout = null;
        target.etComments = null;
        target.btnSend = null;
        target.llContent = null;

        // Each listener captures the activity, so detaching them stops the views from keeping it
        // reachable after unbind.
        viewTopToolbarIvBack.setOnClickListener(null);
        viewTopToolbarIvBack = null;
        viewEtComments.setOnClickListener(null);
        viewEtComments = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
    }
}
