package unnamed;

/**
 * Told when the interstitial closes, or when there was none to show.
 */
public interface AdClosedCallback {
    /**
     * Called whether or not an ad was shown, so the caller continues in one place.
     */
    void onAdClosed();
}
