/*
 * Fetches one page of invite transaction history for a BubbleFragmentCallback view. Both methods
 * build the same signed map: base params, the page number and the user token, then a sign computed
 * over them. They subscribe through the BubblePresenter base and differ only in the view method
 * that receives a success. Errors go to showError in both.
 */
package unnamed;

import java.util.HashMap;

public class InviteTxHistoryPresenter extends BubblePresenter<BubbleFragmentCallback> {

    public InviteTxHistoryPresenter(BubbleFragmentCallback view) {
        super(view);
    }

    /**
     * 请求指定页，结果交给 showPage
     *
     * @param page 页码
     */
    public void loadPage(int page) {
        // The cast requires baseParams to return a HashMap at runtime; any other Map type throws
        // ClassCastException.
        HashMap<String, String> params = (HashMap<String, String>) ApiParams.baseParams();
        params.put("page", String.valueOf(page));
        // Requires a logged-in user, because getUserInfo() is dereferenced with no null check.
        params.put("token", AppHelper.getUserInfo().getToken());
        // sign sees the map as it stands, so page and token must be put before this line to be
        // covered.
        params.put("sign", ApiParams.sign(params));
        // loadNextPage is identical except that the result
        // goes to appendPage.
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).loadInviteTxHistory(params), new ApiCallback(view) {

            @Override
            public void onError(String msg) {
                // With a null view the result or error is dropped without effect.
                if (view != null) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.showPage(response);
                }
            }
        });
    }

    /**
     * 请求指定页，结果交给 appendPage
     *
     * @param page 页码
     */
    public void loadNextPage(int page) {
        HashMap<String, String> params = (HashMap<String, String>) ApiParams.baseParams();
        params.put("page", String.valueOf(page));
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).loadInviteTxHistory(params), new ApiCallback(view) {

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.appendPage(response);
                }
            }
        });
    }
}
