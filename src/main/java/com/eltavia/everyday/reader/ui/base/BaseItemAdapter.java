/*
 * Adapts an in-memory list to a ListView, building rows through ItemViewDelegate objects that the
 * subclass supplies per view type. A delegate is made and attached once per new row view and
 * stored as the view's tag, so recycled views reuse it and only bindData runs again.
 */
package com.eltavia.everyday.reader.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over ItemViewDelegate rows; the delegate is kept as the row view's tag.
 */
public abstract class BaseItemAdapter<T> extends BaseAdapter {
    private final List<T> mList = new ArrayList<>();

    protected abstract ItemViewDelegate<T> createViewHolder(int viewType);

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate<T> delegate;
        if (convertView == null) {
            delegate = createViewHolder(getItemViewType(position));
            convertView = delegate.createView(parent);
            delegate.attach();
            convertView.setTag(delegate);
        } else {
            delegate = (ItemViewDelegate<T>) convertView.getTag();
        }
        // Binding happens on both paths, so a reused row always shows the item now at this
        // position.
        delegate.bindData(getItem(position), position);
        return convertView;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items move or the list is refreshed.
        return position;
    }

    /**
     * Returns the backing list itself; changes made through it do not show until
     * notifyDataSetChanged is called.
     */
    public List<T> getItems() {
        return mList;
    }

    /**
     * Clears before copying, so passing the list returned by getItems leaves the adapter empty.
     */
    public void refreshItems(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
