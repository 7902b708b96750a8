/*
 * Reports data loading: a loading signal, a loaded object with message, status bean changes, and
 * completion.
 */
package com.eltavia.everyday.reader.callback;

import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;

public interface DataCallback {
    /**
     * 数据加载中回调
     */
    void onLoading();

    /**
     * 数据加载完成回调
     */
    void onDataLoaded(Object obj, String msg);

    void onStatusChanged(StatusIntegerBean statusIntegerBean);

    void onComplete();


}
