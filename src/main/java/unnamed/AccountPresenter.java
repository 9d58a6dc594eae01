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

    public void addLimitProgress(){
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
                ((ActListView)AccountPresenter.this.view).onLimitActAddPro(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onError(str);
            }
        };
        // A service instance for the base URL is created on every request instead of being cached
        // here.
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.addLimitProgress(params),callback);
    }

    public void signIn(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onSignSuccess(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onError(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.signIn(params),callback);
    }


    public void loadActList(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onActListLoaded(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onError(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.getActList(params),callback);
    }

    /**
     * Adds the act value before signing so it is covered by the signature, and passes it back to
     * the view so it can tell which activity the response belongs to.
     */
    public void claimTask(final String act){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("act", act);
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onTaskRewardClaimed(ds,act);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onError(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.claimTask(params),callback);

    }

    public void loadLimitActInfo(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onLimitActInfoLoaded(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onError(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.getLimitActInfo(params),callback);
    }

    public void claimLoginCoin(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onLoginCoinClaimed(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onError(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.claimLoginCoin(params),callback);
    }

    public void drawLuckyPrize(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onLuckySpinResult(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onError(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.drawLuckyPrize(params),callback);
    }

    public void claimWelfare24(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).on24hCoinClaimed(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onError(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.claimWelfare24(params),callback);
    }

    public void startLimitTx(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse ds) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onLimitTxStarted(ds);

            }

            @Override
            public void onError(String str) {
                if(AccountPresenter.this.view == null) return;
                ((ActListView)AccountPresenter.this.view).onError(str);
            }
        };
        ApiService apiService = ApiClient.instance.create(ApiConfig.BASE_URL);
        subscribe(apiService.startLimitAct(params),callback);
    }

}
