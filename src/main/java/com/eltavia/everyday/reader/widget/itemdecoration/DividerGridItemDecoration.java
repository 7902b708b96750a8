/*
 * Reserves space right of and below each grid cell in getItemOffsets and paints divider drawables
 * into that space in onDraw. The drawables come either from the theme's listDivider, used for both
 * directions, or from two resource ids. Thickness comes from each drawable's intrinsic size, with
 * null or negative sizes treated as zero.
 */
package com.eltavia.everyday.reader.widget.itemdecoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Draws row dividers under and column dividers right of every grid cell. */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mRowDivider;
    private final Drawable mColDivider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mRowDivider = a.getDrawable(0);
        // One drawable serves both; its intrinsic height sets row thickness and its width sets
        // column thickness.
        mColDivider = mRowDivider;
        a.recycle();
    }

    public DividerGridItemDecoration(Context context, int rowDrawable, int colDrawable) {
        mRowDivider = ContextCompat.getDrawable(context, rowDrawable);
        mColDivider = ContextCompat.getDrawable(context, colDrawable);
    }

    private static int height(Drawable d) {
        // Drawables without an intrinsic size report -1; clamping makes them take no space.
        return d == null ? 0 : Math.max(d.getIntrinsicHeight(), 0);
    }

    private static int width(Drawable d) {
        return d == null ? 0 : Math.max(d.getIntrinsicWidth(), 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mRowDivider != null) {
                // The row divider reaches past the cell by the column divider's width, so the
                // corner where the two meet is filled.
                mRowDivider.setBounds(child.getLeft(), child.getBottom(),
                        child.getRight() + width(mColDivider), child.getBottom() + height(mRowDivider));
                mRowDivider.draw(c);
            }
            if (mColDivider != null) {
                // Covers the cell's full height just right of it.
                mColDivider.setBounds(child.getRight(), child.getTop(),
                        child.getRight() + width(mColDivider), child.getBottom());
                mColDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Layouts other than a grid count as one column, so every item is a last column and gets
        // only a bottom divider.
        int spans = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int pos = parent.getChildAdapterPosition(view);
        // Assumes each item takes one span. Example with 3 spans: positions 2, 5 and 8 are last
        // columns and get no right offset; a view with no position reports -1, which also counts
        // as a last column.
        boolean lastColumn = (pos + 1) % spans == 0;
        outRect.set(0, 0, lastColumn ? 0 : width(mColDivider), height(mRowDivider));
    }
}
