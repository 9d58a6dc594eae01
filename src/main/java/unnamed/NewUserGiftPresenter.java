/*
 * Sends one signed token request to the new-user gift call and passes the answer to the view's
 * onSuccess, or the error text to onError; a null view drops either one.
 */
package unnamed;

import java.util.Map;

/**
 * Claims the new-user gift; the server credits it once per account.
 */
public class NewUserGiftPresenter extends BubblePresenter<NewUserGiftView> {

    public NewUserGiftPresenter(NewUserGiftView view) {
        super(view);
    }

    public void claimGift() {
        Map<String, String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        // The sign is made last, over the base params and the token, so both are covered.
        params.put("sign", ApiParams.sign(params));
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).newUserGift(params), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onSuccess(response);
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
