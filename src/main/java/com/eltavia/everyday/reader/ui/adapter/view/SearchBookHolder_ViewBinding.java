/*
 * Assigns SearchBookHolder's seven annotated view fields from a source view by id, and sets them
 * back to null on unbind. The constructor is marked for the UI thread, and unbind may be called
 * only once per binding.
 */
package com.eltavia.everyday.reader.ui.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class SearchBookHolder_ViewBinding implements Unbinder {
  private SearchBookHolder target;

  @UiThread
  public SearchBookHolder_ViewBinding(SearchBookHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the source or the view has another class, and
    // the message names the field. A layout missing any of these ids therefore fails here, before
    // any binding happens.
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_vip, "field 'mTvVip'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
    target.bookShopVerticalIvPortrait = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_iv_portrait, "field 'bookShopVerticalIvPortrait'", ImageView.class);
    target.bookShopVerticalTvTitle = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_title, "field 'bookShopVerticalTvTitle'", TextView.class);
    target.bookShopVerticalTvInfor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_infor, "field 'bookShopVerticalTvInfor'", TextView.class);
    target.bookShopVerticalTvAuthor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_author, "field 'bookShopVerticalTvAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBookHolder target = this.target;
    // Clearing target first makes a repeated unbind throw, rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVip = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.bookShopVerticalIvPortrait = null;
    target.bookShopVerticalTvTitle = null;
    target.bookShopVerticalTvInfor = null;
    target.bookShopVerticalTvAuthor = null;
  }
}
