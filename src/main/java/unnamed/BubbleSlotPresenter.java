/*
 * Asks the server for the robot list with a signed request that carries only the token. It hands
 * the view the data already cast to RobotListBean, not the whole response as the other presenters
 * do.
 */
package unnamed;

import free.bubble.shooter.money.Bubble_bean.RobotListBean;

import java.util.Map;

/**
 * The slot screen's request: the lucky users for its banner.
 */
public class BubbleSlotPresenter extends BubblePresenter<LuckUserView> {

    public BubbleSlotPresenter(LuckUserView view) {
        super(view);
    }

    public void requestRobotList() {
        Map<String, String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).getRobotList(params), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                // Null once the presenter is detached; the answer is then dropped.
                if (view != null) {
                    view.onRobotListLoaded((RobotListBean) response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.onError(msg);
                }
            }
        });
    }
}
