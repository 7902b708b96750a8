// Stand-in for the Facebook SDK (GraphRequest): no network; the "me" request answers, on the main Looper,
// the stand-in account that LoginManager logged in (id, name, picture.data.url), or null for another or a logged-out token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = null;
            if (accessToken != null && accessToken == LoginManager.getInstance().currentAccessToken()) {
                try {
                    me = new JSONObject().put("id", accessToken.getUserId())
                            .put("name", LoginManager.getInstance().accountName())
                            .put("picture", new JSONObject().put("data", new JSONObject().put("url", "")));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (callback != null) callback.onCompleted(me, new GraphResponse());
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
