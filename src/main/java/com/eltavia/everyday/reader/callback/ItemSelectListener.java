/*
 * Reports a view at a position becoming selected or deselected.
 */
package com.eltavia.everyday.reader.callback;

import android.view.View;

public interface ItemSelectListener {

    void onItemSelected(View view, int pos, boolean isSelected);
}
