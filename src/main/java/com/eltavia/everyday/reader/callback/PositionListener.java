/*
 * Delivers a changed integer position to the listener through one method.
 */
package com.eltavia.everyday.reader.callback;

public interface PositionListener {
    void onPositionChanged(int pos);
}
