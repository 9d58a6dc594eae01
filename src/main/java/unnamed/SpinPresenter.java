/*
 * Each request builds signed parameters that carry the token and subscribes with a callback. The
 * callback hands the response to the matching SpinView method, or the message to onError.
 */
package unnamed;

import java.util.Map;

/**
 * The lucky-spin screen's requests: the activity list and the lucky draw.
 */
public class SpinPresenter extends BubblePresenter<SpinView> {

    public SpinPresenter(SpinView view) {
        super(view);
    }

    public void loadActList() {
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).getActList(params()), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                // Skipped when the presenter no longer holds a view.
                if (view != null) {
                    view.onActListInfo(response);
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

    public void drawLuckyPrize() {
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).drawLuckyPrize(params()), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onLpInfo(response);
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

    /**
     * Builds a fresh map per call. The token goes in before the signature is computed, so the
     * signature covers it, and sign is computed before its own key exists.
     */
    private static Map<String, String> params() {
        Map<String, String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        return params;
    }
}
