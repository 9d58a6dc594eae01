// Stand-in for Google sign-in's client (play-services-auth): its sign-in page is an intent that
// nothing answers here; GoogleSignIn makes the account from this installation's id.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }
}
