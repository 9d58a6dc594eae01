/*
 * Sends the same signed withdraw-config request as BubbleWithdrawPresenter, but delivers the
 * answer through DialogView.onResponse. The type parameter lets a presenter be built for any
 * DialogView subtype, keeping that subtype on the view field.
 */
package unnamed;

import java.util.Map;

/**
 * Loads the withdraw config (methods, amounts, fixed rate) for the coin dialogs.
 */
public class DialogPresenter<V extends DialogView> extends BubblePresenter<V> {

    public DialogPresenter(V view) {
        super(view);
    }

    public void loadWithdrawConfig() {
        Map<String, String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        // Put last, once the token is in, so the sign covers every other entry.
        params.put("sign", ApiParams.sign(params));
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).getWithdrawConfig(params), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onResponse(response);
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
