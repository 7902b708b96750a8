/*
 * Fills the seven views of a SearchComicsAdapter.SearchBookHolder row from a given root view: the
 * cover, title, intro, author, vip badge and two labels. unbind nulls them again. Each lookup is
 * required, so a missing id or a view of another class fails in the constructor with an error
 * naming the field.
 */
package com.eltavia.everyday.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class SearchComicsAdapter$SearchBookHolder_ViewBinding implements Unbinder {
  private SearchComicsAdapter.SearchBookHolder target;

  /**
   * There is no one-argument form here; the caller supplies the row's root view.
   */
  @UiThread
  public SearchComicsAdapter$SearchBookHolder_ViewBinding(SearchComicsAdapter.SearchBookHolder target,
      View source) {
    this.target = target;

    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_vip, "field 'mTvVip'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
    target.bookShopVerticalIvPortrait = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_iv_portrait, "field 'bookShopVerticalIvPortrait'", ImageView.class);
    target.bookShopVerticalTvTitle = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_title, "field 'bookShopVerticalTvTitle'", TextView.class);
    target.bookShopVerticalTvInfor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_infor, "field 'bookShopVerticalTvInfor'", TextView.class);
    target.bookShopVerticalTvAuthor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_author, "field 'bookShopVerticalTvAuthor'", TextView.class);
  }

  /**
   * Reads and clears target before nulling the fields, so a second call throws
   * IllegalStateException. No listeners were set, so there is nothing else to remove.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchComicsAdapter.SearchBookHolder target = this.target;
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
