// Replacement for SmartRefreshLayout 1.x (InternalClassics): a row with a progress spinner and a title,
// the body of the classic header and footer.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Unlike the library's classic header and footer, this row has no arrow, no last-update time and
 * no title that follows the refresh state: the constructor's title never changes.
 */
public abstract class InternalClassics<T extends InternalClassics<T>> extends LinearLayout {
    protected final ProgressBar progressView;
    protected final TextView titleText;

    protected InternalClassics(Context context, String title) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
        progressView = new ProgressBar(context);
        titleText = new TextView(context);
        titleText.setText(title);
        titleText.setPadding(DensityUtil.dp2px(10), 0, 0, 0);
        addView(progressView, new LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20)));
        addView(titleText);
    }

    @SuppressWarnings("unchecked")
    public T setDrawableSize(float dp) {
        LayoutParams lp = (LayoutParams) progressView.getLayoutParams();
        lp.width = lp.height = DensityUtil.dp2px(dp);
        progressView.setLayoutParams(lp);
        return (T) this;
    }

    public View getView() {
        return this;
    }

    /** colors[0] is the background, colors[1] (if given) the text colour. */
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
            titleText.setTextColor(colors.length > 1 ? colors[1]
                    : (Color.red(colors[0]) + Color.green(colors[0]) + Color.blue(colors[0]) > 384 ? Color.DKGRAY : Color.WHITE));
        }
    }
}
