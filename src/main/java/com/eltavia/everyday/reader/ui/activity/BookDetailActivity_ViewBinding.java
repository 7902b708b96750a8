/*
 * Connects BookDetailActivity to its layout. The constructor looks up each required view by
 * resource id, casts it to the declared widget type and stores it in the activity's fields. For
 * ten clickable views it also attaches a debouncing listener that forwards each click to the
 * activity's single onViewClicked handler, and it keeps those ten views in its own fields. unbind
 * reverses this: it may run once, nulls every activity field the constructor set, then removes the
 * listeners, so the activity no longer holds its views and the views no longer reach the activity.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.facebook.ads.NativeAdLayout;
import com.eltavia.everyday.reader.widget.FullRecyleView;
import com.eltavia.everyday.reader.widget.OvalImageView;
import com.eltavia.everyday.reader.widget.RefreshLayout;

public class BookDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is null after unbind, which is how a second unbind
     * call is detected.
     */
    private BookDetailActivity target;

    /**
     * Views that got a click listener are held here rather than read back from the activity,
     * because unbind nulls the activity's fields before it removes the listeners.
     */
    private View btnNewsView;

    private View btnTablesView;

    private View btnSameTypeChangeView;

    private View btnAuthorRelatedChangeView;

    private View btnAddBookshelfView;

    private View btnReadNowView;

    private View btnWriteCommentView;

    private View tvSeeMoreView;

    private View ivLikeView;

    private View ivShareView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs; otherwise the required lookups find nothing and throw.
     */
    @UiThread
    public BookDetailActivity_ViewBinding(BookDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view: looked up untyped once, cast into the
        // activity field, saved in the matching listener field, then given its listener.
        View view;
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.book_detail_iv_cover, "field 'mIvCover'", OvalImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_author, "field 'mTvAuthor'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_type, "field 'mTvType'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_word_count, "field 'mTvWordCount'", TextView.class);
        target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_brief, "field 'mTvBrief'", TextView.class);
        target.mTvNewsDes = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_news_des, "field 'mTvNewsDes'", TextView.class);
        target.mTvNewsChapter = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_news_chapter, "field 'mTvNewsChapter'", TextView.class);
        target.mTvBookStatus = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_book_status, "field 'mTvBookStatus'", TextView.class);
        target.mIvNewsRightArrow = Utils.findRequiredViewAsType(source, R.id.book_detail_iv_news_right_arrow, "field 'mIvNewsRightArrow'", ImageView.class);
        target.mIvNews = Utils.findRequiredViewAsType(source, R.id.book_detail_iv_news, "field 'mIvNews'", ImageView.class);
        // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the
        // untyped View so the listener goes on the same object that is stored in the field.
        view = Utils.findRequiredView(source, R.id.book_detail_btn_news, "field 'mBtnNews' and method 'onViewClicked'");
        target.mBtnNews = Utils.castView(view, R.id.book_detail_btn_news, "field 'mBtnNews'", RelativeLayout.class);
        btnNewsView = view;
        // DebouncingOnClickListener ignores clicks that follow an accepted one too quickly, so a
        // rapid double tap calls onViewClicked once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All ten clickable views route to this one handler, which receives the clicked
                // view and so can tell the sources apart by id.
                target.onViewClicked(clickedView);
            }
        });
        target.mTvTablesDes = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_tables_des, "field 'mTvTablesDes'", TextView.class);
        target.mTvTotalsChapters = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_totals_chapters, "field 'mTvTotalsChapters'", TextView.class);
        target.mIvTablesRightArrow = Utils.findRequiredViewAsType(source, R.id.book_detail_iv_tables_right_arrow, "field 'mIvTablesRightArrow'", ImageView.class);
        target.mIvTables = Utils.findRequiredViewAsType(source, R.id.book_detail_iv_tables, "field 'mIvTables'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.book_detail_btn_tables, "field 'mBtnTables' and method 'onViewClicked'");
        target.mBtnTables = Utils.castView(view, R.id.book_detail_btn_tables, "field 'mBtnTables'", RelativeLayout.class);
        btnTablesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The view at this id is cast to ImageView, so the layout must hold an ImageView or a
        // subclass here. The author-related and comment tip views are bound the same way.
        target.mLlSameTypeTip = Utils.findRequiredViewAsType(source, R.id.book_detail_ll_same_type_tip, "field 'mLlSameTypeTip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.book_detail_btn_same_type_change, "field 'mBtnSameTypeChange' and method 'onViewClicked'");
        target.mBtnSameTypeChange = Utils.castView(view, R.id.book_detail_btn_same_type_change, "field 'mBtnSameTypeChange'", TextView.class);
        btnSameTypeChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The layout must declare FullRecyleView, or a subclass, at this id for the cast to
        // succeed; the author-related and comment lists have the same rule.
        target.mRvSameType = Utils.findRequiredViewAsType(source, R.id.book_detail_rv_same_type, "field 'mRvSameType'", FullRecyleView.class);
        target.mLlSameType = Utils.findRequiredViewAsType(source, R.id.book_detail_ll_same_type, "field 'mLlSameType'", LinearLayout.class);
        target.mLlAuthorRelatedTip = Utils.findRequiredViewAsType(source, R.id.book_detail_ll_author_related_tip, "field 'mLlAuthorRelatedTip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.book_detail_btn_author_related_change, "field 'mBtnAuthorRelatedChange' and method 'onViewClicked'");
        target.mBtnAuthorRelatedChange = Utils.castView(view, R.id.book_detail_btn_author_related_change, "field 'mBtnAuthorRelatedChange'", TextView.class);
        btnAuthorRelatedChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRvAuthorRelated = Utils.findRequiredViewAsType(source, R.id.book_detail_rv_author_related, "field 'mRvAuthorRelated'", FullRecyleView.class);
        target.mLlAuthorRelated = Utils.findRequiredViewAsType(source, R.id.book_detail_ll_author_related, "field 'mLlAuthorRelated'", LinearLayout.class);
        // This id has no book_detail_ prefix, and neither do the top_toolbar_, tv_label_ and ad
        // ids below. findViewById returns the first match anywhere in source's hierarchy, so the
        // id must be unique there.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.book_detail_btn_add_bookshelf, "field 'mBtnAddBookshelf' and method 'onViewClicked'");
        target.mBtnAddBookshelf = Utils.castView(view, R.id.book_detail_btn_add_bookshelf, "field 'mBtnAddBookshelf'", TextView.class);
        btnAddBookshelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_detail_btn_read_now, "field 'mBtnReadNow' and method 'onViewClicked'");
        target.mBtnReadNow = Utils.castView(view, R.id.book_detail_btn_read_now, "field 'mBtnReadNow'", TextView.class);
        btnReadNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.book_detail_ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mLlCommentTip = Utils.findRequiredViewAsType(source, R.id.book_detail_ll_comment_tip, "field 'mLlCommentTip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.book_detail_btn_write_comment, "field 'mBtnWriteComment' and method 'onViewClicked'");
        target.mBtnWriteComment = Utils.castView(view, R.id.book_detail_btn_write_comment, "field 'mBtnWriteComment'", TextView.class);
        btnWriteCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRvComments = Utils.findRequiredViewAsType(source, R.id.book_detail_rv_comments, "field 'mRvComments'", FullRecyleView.class);
        view = Utils.findRequiredView(source, R.id.book_detail_tv_see_more, "field 'mTvSeeMore' and method 'onViewClicked'");
        target.mTvSeeMore = Utils.castView(view, R.id.book_detail_tv_see_more, "field 'mTvSeeMore'", TextView.class);
        tvSeeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlComments = Utils.findRequiredViewAsType(source, R.id.book_detail_ll_comments, "field 'mLlComments'", LinearLayout.class);
        target.mTvCommentTip = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_comment_tip, "field 'mTvCommentTip'", TextView.class);
        // Like and share are the only toolbar icons with click forwarding here. Back, search and
        // more are bound as plain fields, so this binding alone gives them no click behavior.
        view = Utils.findRequiredView(source, R.id.top_toolbar_iv_like, "field 'topToolbarIvLike' and method 'onViewClicked'");
        target.topToolbarIvLike = Utils.castView(view, R.id.top_toolbar_iv_like, "field 'topToolbarIvLike'", ImageView.class);
        ivLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_toolbar_iv_share, "field 'topToolbarIvShare' and method 'onViewClicked'");
        target.topToolbarIvShare = Utils.castView(view, R.id.top_toolbar_iv_share, "field 'topToolbarIvShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
        target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
        target.topToolbarIvBack = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_back, "field 'topToolbarIvBack'", ImageView.class);
        target.topToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_left, "field 'topToolbarTvLeft'", TextView.class);
        target.topToolbarTvCenter = Utils.findRequiredViewAsType(source, R.id.top_toolbar_tv_center, "field 'topToolbarTvCenter'", TextView.class);
        target.topToolbarIvSearch = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_search, "field 'topToolbarIvSearch'", ImageView.class);
        target.topToolbarIvMore = Utils.findRequiredViewAsType(source, R.id.top_toolbar_iv_more, "field 'topToolbarIvMore'", ImageView.class);
        // Each ad holder is required. The layout must therefore contain the plain RelativeLayout,
        // the Facebook ads NativeAdLayout and the FrameLayout holder, or binding throws.
        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", RelativeLayout.class);
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_native_ad_container, "field 'mAdContainer'", NativeAdLayout.class);
        target.mAdmobAdContainer = Utils.findRequiredViewAsType(source, R.id.admob_native_ad_container, "field 'mAdmobAdContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookDetailActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding itself drops its reference to the activity, and
        // any later call sees the cleared state.
        this.target = null;

        // Nulls each field the constructor assigned, in the same order. Activity code that touches
        // these fields after unbind will see null.
        target.mIvCover = null;
        target.mTvTitle = null;
        target.mTvAuthor = null;
        target.mTvType = null;
        target.mTvStatus = null;
        target.mTvWordCount = null;
        target.mTvBrief = null;
        target.mTvNewsDes = null;
        target.mTvNewsChapter = null;
        target.mTvBookStatus = null;
        target.mIvNewsRightArrow = null;
        target.mIvNews = null;
        target.mBtnNews = null;
        target.mTvTablesDes = null;
        target.mTvTotalsChapters = null;
        target.mIvTablesRightArrow = null;
        target.mIvTables = null;
        target.mBtnTables = null;
        target.mLlSameTypeTip = null;
        target.mBtnSameTypeChange = null;
        target.mRvSameType = null;
        target.mLlSameType = null;
        target.mLlAuthorRelatedTip = null;
        target.mBtnAuthorRelatedChange = null;
        target.mRvAuthorRelated = null;
        target.mLlAuthorRelated = null;
        target.mRefreshLayout = null;
        target.mBtnAddBookshelf = null;
        target.mBtnReadNow = null;
        target.mLlBottom = null;
        target.mLlCommentTip = null;
        target.mBtnWriteComment = null;
        target.mRvComments = null;
        target.mTvSeeMore = null;
        target.mLlComments = null;
        target.mTvCommentTip = null;
        target.topToolbarIvLike = null;
        target.topToolbarIvShare = null;
        target.tvLabel1 = null;
        target.tvLabel2 = null;
        target.topToolbarIvBack = null;
        target.topToolbarTvLeft = null;
        target.topToolbarTvCenter = null;
        target.topToolbarIvSearch = null;
        target.topToolbarIvMore = null;
        target.mAdLayout = null;
        target.mAdContainer = null;
        target.mAdmobAdContainer = null;

        // The anonymous listeners capture the final target parameter. Removing them stops the
        // saved views from keeping the activity reachable after unbind, and each saved field is
        // then nulled.
        btnNewsView.setOnClickListener(null);
        btnNewsView = null;
        btnTablesView.setOnClickListener(null);
        btnTablesView = null;
        btnSameTypeChangeView.setOnClickListener(null);
        btnSameTypeChangeView = null;
        btnAuthorRelatedChangeView.setOnClickListener(null);
        btnAuthorRelatedChangeView = null;
        btnAddBookshelfView.setOnClickListener(null);
        btnAddBookshelfView = null;
        btnReadNowView.setOnClickListener(null);
        btnReadNowView = null;
        btnWriteCommentView.setOnClickListener(null);
        btnWriteCommentView = null;
        tvSeeMoreView.setOnClickListener(null);
        tvSeeMoreView = null;
        ivLikeView.setOnClickListener(null);
        ivLikeView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
