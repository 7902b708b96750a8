/*
 * Lists tag strings in a BaseListAdapter and highlights one selected row. The selection starts at
 * position 0 and moves either through setSelectedPosition or when a row is clicked.
 */
package com.eltavia.everyday.reader.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavia.everyday.reader.ui.adapter.view.HorizonTagHolder;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.ui.base.adapter.BaseViewHolder;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;

public class HorizonTagAdapter extends BaseListAdapter<String> {
    // 点击的位置
    private int selectedPosition = 0;

    @Override
    protected ItemViewDelegate<String> createViewHolder(int viewType) {
        return new HorizonTagHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast assumes the base adapter's holders are BaseViewHolder instances that wrap the
        // HorizonTagHolder made in createViewHolder.
        HorizonTagHolder holder1 = (HorizonTagHolder) ((BaseViewHolder) holder).delegate;
        if (position == selectedPosition) {
            holder1.highlight();
        }
    }

    public void setSelectedPosition(int position) {
        setPositionAndRefresh(position);
    }

    @Override
    protected void onItemClick(View v, int p) {
        // The base click handling runs first, and only then does the selection move to the clicked
        // position.
        super.onItemClick(v, p);
        setPositionAndRefresh(p);
    }

    /**
     * Rebinds every row, because both the previously selected row and the new one have to be
     * redrawn.
     */
    private void setPositionAndRefresh(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
