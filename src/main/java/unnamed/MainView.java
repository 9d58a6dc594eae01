/*
 * The main screen's answers from the server: the box reward, a third-party login, an invite-code
 * binding and a game entry, each as a typed response.
 */
package unnamed;

import free.bubble.shooter.money.Bubble_bean.BindFdCodeBean;
import free.bubble.shooter.money.Bubble_bean.OutLoginInfoBean;
import free.bubble.shooter.money.Bubble_bean.VideoRewardInfoBean;

public interface MainView extends BubbleBaseView {
    void onVideoRewardClaimed(ApiResponse<VideoRewardInfoBean> response);

    void onThirdPartyLogin(ApiResponse<OutLoginInfoBean> response);

    void onInviteCodeBound(ApiResponse<BindFdCodeBean> response);

    void onEnterGameResult(ApiResponse<Object> response);
}
