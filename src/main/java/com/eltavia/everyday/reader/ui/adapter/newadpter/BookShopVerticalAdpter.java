/*
 * Lists CollBookBean books with WholeAdapter, and draws every row, whatever its viewType, through
 * a new BookShopVerticalHolder showing the cover, title, intro, author and up to two labels.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

public class BookShopVerticalAdpter extends WholeAdapter<CollBookBean> {
    public BookShopVerticalAdpter() {
    }

    public BookShopVerticalAdpter(Context context, Options options) {
        super(context, options);
    }

    @Override
    protected ItemViewDelegate<CollBookBean> createViewHolder(int viewType) {
        return new BookShopVerticalHolder();
    }
}
