/*
 * Reports an action's lifecycle: start, progress messages, finish with success flag, failure text.
 */
package com.eltavia.everyday.reader.callback;

public interface ActionCallback {

    void onStart();

    void onMessage(String msg);

    void onFinish(boolean succeed);

    void onFail(String msg);
}
