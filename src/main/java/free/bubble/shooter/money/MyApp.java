/*
 * Application subclass whose onCreate stores two network settings, then starts storage, ads,
 * install-source lookup, a second ad SDK and event analytics in that order. MMKV is initialized
 * first and the stored user info is copied into GameConfig right away. The AppLovin callback later
 * reads the user info again: it loads rewarded and interstitial ads when that info exists, and
 * otherwise posts a sticky event. The install-referrer callback sorts the install source into one
 * of three outcomes and writes two booleans and a version flag into static GameConfig fields.
 */
package free.bubble.shooter.money;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.tencent.mmkv.MMKV;

import free.bubble.shooter.money.utils.BubbleAppLovinAdManager;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppHelper;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.KeyValueStore;

public class MyApp extends BubbleBaseApplication {
    /**
     * Static and assigned before the SDK starts, so the initialization callback always finds it
     * non-null.
     */
    public static BubbleAppLovinAdManager adManager;
    public InstallReferrerClient installReferrerClient;

    public static PAGConfig createPagConfig(Context context) {
        return new PAGConfig.Builder().appId("YOUR_PANGLE_APP_ID").appIcon(R.mipmap.ic_launcher).debugLog(false).build();
    }

    public final void initInstallReferrer() {
        // Kept in a field because the listener below reads the referrer and ends the connection
        // through this field, not through a local variable.
        InstallReferrerClient client = InstallReferrerClient.newBuilder(this).build();
        this.installReferrerClient = client;
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Response code OK is the only branch that reads the referrer; every other code
                // falls through to the defaults below.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    // Classify the install source from the referrer string
                    try {
                        String referrerUrl = installReferrerClient.getInstallReferrer().getInstallReferrer();
                        // Checks run in this order, so a referrer containing both "google-play"
                        // and "facebook" takes this first branch. "not%20set" is the URL-encoded
                        // form of "not set". A matching referrer sets loaded true, playing false
                        // and flag "1".
                        if (referrerUrl.contains("google-play") || referrerUrl.contains("not%20set")) {
                            GameConfig.isVideoLoaded = true;
                            GameConfig.isVideoPlaying = false;
                            GameConfig.versionFlag = "1";
                        } else if (referrerUrl.contains("facebook")) {
                            GameConfig.isVideoLoaded = false;
                            GameConfig.isVideoPlaying = true;
                            GameConfig.versionFlag = "4";
                        } else {
                            GameConfig.isVideoLoaded = false;
                            GameConfig.isVideoPlaying = true;
                            GameConfig.versionFlag = "3";
                        }
                    } catch (Exception e) {
                        // If reading the referrer throws, the same values as a failed connection
                        // are used: false, true and "1".
                        GameConfig.isVideoLoaded = false;
                        GameConfig.isVideoPlaying = true;
                        GameConfig.versionFlag = "1";
                        e.printStackTrace();
                    }
                    // The connection is closed only on this OK path; the other response codes
                    // below leave it open.
                    installReferrerClient.endConnection();
                    return;
                }
                // Every non-OK response code ends here with false, true and flag "1".
                GameConfig.isVideoLoaded = false;
                GameConfig.isVideoPlaying = true;
                GameConfig.versionFlag = "1";
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    public final void initAppLovinSdk() {
        adManager = new BubbleAppLovinAdManager(this);
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                // Ads are requested only when stored user info exists at the moment the SDK
                // finishes starting.
                if (AppHelper.getUserInfo() != null) {
                    MyApp.adManager.loadRewardedAd();
                    MyApp.adManager.loadInterstitialAd();
                    return;
                }
                // Posted as sticky, so EventBus keeps the event and still delivers it to
                // subscribers that register after this point.
                EventBus.getDefault().postSticky(new EventMessage<>(EventMessage.EventType.NO_USER_INFO));
            }
        });
    }

    public final void initPangleSdk() {
        PAGSdk.init(this, createPagConfig(this), new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String message) {
                StringBuilder sb = new StringBuilder();
                sb.append("pangle init fail: ");
                sb.append(code);
            }
        });
    }

    public final void initMmkv() {
        // Returns the MMKV root directory path, which is only printed here.
        String rootDir = MMKV.initialize(this);
        System.out.println("mmkv root: " + rootDir);
        // Copies the stored user info into GameConfig once, right after MMKV starts.
        GameConfig.infoBean = AppHelper.getUserInfo();
    }

    public final void initAnalytics() {
        AppEventsLogger.activateApp(this);
        FacebookSdk.setIsDebugEnabled(false);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both values are written before any initializer runs, so they are in the store before the
        // SDKs start.
        KeyValueStore.getInstance().put("netPassword", "YOUR_NET_PASSWORD");
        KeyValueStore.getInstance().put("netKey", "YOUR_NET_KEY");
        // Runs first, so storage is up and GameConfig.infoBean is set before the ad callbacks run.
        initMmkv();
        initAppLovinSdk();
        initInstallReferrer();
        initPangleSdk();
        initAnalytics();
    }
}
