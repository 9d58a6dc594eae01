package unnamed;

/**
 * The guest login dialog's choices.
 */
public interface OutLoginListener {
    void onGoogleLoginClick();

    void onFacebookLoginClick();

    void onCancel();
}
