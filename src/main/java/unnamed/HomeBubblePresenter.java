/*
 * Sends two signed requests for the Home tab: getGameList with the token only, and claimReward
 * with a reward type and the token. Each success goes to its own view method, and each error to
 * onError.
 */
package unnamed;

import java.util.Map;

/**
 * The Home tab's requests: the game list, and the reward of a given type (a balloon after its ad).
 */
public class HomeBubblePresenter extends BubblePresenter<HomeBubbleView> {

    public HomeBubblePresenter(HomeBubbleView view) {
        super(view);
    }

    public void getGameList() {
        Map<String, String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        // Signing after the token puts the token under the sign; a field added later would not be
        // covered.
        params.put("sign", ApiParams.sign(params));
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).gameList(params), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onGameListLoaded(response);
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

    public void claimReward(String type) {
        Map<String, String> params = ApiParams.baseParams();
        // The type goes in before the sign is made, so the sign covers both the type and the
        // token.
        params.put("type", type);
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).claimReward(params), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                // The view gets the raw response; reading the coins from it is left to the view.
                if (view != null) {
                    view.onCoinReceived(response);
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
