/*
 * loadData builds the base parameters and adds the logged-in user's token. It signs them last,
 * then posts them to the about endpoint. ApiCallback sends a success code to onSuccess and
 * anything else to onError, and each handler checks the view for null before using it.
 */
package unnamed;

import java.util.Map;

/**
 * Loads the server's about text.
 */
public class AboutUsPresenter extends BubblePresenter<AboutUsView> {

    public AboutUsPresenter(AboutUsView view) {
        super(view);
    }

    public void loadData() {
        Map<String, String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        // Must be the last put, so the sign covers every other field, the token included.
        params.put("sign", ApiParams.sign(params));
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).about(params), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) view.showAboutInfo(response);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onError(msg);
            }
        });
    }
}
