/*
 * RecyclerView that ignores the parent's height limit and measures tall enough to lay out every
 * item.
 */
package com.eltavia.everyday.reader.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FullRecyleView extends RecyclerView {
    public FullRecyleView(Context context) {
        super(context);
    }

    public FullRecyleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FullRecyleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以极大的AT_MOST高度测量，使列表显示全部条目
        int heightMeasureSpecCustom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The shift keeps the size at 536870911, which fits in the 30 size bits of a MeasureSpec
        // below its two mode bits.
        super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom);
    }
}
