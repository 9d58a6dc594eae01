package unnamed;

import free.bubble.shooter.money.Bubble_bean.BindFdCodeBean;
import free.bubble.shooter.money.Bubble_bean.InviteMyInfoBean;

/**
 * The Invite tab: the invite summary, and the answer to binding a friend's code.
 */
public interface BubbleInviteView extends BubbleBaseView {
    void onInviteInfoLoaded(ApiResponse<InviteMyInfoBean> response);

    /**
     * Told only on success; a failure reaches onError from BubbleBaseView.
     */
    void onBindCodeSuccess(ApiResponse<BindFdCodeBean> response);
}
