/*
 * Reports a click on a view together with its item position.
 */
package com.eltavia.everyday.reader.callback;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int pos);
}
