/*
 * Adapter over book items that gives every row, whatever its view type, a new
 * ShopVipFreeVerticalHolder. Context and options go unchanged to WholeAdapter.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

public class ShopVipFreeVerticalAdpter extends WholeAdapter<CollBookBean> {

    public ShopVipFreeVerticalAdpter() {
    }

    public ShopVipFreeVerticalAdpter(Context context, Options options) {
        super(context, options);
    }

    @Override
    protected ItemViewDelegate<CollBookBean> createViewHolder(int viewType) {
        return new ShopVipFreeVerticalHolder();
    }
}
