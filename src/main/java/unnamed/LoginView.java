/*
 * A screen that is told the server's answer to a login.
 */
package unnamed;

import free.bubble.shooter.money.Bubble_bean.LoginInfoBean;

public interface LoginView extends BubbleBaseView {
    void onLoginSuccess(ApiResponse<LoginInfoBean> response);
}
