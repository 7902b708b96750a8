/*
 * Adds spacing between RecyclerView grid cells. An item gets a bottom gap unless it falls in the
 * last `column` positions of `count`, and a right gap unless its 1-based position is a multiple of
 * `column`.
 */
package com.eltavia.everyday.reader.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int column;
    /*item总数量*/
    private final int count;
    /*行数*/
    private int rowN = 0;

    public GridItemSpaceDecoration(int count, int column, int space) {
        this.count = count;
        this.column = column;
        this.space = space;
        // Ceiling division: count 10 with column 3 gives 4 rows. A column of 0 makes this modulo
        // throw ArithmeticException.
        if (count%column == 0){
            rowN = count/column;
        } else {
            rowN = (count/column)+1;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With count 10 and column 3, positions 0 to 6 get the bottom gap and positions 7 to 9 get
        // 0.
        if (parent.getChildLayoutPosition(view)+1 <= (count-column)){
            outRect.bottom = space;
        } else {
            outRect.bottom = 0;
        }

        // Position 2 (1-based 3) ends a row of 3, so it gets no right gap.
        if ((parent.getChildLayoutPosition(view)+1)%column == 0) {
            outRect.right = 0;
        } else {
            outRect.right = space;/**item右偏移量**/
        }
    }
}
