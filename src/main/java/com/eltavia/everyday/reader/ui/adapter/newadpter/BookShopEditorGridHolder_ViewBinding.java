/*
 * Binds the five views of a BookShopEditorGridHolder from a root view and clears them on unbind.
 * The lookup checks the class, so the cover must be an OvalImageView in the layout. unbind runs
 * once; a second call throws IllegalStateException.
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

public class BookShopEditorGridHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private BookShopEditorGridHolder target;

  @UiThread
  public BookShopEditorGridHolder_ViewBinding(BookShopEditorGridHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail with an error that names the
    // field.
    target.bookShopGridIvCover = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_iv_cover, "field 'bookShopGridIvCover'", OvalImageView.class);
    target.bookShopGridTvName = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_name, "field 'bookShopGridTvName'", TextView.class);
    target.bookShopGridTvNum = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_num, "field 'bookShopGridTvNum'", TextView.class);
    target.bookShopGridTvLatelyUpdate = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_lately_update, "field 'bookShopGridTvLatelyUpdate'", TextView.class);
    target.bookShopGridTvChapter = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_chapter, "field 'bookShopGridTvChapter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShopEditorGridHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so any further unbind stops at the guard.
    this.target = null;

    target.bookShopGridIvCover = null;
    target.bookShopGridTvName = null;
    target.bookShopGridTvNum = null;
    target.bookShopGridTvLatelyUpdate = null;
    target.bookShopGridTvChapter = null;
  }
}
