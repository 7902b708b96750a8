/*
 * Binds the six views of a book-shop grid cell, found by id under the source view, into a
 * BookShopGridHolder's fields, and releases them in unbind. Utils.findRequiredViewAsType throws
 * IllegalStateException when an id is missing or its view is not of the given type, so the
 * inflated layout must contain all six. unbind must follow the constructor and works once; a
 * second call throws.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class BookShopGridHolder_ViewBinding implements Unbinder {
  private BookShopGridHolder target;

  @UiThread
  public BookShopGridHolder_ViewBinding(BookShopGridHolder target, View source) {
    this.target = target;

    // The required type is checked when binding runs, so changing this id's view class in the
    // layout fails at once with IllegalStateException.
    target.bookShopGridLayout = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_layout, "field 'bookShopGridLayout'", RelativeLayout.class);
    target.bookShopGridIvCover = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_iv_cover, "field 'bookShopGridIvCover'", ImageView.class);
    target.bookShopGridTvName = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_name, "field 'bookShopGridTvName'", TextView.class);
    target.bookShopGridTvNum = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_num, "field 'bookShopGridTvNum'", TextView.class);
    target.bookShopGridTvLatelyUpdate = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_lately_update, "field 'bookShopGridTvLatelyUpdate'", TextView.class);
    target.bookShopGridTvChapter = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_chapter, "field 'bookShopGridTvChapter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShopGridHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated unbind reaches the check above and throws.
    this.target = null;

    target.bookShopGridLayout = null;
    target.bookShopGridIvCover = null;
    target.bookShopGridTvName = null;
    target.bookShopGridTvNum = null;
    target.bookShopGridTvLatelyUpdate = null;
    target.bookShopGridTvChapter = null;
  }
}
