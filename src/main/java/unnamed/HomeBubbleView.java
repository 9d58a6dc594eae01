package unnamed;

import free.bubble.shooter.money.Bubble_bean.NewGameListsBean;

/**
 * The Home tab: the game list and the coins of a claimed balloon.
 */
public interface HomeBubbleView extends BubbleBaseView {
    void onGameListLoaded(ApiResponse<NewGameListsBean> response);

    /**
     * Called only when the claim succeeds; failures go to onError.
     */
    void onCoinReceived(ApiResponse<Object> response);
}
