/*
 * Callback contract a view implements to receive the results of activity-list requests. Each
 * method gets the ApiResponse of one request, typed with its result bean, or Object for the sign,
 * coin-claim and task-reward calls.
 */
package unnamed;

import free.bubble.shooter.money.Bubble_bean.ActListInfoBean;
import free.bubble.shooter.money.Bubble_bean.LimitActAddProBean;
import free.bubble.shooter.money.Bubble_bean.LimitActInfoBean;
import free.bubble.shooter.money.Bubble_bean.LpInfoBean;
import free.bubble.shooter.money.Bubble_bean.StartLimitTxBean;

public interface ActListView extends BubbleBaseView {
    void onLimitActInfoLoaded(ApiResponse<LimitActInfoBean> result);

    void onSignSuccess(ApiResponse<Object> result);

    void onLimitTxStarted(ApiResponse<StartLimitTxBean> result);

    void onLimitActAddPro(ApiResponse<LimitActAddProBean> result);

    void onActListLoaded(ApiResponse<ActListInfoBean> result);

    void onLuckySpinResult(ApiResponse<LpInfoBean> result);

    void on24hCoinClaimed(ApiResponse<Object> result);

    void onLoginCoinClaimed(ApiResponse<Object> result);

    /**
     * The only callback with a second argument: the act string is passed back alongside the
     * response.
     */
    void onTaskRewardClaimed(ApiResponse<Object> result, String act);
}
