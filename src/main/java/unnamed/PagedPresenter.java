/*
 * Loads paged data from the invite transaction history endpoint for a BubbleFragmentCallback view.
 * Each request carries base params, the page, the user token and a signature over those. It is
 * subscribed through the BubblePresenter base, so the view receives either showError or the page.
 * The two methods send identical requests and differ only in which view method receives the
 * response.
 */
package unnamed;

import java.util.HashMap;

/**
 * 分页数据展示
 */
public class PagedPresenter extends BubblePresenter<BubbleFragmentCallback> {

    public PagedPresenter(BubbleFragmentCallback view) {
        super(view);
    }

    /**
     * 请求指定页，结果交给 showPage
     *
     * @param page 页码
     */
    public void loadPage(int page) {
        // baseParams must return a HashMap at runtime, or this cast throws ClassCastException.
        HashMap<String, String> params = (HashMap<String, String>) ApiParams.baseParams();
        params.put("page", String.valueOf(page));
        // getUserInfo() is used without a null check, so calling this without a logged-in user
        // throws NullPointerException.
        params.put("token", AppHelper.getUserInfo().getToken());
        // The signature is computed from the current map contents, so every field it must cover
        // has to be put first.
        params.put("sign", ApiParams.sign(params));
        // loadNextPage differs only in handing the response
        // to appendPage instead of showPage.
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).loadInviteTxHistory(params), new ApiCallback(view) {

            @Override
            public void onError(String msg) {
                // A null view silently drops the callback.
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
