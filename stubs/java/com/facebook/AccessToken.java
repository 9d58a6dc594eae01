// Stand-in for the Facebook SDK's AccessToken: names the signed-in account.
package com.facebook;

public class AccessToken {
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
