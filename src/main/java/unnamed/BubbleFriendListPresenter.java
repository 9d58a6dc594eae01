/*
 * Sends one signed friend-list request per call. getFriendList and getMoreFriendList differ only
 * in which view method gets the answer, so the view can replace its list for a first page or add
 * to it for a later one.
 */
package unnamed;

import java.util.Map;

/**
 * Pages of the friends who bound this user's invite code, with their rewards.
 */
public class BubbleFriendListPresenter extends BubblePresenter<BubbleFriendListView> {

    public BubbleFriendListPresenter(BubbleFriendListView view) {
        super(view);
    }

    public void getFriendList(int page) {
        load(page, true);
    }

    public void getMoreFriendList(int page) {
        load(page, false);
    }

    private void load(int page, boolean first) {
        Map<String, String> params = ApiParams.baseParams();
        params.put("page", String.valueOf(page));
        params.put("token", AppHelper.getUserInfo().getToken());
        // ApiParams.sign is given the map once page and token are in, so sign is put last.
        params.put("sign", ApiParams.sign(params));
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).friendList(params), new ApiCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null && first) {
                    view.onPageLoaded(response);
                } else if (view != null) {
                    view.onFriendsLoaded(response);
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
