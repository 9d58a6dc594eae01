package unnamed;

import free.bubble.shooter.money.Bubble_bean.ActListInfoBean;
import free.bubble.shooter.money.Bubble_bean.LpInfoBean;

/**
 * The lucky-spin screen: the activity list (the panel's prizes) and the result of a draw.
 */
public interface SpinView extends BubbleBaseView {
    void onActListInfo(ApiResponse<ActListInfoBean> response);

    /**
     * The result of one lucky draw; failures arrive through the base view's onError.
     */
    void onLpInfo(ApiResponse<LpInfoBean> response);
}
