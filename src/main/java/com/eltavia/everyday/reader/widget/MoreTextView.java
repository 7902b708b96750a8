package com.eltavia.everyday.reader.widget;

import android.text.TextUtils;
import android.widget.TextView;

/** Shows a long text cut to a number of lines, ending in an ellipsis. */
public class MoreTextView {
    private static final MoreTextView sInstance = new MoreTextView();

    public static MoreTextView getInstance() {
        return sInstance;
    }

    public void getLastIndexForLimit(TextView tv, int maxLine, String content) {
        tv.setMaxLines(maxLine);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(content);
    }
}
