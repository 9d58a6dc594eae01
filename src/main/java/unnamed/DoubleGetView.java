package unnamed;

/**
 * A double-reward dialog: the withdraw config, then the doubled claim.
 */
public interface DoubleGetView extends DialogView {
    /**
     * The data is left as Object, so the dialog reads what it needs from the raw response.
     */
    void onDoubleGetSuccess(ApiResponse<Object> response);
}
