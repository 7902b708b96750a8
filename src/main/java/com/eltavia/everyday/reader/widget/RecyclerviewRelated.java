/*
 * Builds a vertical DividerItemDecoration whose divider is the given drawable resource, to be
 * added to a RecyclerView by the caller.
 */
package com.eltavia.everyday.reader.widget;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerviewRelated {

    public static RecyclerView.ItemDecoration getRecyclerViewDivider(Context context, @DrawableRes int drawableId) {
        DividerItemDecoration dividerPremissionItemDecoration =
                new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // setDrawable replaces the theme's default list divider with this one.
        dividerPremissionItemDecoration.setDrawable(context.getResources().getDrawable(drawableId));
        return dividerPremissionItemDecoration;
    }

}
