package unnamed;

/**
 * What a double-reward dialog tells its opener: the doubled amount, a close without doubling, or
 * a failed double.
 */
public interface DoubleGetListener {
    /**
     * The doubled amount arrives as text and is passed on unparsed.
     */
    void onDoubleGetSuccess(String coin);

    void onDoubleGetSkip();

    void onDoubleGetCancel();
}
