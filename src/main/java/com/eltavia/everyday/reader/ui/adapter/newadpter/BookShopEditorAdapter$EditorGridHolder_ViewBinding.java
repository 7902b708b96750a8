/*
 * Fills the six view fields of a BookShopEditorAdapter.EditorGridHolder from the views under a
 * given root, and clears them again. The constructor does all the lookups at once. unbind nulls
 * the same six fields and may run only once per binding: a second call finds target already null
 * and throws IllegalStateException.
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

public class BookShopEditorAdapter$EditorGridHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is non-null from construction until unbind, so it also serves as the
   * "still bound" flag.
   */
  private BookShopEditorAdapter.EditorGridHolder target;

  @UiThread
  public BookShopEditorAdapter$EditorGridHolder_ViewBinding(
      BookShopEditorAdapter.EditorGridHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view is not of the given
    // class; the quoted field name only appears in that error message.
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
    BookShopEditorAdapter.EditorGridHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind stops at the guard above.
    this.target = null;

    target.bookShopGridLayout = null;
    target.bookShopGridIvCover = null;
    target.bookShopGridTvName = null;
    target.bookShopGridTvNum = null;
    target.bookShopGridTvLatelyUpdate = null;
    target.bookShopGridTvChapter = null;
  }
}
