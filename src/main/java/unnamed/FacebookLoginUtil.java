/*
 * Runs a Facebook login through the SDK's LoginManager and reports the user's picture URL, name
 * and id to a LoginCallback. A caller first calls loginWithCallback, which keeps the activity
 * weakly and registers the SDK callback on a new CallbackManager. Then login starts the permission
 * request, and the activity's onActivityResult must be forwarded so the SDK can deliver the
 * outcome. On success a spinner shows while a Graph request fetches the profile. Cancel and error
 * log an analytics event and go straight to the callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.json.JSONObject;

public class FacebookLoginUtil {

    public String TAG = "BubbleFaceBookLoginUtil";

    public KProgressHUD progressHud;

    public static FacebookLoginUtil instance;



    /**
     * Read by login and showProgressHud, which both return without acting when it was never set or
     * the activity is gone.
     */
    public WeakReference<Activity> activityRef;



    /**
     * Created on the first call; later calls get the same object, so the activity, callback
     * manager and spinner carry over between logins.
     */
    public static FacebookLoginUtil getInstance() {
        if (instance == null) {
            instance = new FacebookLoginUtil();
        }
        return instance;
    }

    public interface LoginCallback {
        void onLoginSucceeded(String userPicture, String userName, String userId);

        void onLoginFailed();

        void onLoginCancelled();
    }

    public CallbackManager callbackManager;


    public void dismissProgressHud() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    public void login(){
        Activity activity = activityRef == null ? null : activityRef.get();
        if(activity == null){
            return;
        }
        // Needs loginWithCallback first, or activityRef is null and nothing happens.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "user_friends"));
    }

    public void loginWithCallback(Activity activity,LoginCallback callback) {

        // Only a weak reference is kept, so a finished activity is not held after this call.
        this.activityRef = new WeakReference<>(activity);


        // The reference is replaced before this check, so passing null also makes a later login()
        // do nothing.
        if (activity == null){
            return;
        }

        // Each call makes a new CallbackManager and registers on it; onActivityResult uses
        // whichever one was created last.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Analytics.logEvent("word_newuser_login_facebook_success", "", "");
                showProgressHud();
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        dismissProgressHud();
                        if (object != null) {
                            String userId = object.optString("id");
                            String name = object.optString("name");
                            JSONObject pictureObj = object.optJSONObject("picture");
                            String userPicture = pictureObj.optJSONObject("data").optString("url");
                            if (callback != null) {
                                callback.onLoginSucceeded(userPicture, name, userId);
                            }
                        } else {
                            if (callback != null) {
                                callback.onLoginFailed();
                            }
                        }
                    }
                });
                Bundle parameters = new Bundle();
                // Many fields are requested, but onCompleted reads only id, name and
                // picture.data.url.
                parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");

                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Analytics.logEvent("word_facebook_login_cancel", "", "");

                if (callback != null) {
                    callback.onLoginCancelled();
                }
            }

            @Override
            public void onError(FacebookException error) {
                Analytics.logEvent("word_facebook_login_fail", "", "");

                if (callback != null) {
                    callback.onLoginFailed();
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // callbackManager is set only in loginWithCallback, so that must have run before this is
        // called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void showProgressHud() {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            return;
        }
        // The spinner is cancellable, so the user can close it with back; dismissProgressHud
        // checks isShowing, which covers that case.
        progressHud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setCancellable(true)
                .show();

    }
}
