// Stand-in for a signed-in Google account (play-services-auth), made from an installation id.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;

    GoogleSignInAccount(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Never null, unlike Google's without requestIdToken.
     */
    public String getIdToken() {
        return "token-" + id;
    }

    public String getDisplayName() {
        return "Google user " + id.substring(0, 8);
    }
}
