/*
 * Uses CategoryChapterHolder for every row and highlights the row at selectedPosition. The base
 * adapter binds each row first, and getView then calls highlight on the matching one.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.view.ViewGroup;

import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.ui.base.BaseItemAdapter;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;

public class ChapterListAdapter extends BaseItemAdapter<BookChapterBean> {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called. A position
     * outside the list highlights no row.
     */
    private int selectedPosition = 0;

    @Override
    protected ItemViewDelegate<BookChapterBean> createViewHolder(int viewType) {
        return new CategoryChapterHolder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast relies on the base adapter storing the holder as the view's tag.
        CategoryChapterHolder holder = (CategoryChapterHolder) view.getTag();
        if (position == selectedPosition) {
            holder.highlight();
        }
        return view;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row clears the old highlight, because bindData resets each title.
        notifyDataSetChanged();
    }
}
