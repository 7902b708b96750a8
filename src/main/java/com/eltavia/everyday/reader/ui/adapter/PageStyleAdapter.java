/*
 * Lists reading background drawables and marks the one at selectedIndex, which is set either from
 * a PageStyle or by a click.
 */
package com.eltavia.everyday.reader.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavia.everyday.reader.ui.adapter.view.ReadBgHolder;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.ui.base.adapter.BaseViewHolder;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.widget.page.PageStyle;

public class PageStyleAdapter extends BaseListAdapter<Drawable> {
    private int selectedIndex;

    @Override
    protected ItemViewDelegate<Drawable> createViewHolder(int viewType) {
        return new ReadBgHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ReadBgHolder holder1 = (ReadBgHolder) ((BaseViewHolder) holder).delegate;
        if (selectedIndex == position) {
            holder1.setSelectedBackground();
        }
    }

    public void setPageStyle(PageStyle style) {
        // The enum's ordinal is used as a list index, so the drawables must be in PageStyle's
        // declaration order. Unlike a click, this does not call notifyDataSetChanged, so rows that
        // are already bound keep their old marking.
        selectedIndex = style.ordinal();
    }

    @Override
    protected void onItemClick(View v, int p) {
        super.onItemClick(v, p);
        // Runs the base click handling first, then rebinds every row so the mark moves to position
        // p.
        selectedIndex = p;
        notifyDataSetChanged();
    }
}
