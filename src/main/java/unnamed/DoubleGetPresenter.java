/*
 * Builds a token request, signs it and sends it as the double-reward call; the server's answer
 * goes to the view's onDoubleGetSuccess, and an error text goes to onError.
 */
package unnamed;

import java.util.Map;

/**
 * After a rewarded ad, asks the server to credit the last reward once more.
 */
public class DoubleGetPresenter extends DialogPresenter<DoubleGetView> {

    public DoubleGetPresenter(DoubleGetView view) {
        super(view);
    }

    public void requestDoubleGet() {
        Map<String, String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        // The sign is made last, over the base params and the token, so a field added after this
        // line would not be covered by it.
        params.put("sign", ApiParams.sign(params));
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).doubleReward(params), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onDoubleGetSuccess(response);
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
