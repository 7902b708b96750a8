/*
 * Connects an EditorVerticalHolder to its row layout. The constructor looks up eight required
 * views in the source view by id and writes them into the holder's fields. unbind later sets each
 * field to null so the holder no longer refers to the views. Each binding can be unbound once.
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

public class BookShopLabelStatusAdapter$EditorVerticalHolder_ViewBinding implements Unbinder {
   /**
    * Non-null from construction until unbind; a null value means the bindings were already
    * cleared.
    */
   private BookShopLabelStatusAdapter.EditorVerticalHolder holder;

   @UiThread
   public BookShopLabelStatusAdapter$EditorVerticalHolder_ViewBinding(BookShopLabelStatusAdapter.EditorVerticalHolder target, View source) {
      this.holder = target;
      // Each lookup checks both presence and type. If an id is missing from source, or the view
      // cannot be cast to the given class, the call throws and leaves the earlier fields already
      // assigned.
      target.bookShopVerticalIvPortrait = Utils.<ImageView>findRequiredViewAsType(source, R.id.book_shop_vertical_iv_portrait, "field 'bookShopVerticalIvPortrait'", ImageView.class);
      target.bookShopVerticalTvTitle = Utils.<TextView>findRequiredViewAsType(source, R.id.book_shop_vertical_tv_title, "field 'bookShopVerticalTvTitle'", TextView.class);
      target.bookShopVerticalTvInfor = Utils.<TextView>findRequiredViewAsType(source, R.id.book_shop_vertical_tv_infor, "field 'bookShopVerticalTvInfor'", TextView.class);
      target.bookShopVerticalTvAuthor = Utils.<TextView>findRequiredViewAsType(source, R.id.book_shop_vertical_tv_author, "field 'bookShopVerticalTvAuthor'", TextView.class);
      target.bookShopVerticalTvStatus = Utils.<TextView>findRequiredViewAsType(source, R.id.book_shop_vertical_tv_status, "field 'bookShopVerticalTvStatus'", TextView.class);
      target.bookShopVerticalTvVip = Utils.<TextView>findRequiredViewAsType(source, R.id.book_shop_vertical_tv_vip, "field 'bookShopVerticalTvVip'", TextView.class);
      // The two label views use generic ids without the vertical prefix, so the layout must define
      // tv_label_1 and tv_label_2 under exactly those names.
      target.tvLabel1 = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
      target.tvLabel2 = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      BookShopLabelStatusAdapter.EditorVerticalHolder target = this.holder;
      // Calling unbind twice throws IllegalStateException instead of silently clearing again.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.holder = null;
         target.bookShopVerticalIvPortrait = null;
         target.bookShopVerticalTvTitle = null;
         target.bookShopVerticalTvInfor = null;
         target.bookShopVerticalTvAuthor = null;
         target.bookShopVerticalTvStatus = null;
         target.bookShopVerticalTvVip = null;
         target.tvLabel1 = null;
         target.tvLabel2 = null;
      }
   }
}
