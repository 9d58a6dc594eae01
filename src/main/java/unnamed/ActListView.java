package unnamed;

import free.bubble.shooter.money.Bubble_bean.ActListInfoBean;
import free.bubble.shooter.money.Bubble_bean.LimitActAddProBean;
import free.bubble.shooter.money.Bubble_bean.LimitActInfoBean;
import free.bubble.shooter.money.Bubble_bean.LpInfoBean;
import free.bubble.shooter.money.Bubble_bean.StartLimitTxBean;

/**
 * Callbacks for the activity-list requests. Each one receives the ApiResponse of its own call.
 */
public interface ActListView extends BubbleBaseView {
    void onLimitActInfo(ApiResponse<LimitActInfoBean> result);

    void onLimitActCheck(ApiResponse<Object> result);

    void onStartLimitTx(ApiResponse<StartLimitTxBean> result);

    void onLimitActAddPro(ApiResponse<LimitActAddProBean> result);

    void onActList(ApiResponse<ActListInfoBean> result);

    void onLpInfo(ApiResponse<LpInfoBean> result);

    void onLimitActClaim(ApiResponse<Object> result);

    void onLimitActReceive(ApiResponse<Object> result);

    void onLimitActFailed(ApiResponse<Object> result, String source);
}
