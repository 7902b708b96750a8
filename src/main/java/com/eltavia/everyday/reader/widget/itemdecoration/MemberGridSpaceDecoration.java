/*
 * Gives every RecyclerView item a left gap of leftSpace, except the item at layout position 0. The
 * gaps therefore fall only between items and never before the first one.
 */
package com.eltavia.everyday.reader.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MemberGridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int leftSpace;
    /*行数*/
    private int rowN = 0;

    public MemberGridSpaceDecoration(int leftSpace) {
        this.leftSpace = leftSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = 0;
        } else {
            outRect.left = leftSpace;
        }
    }
}
