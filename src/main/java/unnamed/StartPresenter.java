/*
 * Sends one login request made of the base parameters plus their signature. The response goes to
 * onLoginSuccess, or the message to onError.
 */
package unnamed;

import java.util.Map;

/**
 * The splash's login: the device logs in with its id and gets its account and token.
 */
public class StartPresenter extends BubblePresenter<LoginView> {

    public StartPresenter(LoginView view) {
        super(view);
    }

    public void start() {
        // No token is added, because this request is the one that obtains it.
        Map<String, String> params = ApiParams.baseParams();
        params.put("sign", ApiParams.sign(params));
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).login(params), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onLoginSuccess(response);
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
