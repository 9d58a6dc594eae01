/*
 * Each request starts from params, which adds the token to the base params, then adds its own
 * fields and the sign, and goes through send. send subscribes with one shared callback. On success
 * that callback hands the response to the view method the caller chose, and on error it hands the
 * text to onError.
 */
package unnamed;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The main screen's requests: the floating box's reward, a Google or Facebook login, binding an
 * invite code, and the reward for entering a game.
 */
public class MainActivityPresenter extends BubblePresenter<MainView> {

    public MainActivityPresenter(MainView view) {
        super(view);
    }

    /**
     * No sign is added here: each caller adds its own fields and then signs, so the sign covers
     * them.
     */
    private Map<String, String> params() {
        Map<String, String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        return params;
    }

    private ApiService service() {
        return ApiClient.instance.create(ApiConfig.BASE_URL);
    }

    /**
     * Chooses which view method gets a success, so the four requests can share one callback;
     * method references such as MainView::onThirdPartyLogin fit it.
     */
    private interface Answer {
        void to(MainView view, ApiResponse response);
    }

    private void send(Observable<?> request, Answer answer) {
        subscribe(request, new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                // When view is null the answer is dropped, for a success and for an error alike.
                if (view != null) {
                    answer.to(view, response);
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

    public void claimBox() {
        Map<String, String> params = params();
        params.put("sign", ApiParams.sign(params));
        send(service().claimBox(params), MainView::onVideoRewardClaimed);
    }

    /**
     * type "2" is Google, "3" Facebook.
     */
    public void loginThirdParty(String type, String openId, String token, String name) {
        Map<String, String> params = params();
        params.put("login_type", type);
        params.put("open_id", openId);
        // The third-party token goes in as access_token, next to the current user token that
        // params already set.
        params.put("access_token", token);
        params.put("username", name);
        params.put("sign", ApiParams.sign(params));
        send(service().loginThirdParty(params), MainView::onThirdPartyLogin);
    }

    public void bindInviteCode(String code) {
        Map<String, String> params = params();
        params.put("code", code);
        params.put("sign", ApiParams.sign(params));
        send(service().bindInviteCode(params), MainView::onInviteCodeBound);
    }

    public void enterGame(String act) {
        Map<String, String> params = params();
        params.put("act", act);
        params.put("sign", ApiParams.sign(params));
        send(service().enterGame(params), MainView::onEnterGameResult);
    }
}
