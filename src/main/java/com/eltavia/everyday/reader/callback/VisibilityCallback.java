/*
 * Signals showing and hiding through two methods without arguments.
 */
package com.eltavia.everyday.reader.callback;

public interface VisibilityCallback {
    void onShow();

    void onHide();
}
