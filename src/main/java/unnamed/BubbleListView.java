/*
 * Lists the callbacks a presenter uses to hand API responses for the activity list, login coins,
 * cards, actions, results and 24-hour coins to a screen.
 */
package unnamed;

import free.bubble.shooter.money.Bubble_bean.ActListInfoBean;
import free.bubble.shooter.money.Bubble_bean.CardListBean;

public interface BubbleListView extends BubbleBaseView {
    void showActList(ApiResponse<ActListInfoBean> response);
    void showLoginCoin(ApiResponse<Object> response);
    void showCardList(ApiResponse<CardListBean> response);
    void showAction(ApiResponse<Object> response,String act);
    void showResult(ApiResponse<Object> response,String type);
    void show24hCoin(ApiResponse<Object> response);

}
