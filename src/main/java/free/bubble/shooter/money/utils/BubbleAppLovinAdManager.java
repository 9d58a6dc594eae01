/*
 * Loads, caches and shows the app's ads: MAX interstitial and rewarded ads, and Pangle app-open
 * and native ads. Each full-screen ad is kept in a field until it is shown. The manager registers
 * for Activity lifecycle callbacks and keeps the most recently started or resumed Activity. The
 * MAX loaders, the native-ad inflater and the app-open show all use that Activity, so the MAX
 * loads do nothing until one has started or resumed. showAdWithFallback and showRewardWithFallback
 * pick a ready MAX format and store the caller's AdResultCallback in pendingCallback, which the ad
 * listeners answer when the ad closes or fails. Loads, shows, clicks and closes go to Analytics
 * and AdUtils, and the private helpers turn revenue, fill latency and show delay into numbered
 * bucket events.
 */
package free.bubble.shooter.money.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdClosedCallback;
import unnamed.AdUtils;
import unnamed.AdResultCallback;
import unnamed.Analytics;
import unnamed.AppHelper;
import unnamed.AppOpenAdCallback;
import unnamed.EventMessage;
import unnamed.PrefsManager;
import unnamed.ToastUtil;

/**
 * Activity callbacks and the process lifecycle observer are registered only by the MyApp
 * constructor. An instance built with the no-argument constructor never learns an Activity, so its
 * MAX loads return at once.
 */
public class BubbleAppLovinAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The current MAX interstitial. loadInterstitialAd destroys it and replaces it, and the retry
     * runnables and hide handlers reload whatever object this field holds when they run.
     */
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    MyApp app;
    /**
     * The most recently started or resumed Activity. It is cleared only when that same Activity is
     * destroyed. While it is null, MAX loads return early and the show-with-fallback methods
     * report failure at once.
     */
    private Activity activity;
    /**
     * Set by showInterstitialAd. It is called once and then cleared on hide, display failure or
     * load failure, so a waiting caller hears back even when no ad appears.
     */
    private AdClosedCallback interstitialListener;
    /**
     * Show counters for this manager. The display handlers log an event for each of shows 1 to 5,
     * then only at 10, 15 and 20, and for every show after 20.
     */
    private int interstitialShowCount = 0;
    private int rewardShowCount = 0;
    /**
     * The difference between these two times, read in logShowBucket, is the delay from the show
     * request to the SDK's display callback.
     */
    private long showStartTime = 0;  // 开始展示时间
    private long lastAdDisplayTime = 0;  // 广告展示完成的时间
    /**
     * The revenue MAX reports for the cached ad on load and on display. It is zeroed on load
     * failure, display failure or hide. showAdWithFallback compares the two values when both
     * formats are ready.
     */
    public double interstitialRevenue = 0;
    public double rewardRevenue = 0;
    /**
     * Counts consecutive load failures and is reset to 0 on a successful load. It is the exponent
     * of the retry delay, capped at 6.
     */
    private int interstitialRetryCount;
    private int rewardRetryCount;
    /**
     * One slot shared by both MAX formats. The first listener event that answers it also clears
     * it, and each new show request overwrites any result still unanswered.
     */
    private AdResultCallback pendingCallback = null;

    private PAGAppOpenAd appOpenAd;
    /**
     * True from the SDK's onAdShowed until onAdDismissed. While true, isAppOpenReady is false and
     * showAppOpenAd dismisses at once.
     */
    private boolean appOpenShowing;
    /**
     * Together with the appOpenAd null check in loadAppOpenAd, this keeps at most one Pangle
     * app-open request in flight.
     */
    private boolean appOpenLoading = false;
    /**
     * The request and fill timestamps give the load cost that logResponseBucket buckets under
     * "open".
     */
    private long appOpenRequestTime = 0;
    private long appOpenLoadedTime = 0;
    /**
     * Count of started minus stopped Activities. inBackground turns true when the count drops to
     * zero and false when the first Activity starts again.
     */
    private int activeActivityCount = 0;
    private boolean inBackground = false;
    /**
     * Public flag for other code. It is set true on display or click of either MAX format, and
     * false on load, load failure, hide or display failure.
     */
    public boolean adShowing = false;
    private long appOpenShowTime;
    private int appOpenShowCount = 0;
    private double rewardLoadRevenue;
    /**
     * Label set by setAdType and used as a segment of the eCPM event name. While it is empty,
     * logEcpmBucket logs nothing.
     */
    private String adType = "";
    /**
     * Static, so both counters are shared across all instances. showAdWithFallback increments one
     * and zeroes the other. Once a counter reaches an even value, the interstitial display handler
     * or the rewarded hide handler resets it and loads the other format.
     */
    private static int interstitialStreak = 0;  // 记录连续展示插屏广告次数
    private static int rewardStreak = 0;        // 记录连续展示激励广告次数

    private MaxAd nativeAd;
    private MaxNativeAdLoader nativeAdLoader;

    /**
     * 统一封装：AppLovin 渠道用传入的 placementId，其它渠道用网络自身的 placement.
     */
    private String selectPlacement(String networkName, String networkPlacement, String placementId) {
        // Both capitalisations are matched. For AppLovin's own demand, the MAX unit id is
        // reported; for any other network, that network's placement is reported. Callers that pass
        // "APPLOVIN" and an empty networkPlacement always get the unit id.
        return (networkName.contains("APPLOVIN")|| networkName.contains("AppLovin")) ? placementId : networkPlacement;
    }

    /**
     * Releases the MAX native ad first and then its loader. It runs from onActivityDestroyed for
     * every destroyed Activity, not only the tracked one.
     */
    public void destroyNativeAd(){
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        if (nativeAdLoader!=null){
            nativeAdLoader.destroy();
        }
    }
    /**
     * Relies on the SDK's own ready flag. Returns false until loadInterstitialAd has created an ad
     * object.
     */
    public boolean isInterstitialReady() {
        if (interstitialAd == null) return false;
        return interstitialAd.isReady();
    }

    /**
     * No SDK ready flag is consulted: a cached Pangle ad counts as ready unless it is on screen.
     */
    public boolean isAppOpenReady() {
        return appOpenAd != null && !appOpenShowing;
    }

    public boolean isRewardedReady() {
        if (rewardedAd == null) return false;
        return rewardedAd.isReady();
    }

    /**
     * Covers only the two MAX formats; the app-open ad is not counted.
     */
    public boolean isAnyAdReady() {
        return isRewardedReady() || isInterstitialReady();
    }

    public BubbleAppLovinAdManager() {

    }


    /**
     * Registering on the Application lets the activity field follow screens as they start and
     * resume, without each Activity having to report itself.
     */
    public BubbleAppLovinAdManager(MyApp app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Requests a MAX interstitial bound to the tracked Activity. It returns without a request, and
     * without logging, while no Activity is known.
     */
    public void loadInterstitialAd() {
        if (activity == null) return;
        // A cached ad is kept for its show rather than replaced by a new request.
        if (isInterstitialReady()) return;

        // Logs the request and reports a "req" event with zero revenue, classed as "full" whatever
        // the InterstitialType preference holds.
        Analytics.logEvent("req_Interst", "", "");
        AdUtils.reportAdEvent(selectPlacement("APPLOVIN","","YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), 0, "full","APPLOVIN", "req");

        // Each call builds a new ad object and listener, replacing (and destroying) any earlier
        // one, so retries scheduled by an older listener act on the newest object through the field.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                Analytics.logEvent("req_Interst_success", "", "");
                interstitialRevenue = maxAd.getRevenue();
                // Latencies of zero or less are skipped, so they never land in bucket 1.
                if (maxAd.getWaterfall().getLatencyMillis()>0) {
                    logResponseBucket(maxAd.getWaterfall().getLatencyMillis(),"interst");

                }
                interstitialRetryCount = 0;

                if (PrefsManager.getInstance().getBoolean("InterstitialType",false)){
                    AdUtils.reportAdEvent(selectPlacement(maxAd.getNetworkName(),maxAd.getNetworkPlacement(),"YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) maxAd.getRevenue(), "interstvideo",maxAd.getNetworkName(), "return_num");

                }else {
                    AdUtils.reportAdEvent(selectPlacement(maxAd.getNetworkName(),maxAd.getNetworkPlacement(),"YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) maxAd.getRevenue(), "full",maxAd.getNetworkName(), "return_num");
                }
                adShowing = false;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                Analytics.logEvent("req_Interst_fail", "", "");
                interstitialRevenue = 0;
                interstitialRetryCount++;
                // The delay is 2^min(6, n) seconds. Failures 1, 2 and 3 wait 2, 4 and 8 s; failure
                // 6 and every later one waits 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, interstitialRetryCount)));
                // A Handler created with no argument posts to the calling thread's Looper. The
                // runnable reloads the object currently in the field, so the same listener and
                // retry count carry over.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                         if (interstitialAd != null) {
                            if (PrefsManager.getInstance().getBoolean("InterstitialType",false)){

                                AdUtils.reportAdEvent(selectPlacement("APPLOVIN","","YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), 0, "interstvideo","APPLOVIN", "req");

                            }else {
                                AdUtils.reportAdEvent(selectPlacement("APPLOVIN","","YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), 0, "full","APPLOVIN", "req");

                            }
                             Analytics.logEvent("req_Interst", "", "");
                            interstitialAd.loadAd();
                        }
                    }
                }, delayMillis);

                // A caller of showInterstitialAd still waiting is released, because this load will
                // not produce an ad.
                if (interstitialListener != null) {
                    interstitialListener.onAdClosed();
                    interstitialListener = null;
                }
                adShowing = false;
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                Analytics.logEvent("show_Interst", "", "");
                interstitialRevenue = maxAd.getRevenue();

                // Must be written before logShowBucket, which reads it to compute the delay since
                // showStartTime.
                lastAdDisplayTime = System.currentTimeMillis();  // 记录展示完成时间
                logShowBucket("interst");

                // Example: the 7th show logs no count event, the 10th logs show_Interst_10, and
                // the 21st and later log show_Interst_ex_20.
                interstitialShowCount ++;
                if (interstitialShowCount <= 5) {
                    Analytics.logEvent("show_Interst_" + interstitialShowCount, "", "");
                } else if (interstitialShowCount == 10) {
                    Analytics.logEvent("show_Interst_10", "", "");
                } else if (interstitialShowCount == 15) {
                    Analytics.logEvent("show_Interst_15", "", "");
                } else if (interstitialShowCount == 20) {
                    Analytics.logEvent("show_Interst_20", "", "");
                } else if (interstitialShowCount > 20) {
                    Analytics.logEvent("show_Interst_ex_20", "", "");
                }
                // The flag stored before the show decides how it is classed. As a video it posts
                // VIDEO_WATCHED on EventBus and always logs eCPM. As a plain full-screen ad it
                // logs eCPM only when adType is "online".
                if (PrefsManager.getInstance().getBoolean("InterstitialType",false)){

                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.VIDEO_WATCHED));

                    AdUtils.reportAdEvent(selectPlacement(maxAd.getNetworkName(),maxAd.getNetworkPlacement(),"YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) maxAd.getRevenue(), "interstvideo",maxAd.getNetworkName(), "reveal");

                    logEcpmBucket(adType,(float) maxAd.getRevenue());
                }else {
                    AdUtils.reportAdEvent(selectPlacement(maxAd.getNetworkName(),maxAd.getNetworkPlacement(),"YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) maxAd.getRevenue(), "full",maxAd.getNetworkName(), "reveal");

                     if (adType.equals("online")) {
                        logEcpmBucket(adType,(float) maxAd.getRevenue());
                    }
                }
                // 连续展示插屏达到偶数次时加载激励广告
                if (interstitialStreak > 0 && interstitialStreak % 2 == 0) {
                    // Resetting first means the next rewarded load comes only after two more
                    // consecutive interstitials. loadRewardedAd has no ready check, so it requests
                    // again even if an ad is cached.
                    interstitialStreak = 0;
                    loadRewardedAd();
                }
                adShowing = true;
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                if (PrefsManager.getInstance().getBoolean( "InterstitialType",false)){

                    AdUtils.reportAdEvent(selectPlacement(maxAd.getNetworkName(),maxAd.getNetworkPlacement(),"YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) maxAd.getRevenue(), "interstvideo",maxAd.getNetworkName(), "click");
                }else {
                    AdUtils.reportAdEvent(selectPlacement(maxAd.getNetworkName(),maxAd.getNetworkPlacement(),"YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) maxAd.getRevenue(), "full",maxAd.getNetworkName(), "click");

                }
                adShowing = true;
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                interstitialRevenue = 0;

                if (interstitialAd != null) {
                    Analytics.logEvent("req_Interst", "", "");
                    interstitialAd.loadAd();
                }

                if (PrefsManager.getInstance().getBoolean("InterstitialType",false)){

                    AdUtils.reportAdEvent(selectPlacement(maxAd.getNetworkName(),maxAd.getNetworkPlacement(),"YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float)maxAd.getRevenue(), "interstvideo",maxAd.getNetworkName(), "req");
                    // pendingCallback gets a success result here only when the InterstitialType
                    // flag is true.
                    if (pendingCallback != null) {
                        pendingCallback.onResult(true, false,false);
                        pendingCallback = null;
                    }
                }else {
                    AdUtils.reportAdEvent(selectPlacement(maxAd.getNetworkName(),maxAd.getNetworkPlacement(),"YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float)maxAd.getRevenue(), "full",maxAd.getNetworkName(), "req");

                }

                if (interstitialListener != null) {
                    interstitialListener.onAdClosed();
                    interstitialListener = null;
                }
                adShowing = false;
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

                interstitialRevenue = 0;
                if (interstitialAd != null) {
                    if (PrefsManager.getInstance().getBoolean("InterstitialType",false)){

                        AdUtils.reportAdEvent(selectPlacement("APPLOVIN","","YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), 0, "interstvideo","APPLOVIN", "req");
                        if (pendingCallback != null) {
                            pendingCallback.onResult(false, false,false);
                            pendingCallback = null;
                        }
                    }else {
                        AdUtils.reportAdEvent(selectPlacement("APPLOVIN","","YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), 0, "full","APPLOVIN", "req");

                    }
                    Analytics.logEvent("req_Interst", "", "");
                    interstitialAd.loadAd();
                }

                if (interstitialListener != null) {
                    interstitialListener.onAdClosed();
                    interstitialListener = null;
                }
                adShowing = false;
            }
        });

        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(@NonNull MaxAd ad) {

            }
        });
        // Both listeners are attached before this call, so the load result reaches them.
        interstitialAd.loadAd();

    }

    /**
     * Requests a Pangle app-open ad unless one is loading or already cached, so a cached ad is
     * never replaced by a new load.
     */
    public void loadAppOpenAd(Context context) {
        if (appOpenLoading) return;
        if (appOpenAd != null) return;

        Analytics.logEvent("req_open_ad", "", "");
        appOpenRequestTime = System.currentTimeMillis();
        appOpenLoading = true;

        PAGAppOpenRequest request = new PAGAppOpenRequest();
        request.setTimeout(8000);

        PAGAppOpenAd.loadAd("YOUR_PANGLE_APP_OPEN_PLACEMENT_ID", request, new PAGAppOpenAdLoadListener() {
            @Override
            public void onAdLoaded(PAGAppOpenAd ad) {
                appOpenAd = ad;
                appOpenLoading = false;
                appOpenLoadedTime = System.currentTimeMillis();
                // Load cost is the wall time from request to fill. For example, 2500 ms falls in
                // the bucket resp_open3.
                long cost = appOpenLoadedTime - appOpenRequestTime;
                logResponseBucket(cost,"open");
            }

            @Override
            public void onError(int code, String message) {
                Analytics.logEvent("req_open_fail", "", "");
                appOpenAd = null;
                appOpenLoading = false;
            }
        });
    }

    /**
     * Unlike loadInterstitialAd, this has no ready check. Each call reports a request, sets the
     * listener again on the instance MaxRewardedAd.getInstance returns, and starts a load.
     */
    public void loadRewardedAd() {
        if (activity == null) return;

        Analytics.logEvent("req_reward", "", "");
        AdUtils.reportAdEvent(selectPlacement("APPLOVIN","","YOUR_MAX_REWARDED_AD_UNIT_ID"), 0, "reward","APPLOVIN", "req");
        rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                double revenue = ad.getRevenue();
                int amount = reward.getAmount();
                String label = reward.getLabel();
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                Analytics.logEvent("req_reward_success", "", "");
                adShowing = false;
                rewardRevenue = ad.getRevenue();
                rewardLoadRevenue = ad.getRevenue();
                rewardRetryCount = 0;
                if (ad.getWaterfall().getLatencyMillis()>0){

                    logResponseBucket(ad.getWaterfall().getLatencyMillis(), "reward");

                }
                AdUtils.reportAdEvent(selectPlacement(ad.getNetworkName(),ad.getNetworkPlacement(),"YOUR_MAX_REWARDED_AD_UNIT_ID"),(float)ad.getRevenue(),"reward",ad.getNetworkName(), "return_num");


            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                Analytics.logEvent("req_reward_fail", "", "");
                rewardRevenue = 0;
                rewardRetryCount++;
                // Same backoff as interstitials, 2^min(6, n) seconds. For example, the fourth
                // consecutive failure waits 16 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, rewardRetryCount)));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rewardedAd != null) {
                            AdUtils.reportAdEvent(selectPlacement("APPLOVIN","","YOUR_MAX_REWARDED_AD_UNIT_ID"), 0, "reward","APPLOVIN", "req");
                            rewardedAd.loadAd();
                            Analytics.logEvent("req_reward", "", "");
                        }
                    }
                }, delayMillis);
                adShowing = false;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Analytics.logEvent("show_reward_success", "", "");
                adShowing = true;
                rewardRevenue = ad.getRevenue();
                lastAdDisplayTime = System.currentTimeMillis();
                logShowBucket("reward");
                rewardShowCount++;
                if (rewardShowCount <= 5) {
                    Analytics.logEvent("show_reward_"+rewardShowCount, "", "");
                } else if (rewardShowCount == 10) {
                    Analytics.logEvent("show_reward_10", "", "");
                } else if (rewardShowCount == 15) {
                    Analytics.logEvent("show_reward_15", "", "");
                } else if (rewardShowCount == 20) {
                    Analytics.logEvent("show_reward_20", "", "");
                } else if (rewardShowCount > 20) {
                    Analytics.logEvent("show_reward_ex_20", "", "");
                }
                AdUtils.reportAdEvent(selectPlacement(ad.getNetworkName(),ad.getNetworkPlacement(),"YOUR_MAX_REWARDED_AD_UNIT_ID"), (float) ad.getRevenue(), "reward",ad.getNetworkName(), "reveal");
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.VIDEO_WATCHED));
                logEcpmBucket(adType, (float) ad.getRevenue());

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                adShowing = true;
                // Unlike interstitial clicks, this reports zero revenue with the unit id instead
                // of the network's values.
                AdUtils.reportAdEvent(selectPlacement("APPLOVIN","","YOUR_MAX_REWARDED_AD_UNIT_ID"), 0, "reward","APPLOVIN", "click");

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                rewardRevenue = 0;


                if (pendingCallback != null) {
                    pendingCallback.onResult(true, false,false);
                    pendingCallback = null;
                }
                adShowing = false;
                if (rewardedAd != null) {
                    AdUtils.reportAdEvent(selectPlacement("APPLOVIN","","YOUR_MAX_REWARDED_AD_UNIT_ID"), 0, "reward","APPLOVIN", "req");

                    rewardedAd.loadAd();
                    Analytics.logEvent("req_reward", "", "");
                }
                // rewardStreak counts rewarded ads chosen by showAdWithFallback. At 2, 4 and so on
                // it resets and starts an interstitial load, which loadInterstitialAd skips if one
                // is already ready.
                if (rewardStreak > 0 && rewardStreak % 2 == 0) {
                    rewardStreak = 0;
                    loadInterstitialAd();
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                rewardRevenue = 0;
                adShowing = false;
                if (rewardedAd != null) {
                    AdUtils.reportAdEvent(selectPlacement("APPLOVIN","","YOUR_MAX_REWARDED_AD_UNIT_ID"), 0, "reward","APPLOVIN", "req");
                    rewardedAd.loadAd();
                    Analytics.logEvent("req_reward", "", "");
                }
                if (pendingCallback != null) {
                    pendingCallback.onResult(false, false,false);
                    pendingCallback = null;
                }

            }
        });
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(@NonNull MaxAd ad) {

            }
        });
        rewardedAd.loadAd();
    }

    /**
     * 记录展示ecpm区间的日志，确保合法数据
     *
     * @param adType 广告类型
     * @param ecpmValue 单次展示收益
     */
    private void logEcpmBucket(String adType, float ecpmValue) {
        // No event is logged without an adType label or user info.
        if (TextUtils.isEmpty(adType)) return;
        if (AppHelper.getUserInfo() == null) return;
        // Login types "2" and "3" are renamed to invite and launch; any other value goes into the
        // event name as it is.
        String typeStr = AppHelper.getUserInfo().getLogin_type();
        if (typeStr.equals("2")) {
            typeStr = "invite";
        } else if (typeStr.equals("3")) {
            typeStr = "launch";
        }

        float e = ecpmValue * 1000;
        if (e < 1) {
            Analytics.logEvent(typeStr + "_" + adType + "_ecpm_type1", "", "");
        } else if (e >= 1 && e < 2) {
            Analytics.logEvent(typeStr + "_" + adType + "_ecpm_type2", "", "");
        } else if (e >= 2 && e < 4) {
            Analytics.logEvent(typeStr + "_" + adType + "_ecpm_type3", "", "");
        } else if (e >= 4 && e < 6) {
            Analytics.logEvent(typeStr + "_" + adType + "_ecpm_type4", "", "");
        } else if (e >= 6 && e < 10) {
            Analytics.logEvent(typeStr + "_" + adType + "_ecpm_type5", "", "");
        } else if (e >= 10 && e < 20) {
            Analytics.logEvent(typeStr + "_" + adType + "_ecpm_type6", "", "");
        } else if (e >= 20 && e < 30) {
            Analytics.logEvent(typeStr + "_" + adType + "_ecpm_type7", "", "");
        } else if (e >= 30 && e < 40) {
            Analytics.logEvent(typeStr + "_" + adType + "_ecpm_type8", "", "");
        } else if (e >= 40 && e < 50) {
            Analytics.logEvent(typeStr + "_" + adType + "_ecpm_type9", "", "");
        } else if (e >= 50 && e < 60) {
            Analytics.logEvent(typeStr + "_" + adType + "_ecpm_type10", "", "");
        } else if (e >= 60 && e < 100) {
            Analytics.logEvent(typeStr + "_" + adType + "_ecpm_type11", "", "");
        } else if (e >= 100) {
            Analytics.logEvent(typeStr + "_" + adType + "_ecpm_type12", "", "");
        }
    }

    /**
     * 记录网络响应区间的日志，确保合法数据
     *
     * @param responseTime 网络响应时间（毫秒）
     * @param adType       广告类型
     */
    private void logResponseBucket(long responseTime, String adType) {
        // Buckets are 1000 ms wide with inclusive upper bounds. 1000 ms logs resp_<type>1, 1001 ms
        // logs resp_<type>2, and anything above 12000 ms logs resp_<type>_ad_ex_12.
        if (responseTime <= 1000) {
            Analytics.logEvent("resp_" + adType + "1", "", "");
        } else if (responseTime <= 2000) {
            Analytics.logEvent("resp_" + adType + "2", "", "");
        } else if (responseTime <= 3000) {
            Analytics.logEvent("resp_" + adType + "3", "", "");
        } else if (responseTime <= 4000) {
            Analytics.logEvent("resp_" + adType + "4", "", "");
        } else if (responseTime <= 5000) {
            Analytics.logEvent("resp_" + adType + "5", "", "");
        } else if (responseTime <= 6000) {
            Analytics.logEvent("resp_" + adType + "6", "", "");
        } else if (responseTime <= 7000) {
            Analytics.logEvent("resp_" + adType + "7", "", "");
        } else if (responseTime <= 8000) {
            Analytics.logEvent("resp_" + adType + "8", "", "");
        } else if (responseTime <= 9000) {
            Analytics.logEvent("resp_" + adType + "9", "", "");
        } else if (responseTime <= 10000) {
            Analytics.logEvent("resp_" + adType + "10", "", "");
        } else if (responseTime <= 11000) {
            Analytics.logEvent("resp_" + adType + "11", "", "");
        } else if (responseTime <= 12000) {
            Analytics.logEvent("resp_" + adType + "12", "", "");
        } else {
            Analytics.logEvent("resp_" + adType + "_ad_ex_12", "", "");
        }
    }

    /**
     * 记录展示时长区间的日志，确保合法数据
     *
     * @param adType 广告类型
     */
    private void logShowBucket(String adType) {
        // The cast applies to the time difference, and the remainder within one minute becomes
        // whole seconds. A 2500 ms delay gives 2 and logs show_<type>2; 61500 ms gives 1. Anything
        // above 11 logs the _ex_12 event.
        int duration = (int) (lastAdDisplayTime - showStartTime) % 60000 / 1000;
        if (duration <= 1) {
            Analytics.logEvent("show_" + adType + "1", "", "");
        } else if (duration <= 2) {
            Analytics.logEvent("show_" + adType + "2", "", "");
        } else if (duration <= 3) {
            Analytics.logEvent("show_" + adType + "3", "", "");
        } else if (duration <= 4) {
            Analytics.logEvent("show_" + adType + "4", "", "");
        } else if (duration <= 5) {
            Analytics.logEvent("show_" + adType + "5", "", "");
        } else if (duration <= 6) {
            Analytics.logEvent("show_" + adType + "6", "", "");
        } else if (duration <= 7) {
            Analytics.logEvent("show_" + adType + "7", "", "");
        } else if (duration <= 8) {
            Analytics.logEvent("show_" + adType + "8", "", "");
        } else if (duration <= 9) {
            Analytics.logEvent("show_" + adType + "9", "", "");
        } else if (duration <= 10) {
            Analytics.logEvent("show_" + adType + "10", "", "");
        } else if (duration <= 11) {
            Analytics.logEvent("show_" + adType + "11", "", "");
        } else {
            Analytics.logEvent("show_" + adType + "_ex_12", "", "");
        }
    }


    /**
     * Read only by logEcpmBucket. The label stays in effect for every later show until it is set
     * again.
     */
    public void setAdType(String adType) {
        this.adType = adType;
    }


    /**
     * Loads a Pangle native ad, inflates layout_native_ad with the tracked Activity's inflater,
     * fills it and appends it to the given container. Load errors are ignored and nothing is
     * added.
     */
    public void loadNativeAd(final FrameLayout frameLayout) {

        PAGNativeAd.loadAd("YOUR_PANGLE_NATIVE_PLACEMENT_ID", new PAGNativeRequest(), new PAGNativeAdLoadListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onAdLoaded(PAGNativeAd pagNativeAd) {
                // Any exception while building the view, including one from a null activity, is
                // caught and printed. The container is then left unchanged.
                try {
                    View adView = activity.getLayoutInflater().inflate(R.layout.layout_native_ad, null);
                    TextView titleText = adView.findViewById(R.id.ad_title);
                    TextView descText = adView.findViewById(R.id.ad_desc);
                    ImageView imageView = adView.findViewById(R.id.ad_image);
                    RelativeLayout imageLayout = adView.findViewById(R.id.ad_media_container);
                    Button actionBtn = adView.findViewById(R.id.ad_action_button);
                    ImageView closeImg = adView.findViewById(R.id.ad_close_img);
                    titleText.setText(pagNativeAd.getNativeAdData().getTitle());
                    descText.setText(pagNativeAd.getNativeAdData().getDescription());

                    // Uses the label "view" when the ad gives no button text.
                    if (pagNativeAd.getNativeAdData().getButtonText()!=null){

                        actionBtn.setText(pagNativeAd.getNativeAdData().getButtonText());
                    }else {
                        actionBtn.setText("view");
                    }
                    // For video creatives, the SDK's media view replaces the container's contents.
                    // This happens only if the view has no parent yet, since a View can be
                    // attached to only one parent.
                    if (pagNativeAd.getNativeAdData().getMediaType() == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo) {

                        if (imageLayout != null) {
                            View mediaView = pagNativeAd.getNativeAdData().getMediaView();

                            if (mediaView != null) {
                                if (mediaView.getParent() == null) {
                                    imageLayout.removeAllViews();
                                    imageLayout.addView(mediaView);
                                }
                            }
                        }
                    }
                    // For image creatives, the icon URL is loaded into the ImageView with Glide.
                    // The two media types exclude each other, so only one media slot is filled.
                    if (pagNativeAd.getNativeAdData().getMediaType() == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeImage) {

                        PAGImageItem imageItem = pagNativeAd.getNativeAdData().getIcon();
                        if (imageItem != null) {
                            if (imageItem.getImageUrl() != null) {
                                Glide.with(activity).load(imageItem.getImageUrl()).into(imageView);
                            }
                        }
                    }
                    // The title, description, button and the filled media slot accept clicks,
                    // while only the button is passed as a creative view.
                    List<View> clickViewList = new ArrayList<>();
                    clickViewList.add(titleText);
                    clickViewList.add(descText);
                    clickViewList.add(actionBtn);

                    List<View> creativeViewList = new ArrayList<>();
                    creativeViewList.add(actionBtn);
                    if (pagNativeAd.getNativeAdData().getMediaType() == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo) {

                        clickViewList.add(imageLayout);
                    }
                    if (pagNativeAd.getNativeAdData().getMediaType() == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeImage) {

                        clickViewList.add(imageView);
                    }
                    // Registering lets the SDK track impressions and clicks on these views, with
                    // closeImg as the dismiss view. The interaction callbacks here do nothing.
                    pagNativeAd.registerViewForInteraction((ViewGroup) adView, creativeViewList, clickViewList, closeImg, new PAGNativeAdInteractionListener() {
                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdShowed() {

                        }

                        @Override
                        public void onAdDismissed() {

                        }
                    });
                    // Added last, so a failure above leaves the container untouched. Repeated
                    // calls add further ad views to the same container.
                    frameLayout.addView(adView);

                } catch (Exception exception) {
                    exception.printStackTrace();

                }


            }
        });
    }
    /**
     * 展示广告的统一入口，根据规则和缓存优先展示激励或插屏广告
     * 只要任一类型广告有缓存即可展示，均无缓存时提示并回调失败
     */
    public void showAdWithFallback(AdResultCallback callback) {
        // The callback is stored before the Activity check and cleared again on the early return.
        pendingCallback = callback;
        if (activity == null) {
            if (callback != null) callback.onResult(false, false, false);
            pendingCallback = null;
            return;
        }

        // Stays true on the interstitial branches, because showInterstitialOfType returns nothing;
        // only the rewarded path can report failure.
        boolean success = true;

        if (isRewardedReady() && isInterstitialReady()) {
            // Example: an interstitial at 0.004 against a rewarded ad at 0.003 picks the
            // interstitial; equal revenue picks the rewarded ad.
            if (interstitialRevenue > rewardRevenue) {
                // 插屏收益高于激励时展示插屏
                showInterstitialOfType(true);

                interstitialStreak++;
                rewardStreak = 0;
            } else {
                success = showRewardedAd();
                rewardStreak++;
                interstitialStreak = 0;
            }
        } else if (!isRewardedReady() && isInterstitialReady()) {
            showInterstitialOfType(true); // 有插屏广告
            interstitialStreak++;
            rewardStreak = 0;
        } else {
            // This branch is also taken when neither format is ready. showRewardedAd then returns
            // false, which leads to the failure handling below.
            success = showRewardedAd(); // 激励广告兜底
            rewardStreak++;
            interstitialStreak = 0;
        }

        if (!success) {
            ToastUtil.show(activity.getString(R.string.no_ads));
            // pendingCallback is cleared here, so a later close or failure event cannot call it
            // again.
            if (pendingCallback != null) {
                pendingCallback.onResult(false, false,false);
                pendingCallback = null;
            }

        }

    }

    /**
     * Shows the interstitial whenever one is ready and the rewarded ad only when it alone is
     * ready. The streak counters are not touched here.
     */
    public void showRewardWithFallback(AdResultCallback callback) {
        pendingCallback = callback;
        if (activity == null) {
            if (callback != null) {
                callback.onResult(false, false,false);
                pendingCallback = null;
            }
            return;
        }

        boolean success = true;
        if (isRewardedReady() && isInterstitialReady()) {
            showInterstitialOfType(true);
        } else if (isRewardedReady() && !isInterstitialReady()) {
            showRewardedAd();
        } else {
            // With neither format ready, success becomes false. showInterstitialOfType still
            // stores the video flag but returns without showing, and the failure is reported
            // below.
            success = isInterstitialReady();
            showInterstitialOfType(true);
        }

        if (!success) {
            ToastUtil.show(activity.getString(R.string.no_ads));
            if (pendingCallback != null) {
                pendingCallback.onResult(false, false,false);
                pendingCallback = null;
            }
        }
    }


    /**
     * For callers that only need a close notice. The listener is called at once when no ad is
     * cached or ready, otherwise by the interstitial listener on hide or display failure. The
     * InterstitialType flag is not written, so the ad is classed by the last stored value.
     */
    public void showInterstitialAd(AdClosedCallback listener) {
        this.interstitialListener = listener;

        // Set before the ready check so that the next display's delay is measured from this
        // request.
        showStartTime = System.currentTimeMillis();

        if (interstitialAd == null) {
            if (interstitialListener != null) {
                interstitialListener.onAdClosed();
                interstitialListener = null;
            }
            return;
        }
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            if (interstitialListener != null) {
                interstitialListener.onAdClosed();
                interstitialListener = null;
            }
        }
    }
    /**
     * Stores the video flag before showing, because the listener callbacks read it back from
     * PrefsManager to choose the event class. If no ad is ready it returns silently, and nothing
     * reports that to the caller.
     */
    public void showInterstitialOfType(boolean isVideo) {
        PrefsManager.getInstance().putBoolean("InterstitialType", isVideo);
        showStartTime = System.currentTimeMillis();
            if (interstitialAd == null) {
                return;
            }

            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            }

    }

    /**
     * A request made while an app-open ad is on screen gets an immediate dismiss, so the caller
     * can continue.
     */
    public void showAppOpenAd(Activity activity, AppOpenAdCallback listener) {
        if (appOpenShowing) {
            if (listener != null) {
                listener.onDismissed();
            }
            return;
        }

        if (appOpenAd != null) {
            // The interaction listener is set on each show, so the dismissal reaches this caller's
            // listener. onAdDismissed drops the cached ad, which lets loadAppOpenAd request a new
            // one.
            appOpenAd.setAdInteractionListener(new PAGAppOpenAdInteractionListener() {
                @Override
                public void onAdDismissed() {

                    appOpenAd = null;
                    appOpenShowing = false;
                    if (listener != null) {
                        listener.onDismissed();
                    }
                }

                @Override
                public void onAdShowed() {
                    Analytics.logEvent("show_open_ad", "", "");

                    appOpenShowing = true;
                    appOpenShowTime = new Date().getTime();
                    // Example: the 3rd show logs show_open_3, the 12th logs no count event, and
                    // every show after the 20th logs show_open_ex_20.
                    appOpenShowCount++;
                    if (appOpenShowCount <= 5) {
                        Analytics.logEvent("show_open_" + appOpenShowCount, "", "");
                    } else if (appOpenShowCount == 10) {
                        Analytics.logEvent("show_open_10", "", "");
                    } else if (appOpenShowCount == 15) {
                        Analytics.logEvent("show_open_15", "", "");
                    } else if (appOpenShowCount == 20) {
                        Analytics.logEvent("show_open_20", "", "");
                    } else if (appOpenShowCount > 20) {
                        Analytics.logEvent("show_open_ex_20", "", "");
                    }
                }

                @Override
                public void onAdClicked() {

                }
            });

            if (appOpenAd != null) {
                // 使用当前记录的 Activity 展示，而不是传入的参数
                appOpenAd.show(this.activity);
            }
        } else {
            // No ad is cached, so the listener is told at once and the caller proceeds as if the
            // ad had closed.
            if (listener != null) {
                listener.onDismissed();
            }
        }
    }

    /**
     * 展示激励广告
     *
     * @return true表示成功展示，false表示广告未准备好
     */
    public boolean showRewardedAd() {
        // Recorded even when nothing is shown; the next display's delay is measured from the
        // latest call.
        showStartTime = System.currentTimeMillis();

        if (rewardedAd == null) {
            // The toast is shown only while an Activity is tracked, because the message string is
            // looked up through it.
            if (activity != null) {
                ToastUtil.show(activity.getString(R.string.no_ads));
            }
            return false;
        }

        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
            return true;
        } else {
            if (activity != null) {
                ToastUtil.show(activity.getString(R.string.no_ads));
            }
            return false;
        }
    }

    // Activity清理回调，防止内存泄漏
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the tracked Activity clears the field, so destroying another Activity keeps the
        // current one.
        if (activity == this.activity) {
            this.activity = null;
        }
        destroyNativeAd();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        this.activity = activity;
        // Example: on the first launch the count goes 0 to 1. Returning from the background also
        // takes it to 1, which clears inBackground.
        activeActivityCount++;
        if (activeActivityCount == 1 && inBackground) {
            inBackground = false;

        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Moving from one Activity to another starts the new one before stopping the old one, so
        // the count goes 1, 2, 1 and never reaches zero. Only leaving the app sets inBackground.
        activeActivityCount--;
        if (activeActivityCount <= 0 && !inBackground) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
