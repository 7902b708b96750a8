/*
 * Lists the chapters of a text book using TxtChapterHolder rows and highlights the row whose index
 * equals selectedPosition after the base adapter has built it. Changing the selection calls
 * notifyDataSetChanged, so every visible row is rebuilt with the new highlight.
 */
package com.eltavia.everyday.reader.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.eltavia.everyday.reader.ui.adapter.view.TxtChapterHolder;
import com.eltavia.everyday.reader.ui.base.BaseItemAdapter;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.widget.page.TxtChapter;

/**
 * 直章节目录的Adapter
 */

public class TxtChapterAdapter extends BaseItemAdapter<TxtChapter> {

    private int selectedPosition = 0;//default select position

    @Override
    protected ItemViewDelegate<TxtChapter> createViewHolder(int viewType) {
        return new TxtChapterHolder();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Assumes the base adapter stored a TxtChapterHolder as the view's tag; any other tag
        // makes this cast throw.
        TxtChapterHolder tag = (TxtChapterHolder) view.getTag();
        if (position == selectedPosition) {
            tag.highlight();
        }
        return view;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }


}
