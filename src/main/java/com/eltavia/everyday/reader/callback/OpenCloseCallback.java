/*
 * Signals that something opened or closed, one method for each.
 */
package com.eltavia.everyday.reader.callback;

public interface OpenCloseCallback {
    void onOpen();

    void onClose();
}
