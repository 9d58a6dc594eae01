package unnamed;

/**
 * Told on the I/O thread how the SDK's start ended: 200 with a token, 202 without one.
 */
public interface InitCallback {
    /**
     * Called once per InitTask run, even when fetching the token threw.
     */
    void onInitFinished(int status);
}
