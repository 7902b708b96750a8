/*
 * Lists CollBookBean books with WholeAdapter in the brief style, with every row, whatever its
 * viewType, drawn by a new BookBriefHolder.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

public class BookTypeListAdapter extends WholeAdapter<CollBookBean> {
    /**
     * Both constructors only pass through to WholeAdapter, and the two-argument one forwards
     * context and options unchanged.
     */
    public BookTypeListAdapter() {
    }

    public BookTypeListAdapter(Context context, Options options) {
        super(context, options);
    }

    @Override
    protected ItemViewDelegate<CollBookBean> createViewHolder(int viewType) {
        return new BookBriefHolder();
    }
}
