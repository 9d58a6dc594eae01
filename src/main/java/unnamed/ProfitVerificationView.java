package unnamed;

import free.bubble.shooter.money.Bubble_bean.EstimateBean;

/**
 * The profit-verification dialog: each new estimate, with the amount it was asked for.
 */
public interface ProfitVerificationView extends BubbleBaseView {
    /**
     * amount is the value the estimate was asked for, handed back beside the server's answer.
     */
    void showEstimate(ApiResponse<EstimateBean> response, String amount);
}
