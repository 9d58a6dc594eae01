// Stand-in for Google sign-in (play-services-auth): no Google account can sign in here, so every
// sign-in succeeds with an account made from this installation's id.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class GoogleSignIn {
    private static Context appContext;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient(activity);
    }

    /**
     * Ignores the intent: even a cancelled result succeeds, unlike Google's, which fails.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        SharedPreferences prefs = appContext.getSharedPreferences("google_signin", Context.MODE_PRIVATE);
        String id = prefs.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("installation_id", id).apply();
        }
        return Tasks.forResult(new GoogleSignInAccount(id));
    }
}
