/*
 * Reports a checked-state change together with the id of the toggled control.
 */
package com.eltavia.everyday.reader.callback;

public interface ToggleListener {
    void onCheckChanged(int checkedId, boolean isChecked);
}
