/*
 * Lists keyword strings in a BaseListAdapter and creates a KeywordHolder for every row, whatever
 * the view type.
 */
package com.eltavia.everyday.reader.ui.adapter;

import com.eltavia.everyday.reader.ui.adapter.view.KeywordHolder;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;

public class KeyWordAdapter extends BaseListAdapter<String> {
    @Override
    protected ItemViewDelegate<String> createViewHolder(int viewType) {
        return new KeywordHolder();
    }
}
