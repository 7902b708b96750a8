package com.eltavia.everyday.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Lottery wheel area of the welfare center (its rewards screen holds one; nothing draws on it yet). */
public class LotteryView extends FrameLayout {
    public LotteryView(Context context) {
        super(context);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
