// Stand-in for the Facebook SDK's GraphRequest (no Facebook server here): the "me" request answers
// on the main thread with the requested fields of the stand-in account (id, name, empty picture).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Answers from the token's id alone, with no call to the Graph API, and returns nothing; the
     * real method fetches the fields from Facebook and returns a GraphRequestAsyncTask.
     */
    public void executeAsync() {
        JSONObject me = new JSONObject();
        try {
            String id = token.getUserId();
            JSONObject account = new JSONObject()
                    .put("id", id)
                    .put("name", "Facebook user " + id.substring(0, 8))
                    .put("picture", new JSONObject().put("data", new JSONObject().put("url", "")));
            for (String field : parameters.getString("fields", "id,name").split(",")) {
                if (account.has(field)) me.put(field, account.get(field));
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse()));
    }
}
