/*
 * The screen side of AboutUsPresenter; its answer arrives with the invite-info data type.
 */
package unnamed;

import free.bubble.shooter.money.Bubble_bean.InviteMyInfoBean;

public interface AboutUsView extends BubbleBaseView {
    void showAboutInfo(ApiResponse<InviteMyInfoBean> response);
}
