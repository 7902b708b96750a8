/*
 * Fills the eight view fields of a BookShopLabel01Adapter.EditorVerticalHolder from an item view
 * and clears them again on unbind, as a Butter Knife Unbinder. Besides the portrait, title, intro,
 * author, status and VIP views, it binds the two label views that the adapter shows or hides per
 * book. The constructor does all lookups at once, and unbind may run only once.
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

public class BookShopLabel01Adapter$EditorVerticalHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its nullness is the only record of whether
   * bindings are still active.
   */
  private BookShopLabel01Adapter.EditorVerticalHolder holder;

  @UiThread
  public BookShopLabel01Adapter$EditorVerticalHolder_ViewBinding(BookShopLabel01Adapter.EditorVerticalHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so a layout lacking any of these eight ids fails here rather than at bind time.
    holder.bookShopVerticalIvPortrait = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_iv_portrait, "field 'bookShopVerticalIvPortrait'", ImageView.class);
    holder.bookShopVerticalTvTitle = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_title, "field 'bookShopVerticalTvTitle'", TextView.class);
    holder.bookShopVerticalTvInfor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_infor, "field 'bookShopVerticalTvInfor'", TextView.class);
    holder.bookShopVerticalTvAuthor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_author, "field 'bookShopVerticalTvAuthor'", TextView.class);
    holder.bookShopVerticalTvStatus = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_status, "field 'bookShopVerticalTvStatus'", TextView.class);
    holder.bookShopVerticalTvVip = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_vip, "field 'bookShopVerticalTvVip'", TextView.class);
    // The two label views use short ids without the book_shop_vertical prefix, so the layout must
    // declare exactly tv_label_1 and tv_label_2.
    holder.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
    holder.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShopLabel01Adapter.EditorVerticalHolder holder = this.holder;
    // Unbinding twice throws instead of being ignored.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated call hits the check above.
    this.holder = null;

    holder.bookShopVerticalIvPortrait = null;
    holder.bookShopVerticalTvTitle = null;
    holder.bookShopVerticalTvInfor = null;
    holder.bookShopVerticalTvAuthor = null;
    holder.bookShopVerticalTvStatus = null;
    holder.bookShopVerticalTvVip = null;
    holder.tvLabel1 = null;
    holder.tvLabel2 = null;
  }
}
