/*
 * Connects an EditorGridHolder to its row layout. The constructor looks up five required views by
 * id and stores them in the holder's fields, and unbind sets them back to null. Each binding can
 * be unbound once.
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

public class BookShopLabelStatusAdapter$EditorGridHolder_ViewBinding implements Unbinder {
   /**
    * Set from construction until unbind; null means the bindings were already cleared.
    */
   private BookShopLabelStatusAdapter.EditorGridHolder holder;

   @UiThread
   public BookShopLabelStatusAdapter$EditorGridHolder_ViewBinding(BookShopLabelStatusAdapter.EditorGridHolder target, View source) {
      this.holder = target;
      // findRequiredViewAsType throws if the id is absent from source or the view has another
      // type, so a layout missing any of these ids cannot be bound.
      target.bookShopGridIvCover = Utils.<ImageView>findRequiredViewAsType(source, R.id.book_shop_grid_iv_cover, "field 'bookShopGridIvCover'", ImageView.class);
      target.bookShopGridTvName = Utils.<TextView>findRequiredViewAsType(source, R.id.book_shop_grid_tv_name, "field 'bookShopGridTvName'", TextView.class);
      target.bookShopGridTvNum = Utils.<TextView>findRequiredViewAsType(source, R.id.book_shop_grid_tv_num, "field 'bookShopGridTvNum'", TextView.class);
      target.bookShopGridTvLatelyUpdate = Utils.<TextView>findRequiredViewAsType(source, R.id.book_shop_grid_tv_lately_update, "field 'bookShopGridTvLatelyUpdate'", TextView.class);
      target.bookShopGridTvChapter = Utils.<TextView>findRequiredViewAsType(source, R.id.book_shop_grid_tv_chapter, "field 'bookShopGridTvChapter'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      BookShopLabelStatusAdapter.EditorGridHolder target = this.holder;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The reference is cleared first, so a second unbind hits the null check above and
         // throws.
         this.holder = null;
         target.bookShopGridIvCover = null;
         target.bookShopGridTvName = null;
         target.bookShopGridTvNum = null;
         target.bookShopGridTvLatelyUpdate = null;
         target.bookShopGridTvChapter = null;
      }
   }
}
