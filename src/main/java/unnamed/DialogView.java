package unnamed;

/**
 * A coin dialog that shows how far the balance is from the next withdraw amount.
 */
public interface DialogView extends BubbleBaseView {
    /**
     * Told only on success; a failure reaches onError from BubbleBaseView.
     */
    void onResponse(ApiResponse<Object> response);
}
