/*
 * Delivers a changed ReadItemBean to the listener through one method.
 */
package com.eltavia.everyday.reader.callback;

import com.eltavia.everyday.reader.model.types.ReadItemBean;

public interface DataChangeCallback {
    void onDataChanged(ReadItemBean readItemBean);
}
