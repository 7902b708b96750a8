/*
 * Binds the cover, name, count and rank views of a grid cell, looked up by id under the source
 * view, into a BookShopExemptGridHolder, and clears them in unbind. Each lookup throws
 * IllegalStateException if the id is missing or the view has the wrong type, and unbind throws the
 * same exception when called a second time.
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

public class BookShopExemptGridAdpter$BookShopExemptGridHolder_ViewBinding implements Unbinder {
  private BookShopExemptGridAdpter.BookShopExemptGridHolder target;

  @UiThread
  public BookShopExemptGridAdpter$BookShopExemptGridHolder_ViewBinding(BookShopExemptGridAdpter.BookShopExemptGridHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", OvalImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShopExemptGridAdpter.BookShopExemptGridHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder stop pinning the cell's view tree.
    target.ivCover = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvRank = null;
  }
}
