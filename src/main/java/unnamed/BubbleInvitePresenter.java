/*
 * Builds two signed requests on the shared base parameters: one for the user's invite info, and
 * one that sends a friend's code to bind. Both answers reach the view only while it is still
 * attached, and both failures go to the same onError.
 */
package unnamed;

import java.util.Map;

/**
 * The Invite tab's requests: the invite summary, and binding a friend's invite code.
 */
public class BubbleInvitePresenter extends BubblePresenter<BubbleInviteView> {

    public BubbleInvitePresenter(BubbleInviteView view) {
        super(view);
    }

    public void getInviteFrendInfo() {
        Map<String, String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        // Put after the token, so the map ApiParams.sign sees already holds every other entry.
        params.put("sign", ApiParams.sign(params));
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).inviteInfo(params), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                // view is null after detach, so an answer that arrives late is dropped.
                if (view != null) {
                    view.onInviteInfoLoaded(response);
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

    public void writeCode(String code) {
        Map<String, String> params = ApiParams.baseParams();
        // The code goes in before token and sign, so it is among the entries the sign is computed
        // from.
        params.put("code", code);
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).bindInviteCode(params), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onBindCodeSuccess(response);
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
