// Replacement for SmartRefreshLayout 1.x (RefreshLayout): what the code calls on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(int... colorIds);

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishRefresh(boolean success);
}
