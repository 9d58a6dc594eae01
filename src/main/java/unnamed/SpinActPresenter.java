/*
 * Every request follows the same path. params builds a fresh map with the stored user's token, and
 * the endpoint's own fields are added to it. sign then appends the signature, and send subscribes
 * with an Answer that names which view method gets the response.
 */
package unnamed;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The Spin tab's requests: the activity list, the scratch cards and the task claims. Each answer
 * goes to its BubbleListView callback; a failure to onError.
 */
public class SpinActPresenter extends BubblePresenter<BubbleListView> {

    /**
     * Lets send stay generic. The lambdas in claimTask and openCard capture tag or type, so the
     * view learns which task or card an answer belongs to.
     */
    public interface Answer {
        void deliver(BubbleListView view, ApiResponse response);
    }

    public SpinActPresenter(BubbleListView view) {
        super(view);
    }

    public void loadActList() {
        Map<String, String> params = params();
        send(ApiClient.instance.create(ApiConfig.BASE_URL).getActList(sign(params)), BubbleListView::showActList);
    }

    public void loadCardList() {
        Map<String, String> params = params();
        send(ApiClient.instance.create(ApiConfig.BASE_URL).getCardList(sign(params)), BubbleListView::showCardList);
    }

    public void claim24hCoin() {
        Map<String, String> params = params();
        send(ApiClient.instance.create(ApiConfig.BASE_URL).claimWelfare24(sign(params)), BubbleListView::show24hCoin);
    }

    public void claimTask(final String tag) {
        Map<String, String> params = params();
        // Added before sign so the signature covers the task tag.
        params.put("act", tag);
        send(ApiClient.instance.create(ApiConfig.BASE_URL).claimTask(sign(params)), (v, r) -> v.showAction(r, tag));
    }

    public void claimLoginCoin() {
        Map<String, String> params = params();
        send(ApiClient.instance.create(ApiConfig.BASE_URL).claimLoginCoin(sign(params)), BubbleListView::showLoginCoin);
    }

    public void openCard(String coin, final String type) {
        Map<String, String> params = params();
        params.put("coin", coin);
        params.put("type", type);
        send(ApiClient.instance.create(ApiConfig.BASE_URL).openCard(sign(params)), (v, r) -> v.showResult(r, type));
    }

    /**
     * Builds a new map per request, so fields from one call never leak into another. It needs a
     * logged-in user to supply the token.
     */
    private Map<String, String> params() {
        Map<String, String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        return params;
    }

    private static Map<String, String> sign(Map<String, String> params) {
        // The argument is computed before put, so the signature covers every field except itself.
        // The same map is returned so calls can be chained.
        params.put("sign", ApiParams.sign(params));
        return params;
    }

    private void send(Observable<? extends ApiResponse<?>> observable, final Answer answer) {
        subscribe(observable, new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                // Once the presenter holds no view, the answer is dropped instead of delivered.
                if (view != null) {
                    answer.deliver(view, response);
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
