package unnamed;

/**
 * Told when the app-open ad is gone, or when there was none to show.
 */
public interface AppOpenAdCallback {
    /**
     * One call covers both a closed ad and no ad to show, so a caller just moves on.
     */
    void onDismissed();
}
