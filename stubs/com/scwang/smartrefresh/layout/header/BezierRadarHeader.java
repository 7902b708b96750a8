// Replacement for SmartRefreshLayout 1.x (BezierRadarHeader): drawn here as a plain spinner header,
// without the bezier wave and radar animation.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class BezierRadarHeader extends InternalClassics<BezierRadarHeader> implements RefreshHeader {
    public BezierRadarHeader(Context context) {
        super(context, "");
    }

    /** Dragging sideways only moves the radar's wave, which this header does not draw. */
    public BezierRadarHeader setEnableHorizontalDrag(boolean enable) {
        return this;
    }
}
