/*
 * Notifies a check change at a position and a final confirmation.
 */
package com.eltavia.everyday.reader.callback;

public interface CheckCallback {
    void onCheckedChange(int pos, boolean isCheck);

    void onConfirm();
}
