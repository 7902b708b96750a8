/*
 * Grid adapter for CollBookBean items that gives every position, whatever its view type, a new
 * BookShopGridHolder for layout and binding.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

public class BookShopGridAdpter extends WholeAdapter<CollBookBean> {
    @Override
    protected ItemViewDelegate<CollBookBean> createViewHolder(int viewType) {

        return new BookShopGridHolder();
    }


}
