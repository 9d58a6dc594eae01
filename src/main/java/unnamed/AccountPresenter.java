package unnamed;

import java.util.Map;

/**
 * Each load method builds the base parameters, adds the user token, and then signs them; the sign
 * entry is computed over everything already in the map, so all other parameters must be put before
 * it.
 */
public class AccountPresenter extends BubblePresenter<ActListView> {
    public AccountPresenter(ActListView view) {
        super(view);
    }

    public void loadUserInfo(){
        // A new parameter map is built per request, so nothing from an earlier request is carried
        // into the signature.
        final Map<String,String> params = ApiParams.baseParams();
        // Requires a logged-in user, since the token is read without a null check.
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                // The view may be detached before the response arrives, so results are dropped
                // when it is null.
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onUserInfoLoaded(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onRequestFailed(str);
            }
        };
        // A service instance for the base URL is created on every request instead of being cached
        // here.
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.getUserInfo(params),callback);
    }

    public void loadBalance(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onBalanceLoaded(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onRequestFailed(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.getBalance(params),callback);
    }


    public void loadCoupons(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onCouponsLoaded(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onRequestFailed(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.getCoupons(params),callback);
    }

    /**
     * Adds the act value before signing so it is covered by the signature, and passes it back to
     * the view so it can tell which activity the response belongs to.
     */
    public void loadActivity(final String act){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("act", act);
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onActivityLoaded(ds,act);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onRequestFailed(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.getActivity(params),callback);

    }

    public void loadWallet(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onWalletLoaded(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onRequestFailed(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.getWallet(params),callback);
    }

    public void loadRecords(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onRecordsLoaded(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onRequestFailed(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.getRecords(params),callback);
    }

    public void loadCards(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onCardsLoaded(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onRequestFailed(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.getCards(params),callback);
    }

    public void loadSettings(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onSettingsLoaded(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onRequestFailed(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.getSettings(params),callback);
    }

    public void loadMessages(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onMessagesLoaded(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onRequestFailed(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.getMessages(params),callback);
    }

}
