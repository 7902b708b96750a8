/*
 * Lists CollBookBean search results in a WholeAdapter and uses a SearchBookHolder for every view
 * type.
 */
package com.eltavia.everyday.reader.ui.adapter;

import android.content.Context;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.adapter.view.SearchBookHolder;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

public class SearchBookAdapter extends WholeAdapter<CollBookBean> {
    public SearchBookAdapter() {
    }

    /**
     * Passes the context and options straight to WholeAdapter. The no-argument constructor leaves
     * that setup to the superclass default.
     */
    public SearchBookAdapter(final Context context, final Options options) {
        super(context, options);
    }

    @Override
    protected ItemViewDelegate<CollBookBean> createViewHolder(int viewType) {
        return new SearchBookHolder();
    }
}
