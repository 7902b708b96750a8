package com.eltavia.everyday.reader.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TypeGridItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int bottomSpace;
    private final int leftSpace;
    private final int column;

    /*item总数量*/
    private final int count;
    /*行数*/
    private int rowN = 0;

    public TypeGridItemSpaceDecoration(int count, int column, int leftSpace, int bottomSpace) {
        this.count = count;
        this.column = column;
        this.leftSpace = leftSpace;
        this.bottomSpace = bottomSpace;
        // Ceiling division of count by column. A column of 0 throws ArithmeticException.
        if (count % column == 0) {
            rowN = count / column;
        } else {
            rowN = (count / column) + 1;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // count / column * column is the number of items in completely filled rows. With count 10
        // and column 3 that is 9, so positions 0 to 8 get bottomSpace and position 9 gets 0. With
        // count 9, all items, including the last row, get the gap.
        if (parent.getChildLayoutPosition(view) + 1 <= (count / column * column)) {
            outRect.bottom = bottomSpace;
        } else {
            outRect.bottom =0;
        }
    }
}
