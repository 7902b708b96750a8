/*
 * Wraps the Facebook LoginManager behind a lazily created singleton. registerCallback2 creates a
 * new CallbackManager, stores it in a static field and routes LoginManager results to a
 * LoginCallback. login starts a public_profile read-permission login from an Activity, and
 * handleActivityResult forwards the activity result to the stored manager, which is what delivers
 * the outcome to the callback. registerCallback2 must run before results come back, otherwise
 * handleActivityResult drops them.
 */
package com.eltavia.everyday.reader.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.eltavia.everyday.reader.callback.LoginCallback;

import java.util.Arrays;

public class FacebookLogin {

    /**
     * Static, so each registerCallback2 call replaces the manager that every later
     * handleActivityResult uses.
     */
    private static CallbackManager callbackManager;
    private static FacebookLogin instance;

    private FacebookLogin() {

    }

    public static FacebookLogin getInstance() {
        // Creates the instance on the first call and returns the same one afterwards.
        if (instance == null) {
            synchronized (FacebookLogin.class) {
                if (instance == null) {
                    instance = new FacebookLogin();
                }
            }
        }
        return instance;
    }

    public void login(Context context) {
        // Tries the native Facebook app first and falls back to another login flow if that fails.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);

        // The context must be an Activity, or the cast throws ClassCastException before login
        // starts.
        LoginManager.getInstance().logInWithReadPermissions(
                (Activity) context,
                Arrays.asList("public_profile"));
    }

    public void registerCallback2(Context context, LoginCallback callback) {
        // Registering again makes a fresh manager, and results are then routed only through the
        // newest one.
        callbackManager = CallbackManager.Factory.create();
        if (callbackManager != null) {

            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            // A null result is dropped, so the caller gets no callback at all for
                            // it.
                            if (loginResult != null && callback != null) {
                                callback.onSuccess(loginResult);
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (callback != null) {
                                callback.onCancel();
                            }
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            if (callback != null) {
                                callback.onError(exception);
                            }
                        }
                    });
        }
    }

    public void logout(Context context) {
        LoginManager.getInstance().logOut();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a prior registerCallback2 the result is silently ignored.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


}
