/*
 * Receives a Facebook login outcome: a LoginResult on success, a cancel, or an exception.
 */
package com.eltavia.everyday.reader.callback;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public interface LoginCallback {
    void onSuccess(LoginResult loginResult);
    void onCancel();
    void onError(FacebookException error);
}
