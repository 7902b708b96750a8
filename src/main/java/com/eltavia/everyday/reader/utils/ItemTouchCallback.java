/*
 * Turns horizontal swipes on RecyclerView items into manual scrolling of the item view, revealing
 * a menu up to maxOffset pixels wide. ItemTouchHelper supplies dX, onChildDraw converts it into
 * scrollX, and clearView clamps the final position and notifies the listener. The swipe threshold
 * and escape velocity are set so high that the helper never finishes a swipe itself, which leaves
 * the item wherever the scroll logic put it.
 */
package com.eltavia.everyday.reader.utils;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavia.everyday.reader.callback.ItemTouchCallback2;

public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchCallback2 listener;
    //可滑动的最大偏移
    private final int maxOffset;

    /**
     * 松手后第一次记录的View的scrollX
     */
    private int lastScrollX;
    /**
     * 松手后第一次记录的手指偏移量dX
     */
    private float lastDx;

    /**
     * 是否需要记录ScrollX
     */
    private boolean needRecordScroll;

    /**
     * 按下时View自己的scrollX
     */
    private int downScrollX;

    public ItemTouchCallback(ItemTouchCallback2 listener, int maxOffset) {
        this.listener = listener;
        this.maxOffset = maxOffset;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Accepts every drag move but reorders nothing itself.
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        //dragFlags为0则拖拽无效; swipeFlags为0则该视图不会被滑动
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                            boolean isCurrentlyActive) {
        //获取按下时View自己的scrollX
        if (dX == 0) {
            // dX is 0 when a gesture starts, so the current scroll becomes the base, and a
            // half-open item moves on from where it sits.
            downScrollX = viewHolder.itemView.getScrollX();
            //允许记录dx对应的scrollX
            needRecordScroll = true;
        }

        // While the finger is down, a leftward drag makes dX negative and scrollX positive: with
        // base 0 and dX -50, scrollX becomes 50.
        if (isCurrentlyActive) {
            //手动设置View的scrollX
            viewHolder.itemView.scrollTo(downScrollX + (int) -dX, 0);
        } else {
            //第一次MOVE更新一次lastScrollX和lastDx
            if (needRecordScroll) {
                needRecordScroll = false;
                lastScrollX = viewHolder.itemView.getScrollX();
                // These values drive the proportional return below: with lastScrollX 60 and lastDx
                // -60, a dX of -30 gives scrollX 30, reaching 0 when dX reaches 0.
                lastDx = dX;
            }
            //到达了极限则不再切换滑动距离
            if (viewHolder.itemView.getScrollX() >= maxOffset) {
                // An item already open to maxOffset or beyond is held there at least while the
                // helper animates dX back toward 0.
                viewHolder.itemView.scrollTo(Math.max(downScrollX + (int) -dX, maxOffset), 0);
            } else {
                //松手后按记录的比例随dX回弹
                viewHolder.itemView.scrollTo((int) (lastScrollX * dX / lastDx), 0);
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        //状态清理时，如果超过Max，则移动到最大长度，小于0则回到原点
        if (viewHolder.itemView.getScrollX() > maxOffset) {
            viewHolder.itemView.scrollTo(maxOffset, 0);
        } else if (viewHolder.itemView.getScrollX() < 0) {
            viewHolder.itemView.scrollTo(0, 0);
        }
        //回调通知Item释放
        listener.onItemClear(viewHolder);
    }

    /**
     * 如此设置，只允许手动控制滑动菜单的展开与收齐
     */
    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return Integer.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Integer.MAX_VALUE;
    }
}
