/*
 * A screen that is told the answer to a new-user gift claim.
 */
package unnamed;

public interface NewUserGiftView extends BubbleBaseView {
    void onSuccess(ApiResponse<Object> response);
}
