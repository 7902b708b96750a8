/*
 * Asks whether a RecyclerView position may move and signals clearing a holder.
 */
package com.eltavia.everyday.reader.callback;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback2 {

    boolean isItemMovable(int position);

    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
