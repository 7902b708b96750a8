/*
 * Binds BookShopMaleFragment's views from an inflated layout and wires their clicks, then releases
 * all of it on unbind. The constructor looks up each view in source by resource id, casts it to
 * the widget type of the matching field and writes it directly into the fragment's fields.
 * Thirteen of those views also get a debounced click listener that forwards to the fragment's
 * single onViewClicked method. Those same thirteen views are kept in this object's own fields so
 * unbind can detach their listeners. The binding is built on the UI thread once the layout exists,
 * and unbind may run only once; after that every bound field is null.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the fragment and its clickable views from construction until unbind, so one instance binds
 * one fragment to one view hierarchy for one lifetime.
 */
public class BookShopMaleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. unbind also uses it as its "already unbound"
   * check, so it must not be cleared anywhere else.
   */
  private BookShopMaleFragment target;

  /**
   * This field and the twelve View fields below it each keep a view that received a click
   * listener. Without them, unbind would have no reference through which to remove the listeners
   * after the fragment's own fields are nulled.
   */
  private View categoryView;

  private View rankView;

  private View completeView;

  private View newBookView;

  private View freeView;

  private View hot24ChangeView;

  private View bookwormChangeView;

  private View areWatchingChangeView;

  private View freeBookListChangeView;

  private View weekHotChangeView;

  private View recommendYouChangeView;

  private View editorRecommendsChangeView;

  private View backToTopView;

  /**
   * Every lookup searches source, the root of the inflated layout. A missing id or a view of the
   * wrong class makes the butterknife Utils calls throw an IllegalStateException at once, using
   * the quoted description string as the message, so the fragment never sees a half-bound state.
   * Changing a layout id or widget class therefore means changing the matching line here.
   */
  @UiThread
  public BookShopMaleFragment_ViewBinding(final BookShopMaleFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view. It holds the raw View between the lookup and
    // the cast so the same reference can also be stored and given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the type cast in one step. It is used for views
    // that only need a field and no click handler.
    target.mShopBanner = Utils.findRequiredViewAsType(source, R.id.book_shop_male_banner, "field 'mShopBanner'", Banner.class);
    // The description names both the field and onViewClicked, so a failure message shows that a
    // click binding depends on this id as well.
    view = Utils.findRequiredView(source, R.id.book_shop_male_ll_category, "field 'mShopLlCategory' and method 'onViewClicked'");
    // castView checks the view already found against LinearLayout. A layout that declares another
    // class for this id fails here rather than later at the field's use site.
    target.mShopLlCategory = Utils.castView(view, R.id.book_shop_male_ll_category, "field 'mShopLlCategory'", LinearLayout.class);
    // This stored copy is the only way unbind can reach this view's listener, because the
    // fragment's own field is nulled first.
    categoryView = view;
    // butterknife's DebouncingOnClickListener blocks every debounced click until the next
    // main-thread frame after one fires. A rapid double tap, or taps on two of these views in the
    // same frame, produce one onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class routes to this same method, so the fragment has to
        // tell them apart by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shop_male_ll_rank, "field 'mShopLlRank' and method 'onViewClicked'");
    target.mShopLlRank = Utils.castView(view, R.id.book_shop_male_ll_rank, "field 'mShopLlRank'", LinearLayout.class);
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shop_male_ll_complete, "field 'mShopLlComplete' and method 'onViewClicked'");
    target.mShopLlComplete = Utils.castView(view, R.id.book_shop_male_ll_complete, "field 'mShopLlComplete'", LinearLayout.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shop_male_ll_newbook, "field 'mShopLlNewbook' and method 'onViewClicked'");
    target.mShopLlNewbook = Utils.castView(view, R.id.book_shop_male_ll_newbook, "field 'mShopLlNewbook'", LinearLayout.class);
    newBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shop_male_ll_free, "field 'mShopLlFree' and method 'onViewClicked'");
    target.mShopLlFree = Utils.castView(view, R.id.book_shop_male_ll_free, "field 'mShopLlFree'", LinearLayout.class);
    freeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each book section is bound as a group of four: a tip ImageView, a "change" TextView, a
    // RecyclerView for its books and a LinearLayout container. None of these get click listeners;
    // clicks for a section come from its separate change container bound further down.
    target.mShopIv24hotHomeTip = Utils.findRequiredViewAsType(source, R.id.book_shop_male_iv_24hot_home_tip, "field 'mShopIv24hotHomeTip'", ImageView.class);
    target.mShopTv24hotChange = Utils.findRequiredViewAsType(source, R.id.book_shop_male_tv_24hot_change, "field 'mShopTv24hotChange'", TextView.class);
    target.mShopRv24hot = Utils.findRequiredViewAsType(source, R.id.book_shop_male_rv_24hot, "field 'mShopRv24hot'", RecyclerView.class);
    target.mShopLl24hot = Utils.findRequiredViewAsType(source, R.id.book_shop_male_ll_24hot, "field 'mShopLl24hot'", LinearLayout.class);
    target.mShopIvBookwormHomeTip = Utils.findRequiredViewAsType(source, R.id.book_shop_male_iv_bookworm_home_tip, "field 'mShopIvBookwormHomeTip'", ImageView.class);
    target.mShopTvBookwormChange = Utils.findRequiredViewAsType(source, R.id.book_shop_male_tv_bookworm_change, "field 'mShopTvBookwormChange'", TextView.class);
    target.mShopRvBookworm = Utils.findRequiredViewAsType(source, R.id.book_shop_male_rv_bookworm, "field 'mShopRvBookworm'", RecyclerView.class);
    target.mShopLlBookworm = Utils.findRequiredViewAsType(source, R.id.book_shop_male_ll_bookworm, "field 'mShopLlBookworm'", LinearLayout.class);
    target.mShopIvAreWatchingHomeTip = Utils.findRequiredViewAsType(source, R.id.book_shop_male_iv_are_watching_home_tip, "field 'mShopIvAreWatchingHomeTip'", ImageView.class);
    target.mShopTvAreWatchingChange = Utils.findRequiredViewAsType(source, R.id.book_shop_male_tv_are_watching_change, "field 'mShopTvAreWatchingChange'", TextView.class);
    target.mShopRvAreWatching = Utils.findRequiredViewAsType(source, R.id.book_shop_male_rv_are_watching, "field 'mShopRvAreWatching'", RecyclerView.class);
    target.mShopLlAreWatching = Utils.findRequiredViewAsType(source, R.id.book_shop_male_ll_are_watching, "field 'mShopLlAreWatching'", LinearLayout.class);
    target.mShopIvFreeBookListHomeTip = Utils.findRequiredViewAsType(source, R.id.book_shop_male_iv_free_book_list_home_tip, "field 'mShopIvFreeBookListHomeTip'", ImageView.class);
    target.mShopTvFreeBookListChange = Utils.findRequiredViewAsType(source, R.id.book_shop_male_tv_free_book_list_change, "field 'mShopTvFreeBookListChange'", TextView.class);
    target.mShopRvFreeBookList = Utils.findRequiredViewAsType(source, R.id.book_shop_male_rv_free_book_list, "field 'mShopRvFreeBookList'", RecyclerView.class);
    target.mShopLlFreeBookList = Utils.findRequiredViewAsType(source, R.id.book_shop_male_ll_free_book_list, "field 'mShopLlFreeBookList'", LinearLayout.class);
    target.mShopIvWeekHotHomeTip = Utils.findRequiredViewAsType(source, R.id.book_shop_male_iv_week_hot_home_tip, "field 'mShopIvWeekHotHomeTip'", ImageView.class);
    target.mShopTvWeekHotChange = Utils.findRequiredViewAsType(source, R.id.book_shop_male_tv_week_hot_change, "field 'mShopTvWeekHotChange'", TextView.class);
    target.mShopRvWeekHot = Utils.findRequiredViewAsType(source, R.id.book_shop_male_rv_week_hot, "field 'mShopRvWeekHot'", RecyclerView.class);
    target.mShopLlWeekHot = Utils.findRequiredViewAsType(source, R.id.book_shop_male_ll_week_hot, "field 'mShopLlWeekHot'", LinearLayout.class);
    target.mShopIvRecommendYouHomeTip = Utils.findRequiredViewAsType(source, R.id.book_shop_male_iv_recommend_you_home_tip, "field 'mShopIvRecommendYouHomeTip'", ImageView.class);
    target.mShopTvRecommendYouChange = Utils.findRequiredViewAsType(source, R.id.book_shop_male_tv_recommend_you_change, "field 'mShopTvRecommendYouChange'", TextView.class);
    target.mShopRvRecommendYou = Utils.findRequiredViewAsType(source, R.id.book_shop_male_rv_recommend_you, "field 'mShopRvRecommendYou'", RecyclerView.class);
    target.mShopLlRecommendYou = Utils.findRequiredViewAsType(source, R.id.book_shop_male_ll_recommend_you, "field 'mShopLlRecommendYou'", LinearLayout.class);
    // RefreshLayout here is the app's own widget class. The SmartRefreshLayout library view is
    // bound separately under its own id.
    target.mShopRlRefresh = Utils.findRequiredViewAsType(source, R.id.book_shop_male_rl_refresh, "field 'mShopRlRefresh'", RefreshLayout.class);
    // Six "change" containers, one per section, follow in the same section order as above. Each is
    // registered with the same onViewClicked handler and saved for unbind.
    view = Utils.findRequiredView(source, R.id.book_shop_male_ll_24hot_change, "field 'bookShopMaleLl24hotChange' and method 'onViewClicked'");
    target.bookShopMaleLl24hotChange = Utils.castView(view, R.id.book_shop_male_ll_24hot_change, "field 'bookShopMaleLl24hotChange'", LinearLayout.class);
    hot24ChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shop_male_ll_bookworm_change, "field 'bookShopMaleLlBookwormChange' and method 'onViewClicked'");
    target.bookShopMaleLlBookwormChange = Utils.castView(view, R.id.book_shop_male_ll_bookworm_change, "field 'bookShopMaleLlBookwormChange'", LinearLayout.class);
    bookwormChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shop_male_ll_are_watching_change, "field 'bookShopMaleLlAreWatchingChange' and method 'onViewClicked'");
    target.bookShopMaleLlAreWatchingChange = Utils.castView(view, R.id.book_shop_male_ll_are_watching_change, "field 'bookShopMaleLlAreWatchingChange'", LinearLayout.class);
    areWatchingChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shop_male_ll_free_book_list_change, "field 'bookShopMaleLlFreeBookListChange' and method 'onViewClicked'");
    target.bookShopMaleLlFreeBookListChange = Utils.castView(view, R.id.book_shop_male_ll_free_book_list_change, "field 'bookShopMaleLlFreeBookListChange'", LinearLayout.class);
    freeBookListChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shop_male_ll_week_hot_change, "field 'bookShopMaleLlWeekHotChange' and method 'onViewClicked'");
    target.bookShopMaleLlWeekHotChange = Utils.castView(view, R.id.book_shop_male_ll_week_hot_change, "field 'bookShopMaleLlWeekHotChange'", LinearLayout.class);
    weekHotChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_shop_male_ll_recommend_you_change, "field 'bookShopMaleLlRecommendYouChange' and method 'onViewClicked'");
    target.bookShopMaleLlRecommendYouChange = Utils.castView(view, R.id.book_shop_male_ll_recommend_you_change, "field 'bookShopMaleLlRecommendYouChange'", LinearLayout.class);
    recommendYouChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The editor-recommends section is bound with its clickable change container between its text
    // and its list. Its fields also use an mShopMale prefix, unlike the other sections.
    target.mShopMaleIvEditorRecommendsHomeTip = Utils.findRequiredViewAsType(source, R.id.book_shop_male_iv_editor_recommends_home_tip, "field 'mShopMaleIvEditorRecommendsHomeTip'", ImageView.class);
    target.mShopMaleTvEditorRecommendsChange = Utils.findRequiredViewAsType(source, R.id.book_shop_male_tv_editor_recommends_change, "field 'mShopMaleTvEditorRecommendsChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_shop_male_ll_editor_recommends_change, "field 'mShopMaleLlEditorRecommendsChange' and method 'onViewClicked'");
    target.mShopMaleLlEditorRecommendsChange = Utils.castView(view, R.id.book_shop_male_ll_editor_recommends_change, "field 'mShopMaleLlEditorRecommendsChange'", LinearLayout.class);
    editorRecommendsChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShopRvEditorRecommends = Utils.findRequiredViewAsType(source, R.id.book_shop_male_rv_editor_recommends, "field 'mShopRvEditorRecommends'", RecyclerView.class);
    target.mShopLlEditorRecommends = Utils.findRequiredViewAsType(source, R.id.book_shop_male_ll_editor_recommends, "field 'mShopLlEditorRecommends'", LinearLayout.class);
    // The id is named SmartRefreshLayout as it stands in the resources, so renaming it in the
    // layout must be mirrored here.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvRecommendYouDes = Utils.findRequiredViewAsType(source, R.id.book_shop_male_tv_recommend_you_des, "field 'mTvRecommendYouDes'", TextView.class);
    // The back-to-top image is the only clickable ImageView. It is still cast with castView so a
    // mismatched widget class fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackToTop' and method 'onViewClicked'");
    target.ivBackToTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackToTop'", ImageView.class);
    backToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container is bound last. Nothing in the constructor depends on this order, since
    // each lookup is independent.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  /**
   * Clears the target first, then nulls every fragment field, then detaches and drops each click
   * listener. This releases the views and breaks the path from those views back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookShopMaleFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that an exception partway through still leaves the
    // binding marked as used.
    this.target = null;

    // Nulling releases the fragment's references to views that are being discarded. Any fragment
    // code that runs after unbind and touches these fields will get null.
    target.mShopBanner = null;
    target.mShopLlCategory = null;
    target.mShopLlRank = null;
    target.mShopLlComplete = null;
    target.mShopLlNewbook = null;
    target.mShopLlFree = null;
    target.mShopIv24hotHomeTip = null;
    target.mShopTv24hotChange = null;
    target.mShopRv24hot = null;
    target.mShopLl24hot = null;
    target.mShopIvBookwormHomeTip = null;
    target.mShopTvBookwormChange = null;
    target.mShopRvBookworm = null;
    target.mShopLlBookworm = null;
    target.mShopIvAreWatchingHomeTip = null;
    target.mShopTvAreWatchingChange = null;
    target.mShopRvAreWatching = null;
    target.mShopLlAreWatching = null;
    target.mShopIvFreeBookListHomeTip = null;
    target.mShopTvFreeBookListChange = null;
    target.mShopRvFreeBookList = null;
    target.mShopLlFreeBookList = null;
    target.mShopIvWeekHotHomeTip = null;
    target.mShopTvWeekHotChange = null;
    target.mShopRvWeekHot = null;
    target.mShopLlWeekHot = null;
    target.mShopIvRecommendYouHomeTip = null;
    target.mShopTvRecommendYouChange = null;
    target.mShopRvRecommendYou = null;
    target.mShopLlRecommendYou = null;
    target.mShopRlRefresh = null;
    target.bookShopMaleLl24hotChange = null;
    target.bookShopMaleLlBookwormChange = null;
    target.bookShopMaleLlAreWatchingChange = null;
    target.bookShopMaleLlFreeBookListChange = null;
    target.bookShopMaleLlWeekHotChange = null;
    target.bookShopMaleLlRecommendYouChange = null;
    target.mShopMaleIvEditorRecommendsHomeTip = null;
    target.mShopMaleTvEditorRecommendsChange = null;
    target.mShopMaleLlEditorRecommendsChange = null;
    target.mShopRvEditorRecommends = null;
    target.mShopLlEditorRecommends = null;
    target.mSmartRefreshLayout = null;
    target.mTvRecommendYouDes = null;
    target.ivBackToTop = null;
    target.mNestedScrollView = null;

    // Each anonymous listener captures target, so a view kept alive elsewhere would otherwise keep
    // the fragment alive too. Clearing the listener and then the stored view removes both
    // references; the fields must still be non-null here, which holds because only this method
    // clears them.
    categoryView.setOnClickListener(null);
    categoryView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    newBookView.setOnClickListener(null);
    newBookView = null;
    freeView.setOnClickListener(null);
    freeView = null;
    hot24ChangeView.setOnClickListener(null);
    hot24ChangeView = null;
    bookwormChangeView.setOnClickListener(null);
    bookwormChangeView = null;
    areWatchingChangeView.setOnClickListener(null);
    areWatchingChangeView = null;
    freeBookListChangeView.setOnClickListener(null);
    freeBookListChangeView = null;
    weekHotChangeView.setOnClickListener(null);
    weekHotChangeView = null;
    recommendYouChangeView.setOnClickListener(null);
    recommendYouChangeView = null;
    editorRecommendsChangeView.setOnClickListener(null);
    editorRecommendsChangeView = null;
    backToTopView.setOnClickListener(null);
    backToTopView = null;
  }
}
