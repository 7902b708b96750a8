/*
 * Lists CollBookBean items in a WholeAdapter and creates a new CollBookHolder for every row, so
 * the viewType argument has no effect.
 */
package com.eltavia.everyday.reader.ui.adapter;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.adapter.view.CollBookHolder;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

public class CollBookAdapter extends WholeAdapter<CollBookBean> {
    @Override
    protected ItemViewDelegate<CollBookBean> createViewHolder(int viewType) {
        return new CollBookHolder();
    }
}
