/*
 * Signals the start and end of a swipe through two methods.
 */
package com.eltavia.everyday.reader.callback;

public interface SwipeCallback {
    void onSwipeStart();
    void onSwipeEnd();
}
