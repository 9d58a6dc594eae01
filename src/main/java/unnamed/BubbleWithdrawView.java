/*
 * Each method matches one outcome of a BubbleWithdrawPresenter request. Withdraw failures come
 * through onTxFailure, other failures through the inherited onError.
 */
package unnamed;

import free.bubble.shooter.money.Bubble_bean.EstimateBean;

/**
 * What BubbleWithdrawPresenter tells the withdraw page and the withdraw dialog.
 */
public interface BubbleWithdrawView extends BubbleBaseView {
    void onWithdrawConfigSuccess(ApiResponse<Object> response);

    void onEstimateResult(ApiResponse<EstimateBean> response, String amount);

    void onTxSuccess(ApiResponse<Object> response);

    void onTxFailure(String msg);

    /**
     * Default no-ops, so only a screen that cares needs to override them.
     */
    default void onAmazonWithdrawSuccess(ApiResponse<Object> response) {
    }

    default void onRequestSuccess(ApiResponse<Object> response) {
    }
}
