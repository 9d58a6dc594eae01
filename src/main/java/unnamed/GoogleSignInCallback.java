/*
 * Gets the outcome of a Google sign-in: account id, token and name, or an error text.
 */
package unnamed;

public interface GoogleSignInCallback {
    void onSignInSucceeded(String openId, String token, String name);

    void onSignInFailed(String error);
}
