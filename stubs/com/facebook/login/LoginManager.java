// Stand-in for the Facebook SDK (LoginManager): no network; a login completes at once (on the main Looper)
// with a local stand-in account, whose id and name a test may set; logOut forgets the account's token.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static String accountId = "100000000000001";
    private static String accountName = "Stand-in User";

    private FacebookCallback<LoginResult> callback;
    private AccessToken current;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** For tests: the account the next login answers with. */
    public static void setStandInAccount(String id, String name) {
        accountId = id;
        accountName = name;
    }

    public LoginManager setLoginBehavior(LoginBehavior behavior) {
        return this;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        current = new AccessToken("stand-in-token-" + accountId, accountId);
        AccessToken token = current;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onSuccess(new LoginResult(token));
        });
    }

    public void logOut() {
        current = null;
    }

    public AccessToken currentAccessToken() {
        return current;
    }

    public String accountName() {
        return accountName;
    }
}
