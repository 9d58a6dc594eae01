/*
 * Every request here starts from the base parameters, adds its own fields, and then passes the map
 * through signed, which appends token and sign. Each success maps to one view method. The estimate
 * also hands back the amount it was asked for, so the view can match an answer to its input.
 */
package unnamed;

import java.util.Map;

/**
 * Withdraw config, estimate, withdraw and Amazon gift-card withdraw. A refused config or estimate
 * reaches onError, a refused withdraw onTxFailure.
 */
public class BubbleWithdrawPresenter extends BubblePresenter<BubbleWithdrawView> {

    public BubbleWithdrawPresenter(BubbleWithdrawView view) {
        super(view);
    }

    /**
     * Must be called after the caller's last entry is put. Token and sign go on last, so the sign
     * sees every other entry.
     */
    private static Map<String, String> signed(Map<String, String> params) {
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        return params;
    }

    public void getWithdrawConfig() {
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).getWithdrawConfig(signed(ApiParams.baseParams())), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) view.onWithdrawConfigSuccess(response);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onError(msg);
            }
        });
    }

    public void estimate(String amount) {
        Map<String, String> params = ApiParams.baseParams();
        params.put("amount", amount);
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).estimate(signed(params)), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                // amount is passed back with the answer, so the view knows which input the
                // estimate belongs to.
                if (view != null) view.onEstimateResult(response, amount);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onError(msg);
            }
        });
    }

    public void withdraw(String methodId, String amount, Map<String, String> fields) {
        Map<String, String> params = ApiParams.baseParams();
        // Order matters. The fields go in first, then method_id and amount overwrite any matching
        // keys in them; for example, a fields entry amount=5 is replaced by the amount argument.
        // Token and sign from signed come after all of these.
        params.putAll(fields);
        params.put("method_id", methodId);
        params.put("amount", amount);
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).withdraw(signed(params)), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) view.onTxSuccess(response);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onTxFailure(msg);
            }
        });
    }

    public void withdrawAmazon(String amount, String email) {
        Map<String, String> params = ApiParams.baseParams();
        params.put("amount", amount);
        params.put("email", email);
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).withdrawAmazon(signed(params)), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) view.onAmazonWithdrawSuccess(response);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onTxFailure(msg);
            }
        });
    }
}
