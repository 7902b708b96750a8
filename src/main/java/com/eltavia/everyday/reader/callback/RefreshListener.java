/*
 * Single-method callback for a refresh request, taking no arguments.
 */
package com.eltavia.everyday.reader.callback;

public interface RefreshListener {
    void onRefresh();
}
