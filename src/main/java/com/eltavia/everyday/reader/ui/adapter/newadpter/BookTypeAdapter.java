/*
 * Shows BookTypeBean.ModelBean entries through BaseListAdapter, and each row request, whatever its
 * viewType, gets a new BookTypeHolder.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import com.eltavia.everyday.reader.model.beans.newbean.BookTypeBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;

public class BookTypeAdapter extends BaseListAdapter<BookTypeBean.ModelBean> {

    @Override
    protected ItemViewDelegate<BookTypeBean.ModelBean> createViewHolder(int viewType) {
        return new BookTypeHolder();
    }
}
