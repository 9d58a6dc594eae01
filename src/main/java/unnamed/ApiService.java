/*
 * Declares the server calls as Retrofit form POSTs to paths under the base URL: each map entry
 * becomes one url-encoded form field. Each method returns a cold Observable that sends its request
 * on subscription, once per subscriber. Most answers come wrapped in ApiResponse, whose code
 * ApiCallback checks, with data typed per endpoint or as Object. The ad-event call is the
 * exception: its body comes back as a plain String.
 */
package unnamed;

import free.bubble.shooter.money.Bubble_bean.ActListInfoBean;
import free.bubble.shooter.money.Bubble_bean.BindFdCodeBean;
import free.bubble.shooter.money.Bubble_bean.EstimateBean;

import free.bubble.shooter.money.Bubble_bean.CardListBean;
import free.bubble.shooter.money.Bubble_bean.InviteMyInfoBean;
import free.bubble.shooter.money.Bubble_bean.LimitActAddProBean;
import free.bubble.shooter.money.Bubble_bean.LimitActInfoBean;
import free.bubble.shooter.money.Bubble_bean.LoginInfoBean;
import free.bubble.shooter.money.Bubble_bean.OutLoginInfoBean;
import free.bubble.shooter.money.Bubble_bean.VideoRewardInfoBean;
import free.bubble.shooter.money.Bubble_bean.LpInfoBean;
import free.bubble.shooter.money.Bubble_bean.RobotListBean;
import free.bubble.shooter.money.Bubble_bean.StartLimitTxBean;

import free.bubble.shooter.money.Bubble_bean.NewGameListsBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app server's endpoints; every request carries the signed parameters of ApiParams.
 */
public interface ApiService {

    /**
     * Retrofit rejects a null key or value in a field map, so every parameter must be set before
     * the call.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<ApiResponse<LoginInfoBean>> login(@FieldMap Map<String, String> params);

    /**
     * The answer is a String rather than an ApiResponse, so ApiCallback, typed for ApiResponse,
     * cannot observe this call.
     */
    @FormUrlEncoded
    @POST("api/ad_event")
    Observable<String> postAdEvent(@FieldMap Map<String, String> data);

    /**
     * Data typed Object is read as Gson builds it: objects as maps, arrays as lists, numbers as
     * Double.
     */
    @FormUrlEncoded
    @POST("api/withdraw_config")
    Observable<ApiResponse<Object>> getWithdrawConfig(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/double_reward")
    Observable<ApiResponse<Object>> doubleReward(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/new_user_gift")
    Observable<ApiResponse<Object>> newUserGift(@FieldMap Map<String, String> params);

    /**
     * Shares InviteMyInfoBean with the about call.
     */
    @FormUrlEncoded
    @POST("api/invite_info")
    Observable<ApiResponse<InviteMyInfoBean>> inviteInfo(@FieldMap Map<String, String> params);

    /**
     * The answer is a BindFdCodeBean.
     */
    @FormUrlEncoded
    @POST("api/bind_invite_code")
    Observable<ApiResponse<BindFdCodeBean>> bindInviteCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/friend_list")
    Observable<ApiResponse<Object>> friendList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/act_list")
    Observable<ApiResponse<ActListInfoBean>> getActList(@FieldMap Map<String, String> params);

    /**
     * The draw's outcome arrives as LpInfoBean.
     */
    @FormUrlEncoded
    @POST("api/lucky_draw")
    Observable<ApiResponse<LpInfoBean>> drawLuckyPrize(@FieldMap Map<String, String> params);

    /**
     * Feeds the lucky-user banner of the slot screen.
     */
    @FormUrlEncoded
    @POST("api/robot_list")
    Observable<ApiResponse<RobotListBean>> getRobotList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/claim_box")
    Observable<ApiResponse<VideoRewardInfoBean>> claimBox(@FieldMap Map<String, String> params);

    /**
     * Answers OutLoginInfoBean, a type of its own, apart from login's LoginInfoBean.
     */
    @FormUrlEncoded
    @POST("api/login_third")
    Observable<ApiResponse<OutLoginInfoBean>> loginThirdParty(@FieldMap Map<String, String> params);

    /**
     * The answer data is untyped, like the rest of the game calls except the list.
     */
    @FormUrlEncoded
    @POST("api/enter_game")
    Observable<ApiResponse<Object>> enterGame(@FieldMap Map<String, String> params);

    /**
     * The game list arrives typed as NewGameListsBean.
     */
    @FormUrlEncoded
    @POST("api/game_list")
    Observable<ApiResponse<NewGameListsBean>> gameList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/claim_reward")
    Observable<ApiResponse<Object>> claimReward(@FieldMap Map<String, String> params);

    /**
     * The estimate comes back as an EstimateBean holding status, amount and sy.
     */
    @FormUrlEncoded
    @POST("api/estimate")
    Observable<ApiResponse<EstimateBean>> estimate(@FieldMap Map<String, String> params);

    /**
     * The general withdrawal call; its answer data is untyped.
     */
    @FormUrlEncoded
    @POST("api/withdraw")
    Observable<ApiResponse<Object>> withdraw(@FieldMap Map<String, String> params);

    /**
     * A second withdrawal call at its own path, also with untyped data.
     */
    @FormUrlEncoded
    @POST("api/withdraw_amazon")
    Observable<ApiResponse<Object>> withdrawAmazon(@FieldMap Map<String, String> params);

    /**
     * Posts to the withdrawal-history path; the data is untyped.
     */
    @FormUrlEncoded
    @POST("api/withdraw_history")
    Observable<ApiResponse<Object>> loadInviteTxHistory(@FieldMap Map<String, String> params);

    /** The question travels beside the signed parameters, outside the sign. */
    @FormUrlEncoded
    @POST("api/feedback")
    Observable<ApiResponse<Object>> askQuestion(@FieldMap Map<String, String> question, @FieldMap Map<String, String> params);

    /**
     * Answers the same InviteMyInfoBean type as the invite-info call.
     */
    @FormUrlEncoded
    @POST("api/about")
    Observable<ApiResponse<InviteMyInfoBean>> about(@FieldMap Map<String, String> params);

    // Activity-list and Spin tabs: check-in, the 24h gift, daily tasks, the login reward, the
    // limited-time cash round and the scratch cards. Each claim answers data.coin, the new total.
    @FormUrlEncoded
    @POST("api/sign")
    Observable<ApiResponse<Object>> signIn(@FieldMap Map<String, String> params);

    /**
     * Claims the 24h gift.
     */
    @FormUrlEncoded
    @POST("api/welfare24")
    Observable<ApiResponse<Object>> claimWelfare24(@FieldMap Map<String, String> params);

    /** "act": video, share, lpList or wjcyx. */
    @FormUrlEncoded
    @POST("api/task_claim")
    Observable<ApiResponse<Object>> claimTask(@FieldMap Map<String, String> params);

    /**
     * Claims the login reward.
     */
    @FormUrlEncoded
    @POST("api/login_coin")
    Observable<ApiResponse<Object>> claimLoginCoin(@FieldMap Map<String, String> params);

    /**
     * The limited-time cash round uses three calls, one each for reading its state, starting it
     * and adding progress, each with its own answer type.
     */
    @FormUrlEncoded
    @POST("api/limit_info")
    Observable<ApiResponse<LimitActInfoBean>> getLimitActInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/limit_start")
    Observable<ApiResponse<StartLimitTxBean>> startLimitAct(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/limit_add")
    Observable<ApiResponse<LimitActAddProBean>> addLimitProgress(@FieldMap Map<String, String> params);

    /**
     * Lists the scratch cards; one is opened with the card-open call.
     */
    @FormUrlEncoded
    @POST("api/card_list")
    Observable<ApiResponse<CardListBean>> getCardList(@FieldMap Map<String, String> params);

    /** "coin" and "type" of the card being opened. */
    @FormUrlEncoded
    @POST("api/card_open")
    Observable<ApiResponse<Object>> openCard(@FieldMap Map<String, String> params);
}
