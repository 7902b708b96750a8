/*
 * Signals a page's start, end and error through three methods.
 */
package com.eltavia.everyday.reader.callback;

public interface PageCallback {
    void onPageStart();

    void onPageEnd();

    void onPageError();
}
