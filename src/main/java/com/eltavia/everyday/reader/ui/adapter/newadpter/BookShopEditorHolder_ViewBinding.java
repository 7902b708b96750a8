/*
 * Wires six views of a book-shop row, found by resource id under the given source view, into the
 * fields of a BookShopEditorHolder, and later releases them. The constructor uses ButterKnife's
 * Utils.findRequiredViewAsType, which throws IllegalStateException when an id is absent or its
 * view has another type, so the inflated layout must hold all six. unbind must follow the
 * constructor and may succeed only once.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.widget.OvalImageView;

public class BookShopEditorHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; the constructor sets it and unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private BookShopEditorHolder target;

  @UiThread
  public BookShopEditorHolder_ViewBinding(BookShopEditorHolder target, View source) {
    this.target = target;

    target.bookShopVerticalIvPortrait = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_iv_portrait, "field 'bookShopVerticalIvPortrait'", OvalImageView.class);
    target.bookShopVerticalTvTitle = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_title, "field 'bookShopVerticalTvTitle'", TextView.class);
    target.bookShopVerticalTvInfor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_infor, "field 'bookShopVerticalTvInfor'", TextView.class);
    target.bookShopVerticalTvAuthor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_author, "field 'bookShopVerticalTvAuthor'", TextView.class);
    target.bookShopVerticalTvStatus = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_status, "field 'bookShopVerticalTvStatus'", TextView.class);
    target.bookShopVerticalTvVip = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_vip, "field 'bookShopVerticalTvVip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShopEditorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind fails the check above instead of
    // running again.
    this.target = null;

    target.bookShopVerticalIvPortrait = null;
    target.bookShopVerticalTvTitle = null;
    target.bookShopVerticalTvInfor = null;
    target.bookShopVerticalTvAuthor = null;
    target.bookShopVerticalTvStatus = null;
    target.bookShopVerticalTvVip = null;
  }
}
