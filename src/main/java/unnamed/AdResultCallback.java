package unnamed;

/**
 * The outcome of an ad show, in the ad manager's order: rewarded, then the two flags the manager
 * passes with it.
 */
public interface AdResultCallback {
    /**
     * Only rewarded tells whether the reward was earned.
     */
    void onResult(boolean rewarded, boolean loaded, boolean shown);
}
