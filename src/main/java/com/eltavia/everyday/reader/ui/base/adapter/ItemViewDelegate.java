package com.eltavia.everyday.reader.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Handles inflating and binding for one item view type; BaseViewHolder calls attach() when each
 * holder is created.
 */
public interface ItemViewDelegate<T> {

    View createView(ViewGroup parent);

    /**
     * takes care of computing the content of the ViewHolder for the element at the given position in the data set.
     *
     * @param data the data of the position
     */
    void bindData(T data, int position);

    void attach();

    void recycle();
}
