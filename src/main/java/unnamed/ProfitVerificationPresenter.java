/*
 * Sends the amount and the token, signed, to the estimate call; the view gets the response
 * together with the amount it asked about, or the error text.
 */
package unnamed;

import java.util.Map;

/**
 * Asks the server again for the estimate of an amount, after a rewarded ad was watched.
 */
public class ProfitVerificationPresenter extends BubblePresenter<ProfitVerificationView> {

    public ProfitVerificationPresenter(ProfitVerificationView view) {
        super(view);
    }

    public void requestEstimate(String amount) {
        Map<String, String> params = ApiParams.baseParams();
        params.put("amount", amount);
        params.put("token", AppHelper.getUserInfo().getToken());
        // Signed after the amount and the token, so the sign covers both.
        params.put("sign", ApiParams.sign(params));
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).estimate(params), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                // Passing back the captured amount ties each estimate to the amount it was
                // requested for.
                if (view != null) view.showEstimate(response, amount);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onError(msg);
            }
        });
    }
}
