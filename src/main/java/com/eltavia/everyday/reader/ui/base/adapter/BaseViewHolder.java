/*
 * Pairs an item view with its delegate and calls the delegate's attach once, when the holder is
 * constructed.
 */
package com.eltavia.everyday.reader.ui.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public ItemViewDelegate<T> delegate;

    public BaseViewHolder(View itemView, ItemViewDelegate<T> delegate) {
        super(itemView);
        this.delegate = delegate;
        delegate.attach();
    }
}
