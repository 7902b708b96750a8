/*
 * Reports load states: loading, error with reason code, empty, content, retry.
 */
package com.eltavia.everyday.reader.callback;

public interface LoadStateCallback {
    void onLoading();

    void onError(int reason, String errorMsg);

    void onEmpty();

    void onContent();

    void onRetry();
}
