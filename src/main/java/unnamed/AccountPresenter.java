/*
 * Sends one account or activity request per public method to the API and passes each reply to the
 * view. Every method does the same steps. It starts from ApiParams.baseParams(), adds the current
 * user's token, adds a sign value computed over the map so far, then subscribes an ApiCallback.
 * That callback forwards success to a view method for that endpoint and any failure to
 * view.onError. Callbacks read the inherited view field when the reply arrives, so a reply is
 * dropped if that field is null by then.
 */
package unnamed;

import java.util.Map;

public class AccountPresenter extends BubblePresenter<ActListView> {
    /**
     * Passes the view to BubblePresenter; the callbacks below read the inherited view field rather
     * than a captured copy.
     */
    public AccountPresenter(ActListView view) {
        super(view);
    }

    /**
     * Asks for progress on the limited activity; success goes to onLimitActAddPro.
     */
    public void addLimitProgress(){
        final Map<String,String> params = ApiParams.baseParams();
        // getUserInfo() must return a user here; otherwise the call throws before any request is
        // made.
        params.put("token", AppHelper.getUserInfo().getToken());
        // The sign is computed from the map as it stands, so it has to be the last entry put; a
        // parameter added after this line would not be covered by it.
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse response) {
                // The field is checked at reply time, not when the request was sent, so a view
                // cleared in the meantime receives nothing.
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onLimitActAddPro(response);

            }

            @Override
            public void onError(String msg) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onError(msg);
            }
        };
        // A service for BASE_URL is created from ApiClient on every call; the inherited subscribe
        // runs the request and routes its outcome to the callback.
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).addLimitProgress(params),callback);
    }

    /**
     * Sends the sign-in request with only the base parameters, token and sign; success is reported
     * through onSignSuccess.
     */
    public void signIn(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse response) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onSignSuccess(response);

            }

            @Override
            public void onError(String msg) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onError(msg);
            }
        };
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).signIn(params),callback);
    }


    /**
     * Loads the activity list and passes the whole response to onActListLoaded.
     */
    public void loadActList(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse response) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onActListLoaded(response);

            }

            @Override
            public void onError(String msg) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onError(msg);
            }
        };
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).getActList(params),callback);
    }

    public void claimTask(final String act){
        final Map<String,String> params = ApiParams.baseParams();
        // act is put before token and sign, so it is part of the signed map along with the base
        // entries.
        params.put("act", act);
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse response) {
                if(AccountPresenter.this.view == null) return;
                // act is captured from the final parameter and returned with the response, so the
                // view can tell which task a reply belongs to when several claims are in flight.
                AccountPresenter.this.view.onTaskRewardClaimed(response,act);

            }

            @Override
            public void onError(String msg) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onError(msg);
            }
        };
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).claimTask(params),callback);

    }

    /**
     * Fetches limited-activity info; success goes to onLimitActInfoLoaded.
     */
    public void loadLimitActInfo(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse response) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onLimitActInfoLoaded(response);

            }

            @Override
            public void onError(String msg) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onError(msg);
            }
        };
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).getLimitActInfo(params),callback);
    }

    /**
     * Claims the login coin; success goes to onLoginCoinClaimed.
     */
    public void claimLoginCoin(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse response) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onLoginCoinClaimed(response);

            }

            @Override
            public void onError(String msg) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onError(msg);
            }
        };
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).claimLoginCoin(params),callback);
    }

    /**
     * Requests a lucky prize draw; the response goes to onLuckySpinResult.
     */
    public void drawLuckyPrize(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse response) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onLuckySpinResult(response);

            }

            @Override
            public void onError(String msg) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onError(msg);
            }
        };
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).drawLuckyPrize(params),callback);
    }

    /**
     * Claims the 24-hour reward through claimWelfare24; success goes to on24hCoinClaimed.
     */
    public void claimWelfare24(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse response) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.on24hCoinClaimed(response);

            }

            @Override
            public void onError(String msg) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onError(msg);
            }
        };
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).claimWelfare24(params),callback);
    }

    /**
     * Calls the startLimitAct endpoint; success goes to onLimitTxStarted.
     */
    public void startLimitTx(){
        final Map<String,String> params = ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ApiParams.sign(params));
        ApiCallback callback = new ApiCallback(view){


            @Override
            public void onSuccess(ApiResponse response) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onLimitTxStarted(response);

            }

            @Override
            public void onError(String msg) {
                if(AccountPresenter.this.view == null) return;
                AccountPresenter.this.view.onError(msg);
            }
        };
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).startLimitAct(params),callback);
    }

}
