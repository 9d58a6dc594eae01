/*
 * One shared manager keeps the last attached activity and the last callback. signIn starts the
 * sign-in page from that activity. onActivityResult is fed by the activity, reads the returned
 * account and answers the callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in for the attached screen: signIn opens Google's sign-in page, and the screen hands
 * its result back through onActivityResult.
 */
public class GoogleSignInManager {
    /**
     * The request code tags the sign-in result so that onActivityResult can tell it apart from
     * other results.
     */
    public static final int RC_SIGN_IN = 9001;

    private static GoogleSignInManager instance;
    private Activity activity;
    private GoogleSignInCallback callback;

    public static GoogleSignInManager getInstance() {
        if (instance == null) {
            instance = new GoogleSignInManager();
        }
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void signIn(GoogleSignInCallback callback) {
        // attach must come before this, because activity is used without a check; the callback is
        // kept until the next signIn.
        this.callback = callback;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), RC_SIGN_IN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of other requests, and any result that arrives before a signIn, are ignored.
        if (requestCode != RC_SIGN_IN || callback == null) {
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (task.isSuccessful()) {
            GoogleSignInAccount account = task.getResult();
            callback.onSignInSucceeded(account.getId(), account.getIdToken(), account.getDisplayName());
        } else {
            // String.valueOf gives the text "null" when the task has no exception.
            callback.onSignInFailed(String.valueOf(task.getException()));
        }
    }
}
