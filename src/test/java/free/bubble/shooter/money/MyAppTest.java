/*
 * Tests the application's startup and its ad manager under Robolectric. It covers the SDK start
 * with and without a stored user, the install-referrer flag for three referrers, and how rewarded
 * and interstitial shows report to their callers. setUp clears the static user info and sticky
 * events, so each test starts without a user. Tests that load or show ads first build and set up a
 * plain activity.
 */
package free.bubble.shooter.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import free.bubble.shooter.money.Bubble_bean.InfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppHelper;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    private MyApp app;

    @Before
    public void setUp() {
        app = (MyApp) RuntimeEnvironment.getApplication();
        GameConfig.infoBean = null;
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void withAStoredUserTheStartLoadsTheRewardedAndInterstitialAds() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty InfoBean is enough to count as a stored user.
        AppHelper.saveUserInfo(new InfoBean());
        app.initAppLovinSdk();
        // The new manager follows the screen that is in front when the SDK answers.
        MyApp.adManager.onActivityResumed(screen);
        TestSupport.await(() -> MyApp.adManager.isRewardedReady() && MyApp.adManager.isInterstitialReady());
    }

    @Test
    public void withoutAUserTheStartPostsTheStickyNoUserEvent() throws Exception {
        app.initAppLovinSdk();
        // The event is sticky, so it can still be read after it was posted.
        TestSupport.await(() -> EventBus.getDefault().getStickyEvent(EventMessage.class) != null);
        assertEquals(EventMessage.EventType.NO_USER_INFO, EventBus.getDefault().getStickyEvent(EventMessage.class).getType());
        // With no user, no rewarded ad is loaded.
        assertTrue(!MyApp.adManager.isRewardedReady());
    }

    @Test
    public void theInstallReferrerSetsTheVersionFlag() throws Exception {
        // The Play Store package and a resolvable referrer service are installed so that binding
        // to it can succeed.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = new ServiceInfo();
        resolve.serviceInfo.packageName = "com.android.vending";
        resolve.serviceInfo.name = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
        ComponentName service = new ComponentName(resolve.serviceInfo.packageName, resolve.serviceInfo.name);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service), resolve);
        String[][] cases = {{"utm_source=google-play&utm_medium=organic", "1"}, {"utm_source=facebook", "4"}, {"utm_source=tiktok", "3"}};
        for (String[] referrerAndFlag : cases) {
            // Each case binds a new service stub that answers with that case's referrer string.
            shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
                @Override
                public Bundle c(Bundle request) {
                    Bundle answer = new Bundle();
                    answer.putString("install_referrer", referrerAndFlag[0]);
                    return answer;
                }
            });
            // Cleared first so the wait below sees only the flag set for this case.
            GameConfig.versionFlag = "";
            app.initInstallReferrer();
            TestSupport.await(() -> !GameConfig.versionFlag.isEmpty());
            // The referrer is the failure message, so a failure names its case. Organic Play
            // traffic gives 1, facebook gives 4 and tiktok gives 3.
            assertEquals(referrerAndFlag[0], referrerAndFlag[1], GameConfig.versionFlag);
        }
    }

    @Test
    public void aRewardedShowReportsTheRewardOnce() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        MyApp.adManager.loadRewardedAd();
        TestSupport.await(() -> MyApp.adManager.isRewardedReady());
        List<Boolean> results = new ArrayList<>();
        MyApp.adManager.showRewardWithFallback((rewarded, loaded, shown) -> results.add(rewarded));
        TestSupport.await(() -> !results.isEmpty());
        // Running the looper after the first result gives any second report the chance to arrive.
        // A single entry therefore shows the reward is reported once.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of(true), results);
    }

    @Test
    public void aShowWithNoAdCachedFailsOnceAndALaterAdLeavesThatCallerAlone() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        List<Boolean> results = new ArrayList<>();
        MyApp.adManager.showAdWithFallback((rewarded, loaded, shown) -> results.add(rewarded));
        // With nothing cached, the callback runs at once with false, before the call returns.
        assertEquals(List.of(false), results);

        MyApp.adManager.loadRewardedAd();
        TestSupport.await(() -> MyApp.adManager.isRewardedReady());
        // A later show that is not tied to this caller must not report to its callback. The wait
        // lets the ad close and reload.
        MyApp.adManager.showRewardedAd();
        TestSupport.await(() -> MyApp.adManager.isRewardedReady());
        assertEquals(List.of(false), results);
    }

    @Test
    public void aShowWithNoAdCachedAndNoCallbackOnlyToasts() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // A null callback is allowed, and the only sign of failure is the no_ads toast.
        MyApp.adManager.showAdWithFallback(null);
        assertEquals(screen.getString(R.string.no_ads), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInterstitialsCloseIsToldOnlyToTheCallerThatShowedIt() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        MyApp.adManager.loadInterstitialAd();
        TestSupport.await(() -> MyApp.adManager.isInterstitialReady());
        List<String> closes = new ArrayList<>();
        MyApp.adManager.showInterstitialAd(() -> closes.add("closed"));
        // Waits for the close and for the next interstitial to load before showing again.
        TestSupport.await(() -> !closes.isEmpty() && MyApp.adManager.isInterstitialReady());

        // the next interstitial is shown by another screen, without a listener of its own
        MyApp.adManager.showInterstitialOfType(false);
        // Ready again means the second show has closed and reloaded, by which time any stray close
        // report would have run.
        TestSupport.await(() -> MyApp.adManager.isInterstitialReady());
        assertEquals(List.of("closed"), closes);
    }
}
