package unnamed;

/**
 * What every view of a presenter can be told; each screen overrides what it shows.
 */
public interface BubbleBaseView {
    /**
     * Every default is empty: a screen overrides only what it shows, and the rest is dropped.
     */
    default void onError(String msg) {
    }

    default void onResult(ApiResponse resp) {
    }

    default void onCode(int code) {
    }

    default void onFinish() {
    }

    default void showLoading() {
    }
}
