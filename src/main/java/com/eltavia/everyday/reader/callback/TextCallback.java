/*
 * Single-method callback that hands a text string to its listener.
 */
package com.eltavia.everyday.reader.callback;

public interface TextCallback {
    void onText(String text);
}
