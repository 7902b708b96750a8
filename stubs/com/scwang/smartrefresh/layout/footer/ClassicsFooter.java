// Replacement for SmartRefreshLayout 1.x (ClassicsFooter): spinner and "Loading..." below the content.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context, "Loading...");
    }
}
