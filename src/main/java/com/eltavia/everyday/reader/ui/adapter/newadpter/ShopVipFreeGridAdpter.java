/*
 * Adapter over book items that gives every row, whatever its view type, a new
 * ShopVipFreeGridHolder.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

public class ShopVipFreeGridAdpter  extends WholeAdapter<CollBookBean> {

    public ShopVipFreeGridAdpter() {
    }

    @Override
    protected ItemViewDelegate<CollBookBean> createViewHolder(int viewType) {
        return new ShopVipFreeGridHolder();
    }
}
