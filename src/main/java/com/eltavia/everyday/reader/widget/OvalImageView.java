/*
 * ImageView that draws its image clipped to a rectangle with 5dp rounded corners and takes the
 * full size offered by its measure specs.
 */
package com.eltavia.everyday.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class OvalImageView extends androidx.appcompat.widget.AppCompatImageView {
    /**
     * Eight radii, an x and y pair for each of the four corners, each 5dp converted to pixels.
     */
    private float[] rids = {DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5)};

    public OvalImageView(Context context) {
        super(context);

    }


    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // The mode is ignored, so WRAP_CONTENT gets the parent's full available size rather than
        // the drawable's.
        setMeasuredDimension(w, h);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // 按圆角矩形裁剪后再绘制图片
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        RectF rect = new RectF(0, 0, w, h);
        // The path is rebuilt on every draw from the current width and height, so it follows size
        // changes.
        path.addRoundRect(rect, rids, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
