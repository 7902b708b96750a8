/*
 * Fills the eight view fields of a BookShopLabel01Adapter.EditorGridHolder, five in this grid
 * holder, from an item view and later clears them, as a Butter Knife Unbinder. The constructor
 * looks each view up by id and stores it in the holder. unbind sets the same fields back to null
 * and may be called only once per binding.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class BookShopLabel01Adapter$EditorGridHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object filled; unbind sets it to null, which is how a second call
   * is detected.
   */
  private BookShopLabel01Adapter.EditorGridHolder holder;

  @UiThread
  public BookShopLabel01Adapter$EditorGridHolder_ViewBinding(BookShopLabel01Adapter.EditorGridHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    holder.bookShopGridIvCover = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_iv_cover, "field 'bookShopGridIvCover'", ImageView.class);
    holder.bookShopGridTvName = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_name, "field 'bookShopGridTvName'", TextView.class);
    holder.bookShopGridTvNum = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_num, "field 'bookShopGridTvNum'", TextView.class);
    holder.bookShopGridTvLatelyUpdate = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_lately_update, "field 'bookShopGridTvLatelyUpdate'", TextView.class);
    holder.bookShopGridTvChapter = Utils.findRequiredViewAsType(source, R.id.book_shop_grid_tv_chapter, "field 'bookShopGridTvChapter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShopLabel01Adapter.EditorGridHolder holder = this.holder;
    // A second unbind call throws instead of doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped first, so any later unbind takes the throwing branch above.
    this.holder = null;

    holder.bookShopGridIvCover = null;
    holder.bookShopGridTvName = null;
    holder.bookShopGridTvNum = null;
    holder.bookShopGridTvLatelyUpdate = null;
    holder.bookShopGridTvChapter = null;
  }
}
