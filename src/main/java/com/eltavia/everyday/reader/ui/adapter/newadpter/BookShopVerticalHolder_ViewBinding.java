/*
 * Connects a BookShopVerticalHolder's eight @BindView fields to the views of an inflated row and
 * releases them again. Unlike the holder's own attach, a missing or wrongly typed view fails here
 * at once. The binding holds the holder only from construction until unbind.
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

public class BookShopVerticalHolder_ViewBinding implements Unbinder {
    private BookShopVerticalHolder target;

    @UiThread
    public BookShopVerticalHolder_ViewBinding(BookShopVerticalHolder target, View source) {
        this.target = target;

        target.bookShopVerticalIvPortrait = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_iv_portrait, "field 'bookShopVerticalIvPortrait'", OvalImageView.class);
        target.bookShopVerticalTvTitle = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_title, "field 'bookShopVerticalTvTitle'", TextView.class);
        target.bookShopVerticalTvInfor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_infor, "field 'bookShopVerticalTvInfor'", TextView.class);
        target.bookShopVerticalTvAuthor = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_author, "field 'bookShopVerticalTvAuthor'", TextView.class);
        target.bookShopVerticalTvStatus = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_status, "field 'bookShopVerticalTvStatus'", TextView.class);
        target.bookShopVerticalTvVip = Utils.findRequiredViewAsType(source, R.id.book_shop_vertical_tv_vip, "field 'bookShopVerticalTvVip'", TextView.class);
        target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
        target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookShopVerticalHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind throw "Bindings already
        // cleared." rather than repeat. Afterwards the holder's view fields are null and must not
        // be used.
        this.target = null;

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
