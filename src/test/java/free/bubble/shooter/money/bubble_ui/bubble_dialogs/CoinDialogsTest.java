/*
 * Robolectric tests for the coin dialogs. They cover duplicate shows, coin amounts shown without
 * fractions, the coins still needed to withdraw as derived from the withdraw config, a rewarded
 * double credited only once, the card dialog's progress and delayed close, an interstitial on
 * every second video claim, and the gift, login, rating and invite dialogs. The test object
 * subscribes to EventBus in setUp, so every EventMessage posted during a test lands in events, and
 * listener writes each double-reward outcome to told. tearDown unregisters the test object and
 * puts the backend's dialog endpoints back, since one test replaces the withdraw-config route.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import free.bubble.shooter.money.Bubble_bean.InfoBean;
import free.bubble.shooter.money.MyApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.Account;
import standin.BackendServer;
import standin.DialogEndpoints;

import unnamed.AppHelper;
import unnamed.DoubleGetListener;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.OutLoginListener;
import unnamed.PrefsManager;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CoinDialogsTest {
    private BackendServer backend;
    private AppCompatActivity screen;
    private FragmentManager fragments;
    private Account account;
    /**
     * Every EventMessage posted on the default bus between setUp and tearDown, in order.
     */
    private final List<EventMessage> events = new ArrayList<>();
    /**
     * Outcomes seen by listener: the coin string on success, "skip" or "cancel".
     */
    private final List<String> told = new ArrayList<>();
    private final DoubleGetListener listener = new DoubleGetListener() {
        @Override
        public void onDoubleGetSuccess(String coin) {
            told.add(coin);
        }

        @Override
        public void onDoubleGetSkip() {
            told.add("skip");
        }

        @Override
        public void onDoubleGetCancel() {
            told.add("cancel");
        }
    };

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        InfoBean user = TestSupport.login();
        // The backend's account for the logged-in user; tests compare its coin total with what the
        // dialogs credit.
        account = backend.accountsByToken.get(user.getToken());
        GameConfig.dialogCount = 0;
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragments = screen.getSupportFragmentManager();
        // Registration comes after the screen is built, so events posted during activity setup are
        // not recorded.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // puts back the stand-in's own withdraw config for the later tests
        ReflectionHelpers.callStaticMethod(DialogEndpoints.class, "register", ClassParameter.from(BackendServer.class, backend));
    }

    /**
     * True when any recorded event has the given type.
     */
    private boolean posted(EventMessage.EventType type) {
        return events.stream().anyMatch(event -> event.getType() == type);
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message);
    }

    @Test
    public void aDialogShownTwiceAppearsOnce() throws Exception {
        BubbleGetCoinSuccessDialog byTag = BubbleGetCoinSuccessDialog.newInstance("5");
        byTag.show(fragments, "coin");
        byTag.show(fragments, "coin");
        BubbleGetCoinSuccessDialog deferred = BubbleGetCoinSuccessDialog.newInstance("5");
        deferred.showDeferred(fragments);
        deferred.showDeferred(fragments);
        TestSupport.await(() -> byTag.getDialog() != null && deferred.getDialog() != null);
        assertEquals(2, fragments.getFragments().size());
        assertTrue(byTag.getDialog().isShowing());
        assertEquals(2, GameConfig.dialogCount);
    }

    @Test
    public void theCoinDialogShowsTheCoinsAndWhatIsStillNeededToWithdraw() throws Exception {
        GameConfig.infoBean.setCoin(3200);
        BubbleGetCoinSuccessDialog dialog = BubbleGetCoinSuccessDialog.newInstance("120.9");
        List<String> confirmed = new ArrayList<>();
        dialog.setListener(() -> confirmed.add("ok"));
        dialog.showDeferred(fragments);
        TestSupport.await(() -> dialog.tv_need_coin_tx != null && dialog.tv_need_coin_tx.getVisibility() == View.VISIBLE);
        assertEquals("120", dialog.tv_get_box_coin.getText().toString());
        assertEquals("Transfer to PAYPAL", dialog.tv_box_tx_to.getText().toString());
        // The stand-in's first US Amazon card is 5 at 10000 coins each: 50000 - 3200.
        assertEquals("Only 46800 coins more to withdraw!", dialog.tv_need_coin_tx.getText().toString());

        dialog.but_get_coin.performClick();
        TestSupport.await(() -> posted(EventMessage.EventType.COIN_FLY));
        assertEquals(List.of("ok"), confirmed);
        assertTrue(fragments.getFragments().isEmpty());

        // The doubled-coin dialog shows its own amount, and since the balance stays at 3200, the
        // hint is the same.
        BubbleDoubleGetCoinSuccessDialog doubled = BubbleDoubleGetCoinSuccessDialog.newInstance("240");
        doubled.showDeferred(fragments);
        TestSupport.await(() -> doubled.tv_need_coin_tx != null && doubled.tv_need_coin_tx.getVisibility() == View.VISIBLE);
        assertEquals("240", doubled.tv_get_box_coin.getText().toString());
        assertEquals("Only 46800 coins more to withdraw!", doubled.tv_need_coin_tx.getText().toString());
    }

    /** Shows the dialog, waits for its hint of the coins still needed, closes it and gives the hint. */
    private String needShown(BubbleBaseDialogFragment<?> dialog, Supplier<TextView> need) throws Exception {
        // The hint is filled in after the dialog shows, so the helper waits until the hint view
        // exists and is visible before reading it.
        dialog.showDeferred(fragments);
        TestSupport.await(() -> need.get() != null && need.get().getVisibility() == View.VISIBLE);
        String shown = need.get().getText().toString().trim();
        // Dismissing the dialog leaves the manager free for the next dialog in the loop.
        dialog.dismiss();
        return shown;
    }

    @Test
    public void theCoinDialogsShowWhatIsStillNeededWhenTheConfigLeavesOutAnAmountList() throws Exception {
        GameConfig.infoBean.setCoin(3200);
        // Without amazon_card the gear 1 (10000 coins) is next; without gear the first card, 5 (50000 coins).
        for (Map.Entry<String, String> left : Map.of("amazon_card", "6800", "gear", "46800").entrySet()) {
            // Serves the backend's own withdraw config for the user with one key removed, calling
            // its static builder by reflection; the route is replaced for each entry, so the
            // unspecified order of Map.of does not matter.
            backend.route("/api/withdraw_config", request -> {
                Map<String, Object> config = ReflectionHelpers.callStaticMethod(DialogEndpoints.class, "withdrawConfig",
                        ClassParameter.from(Account.class, request.account()));
                config.remove(left.getKey());
                return config;
            });
            // Worked: without gear the next target is 50000, and 50000 - 3200 = 46800; without
            // amazon_card it is 10000, and 10000 - 3200 = 6800.
            String expected = "Only " + left.getValue() + " coins more to withdraw!";
            BubbleGetCoinSuccessDialog coin = BubbleGetCoinSuccessDialog.newInstance("5");
            assertEquals(expected, needShown(coin, () -> coin.tv_need_coin_tx));
            BubbleDoubleGetCoinSuccessDialog doubled = BubbleDoubleGetCoinSuccessDialog.newInstance("10");
            assertEquals(expected, needShown(doubled, () -> doubled.tv_need_coin_tx));
            GetBubbleVideoCoinSuccessDialog video = GetBubbleVideoCoinSuccessDialog.newInstance("5");
            assertEquals(expected, needShown(video, () -> video.tv_need_coin_tx));
            GetBubbleSlotCoinSuccessDialog slot = GetBubbleSlotCoinSuccessDialog.newInstance("5");
            // The slot win dialog keeps its hint in a differently named view, tv_box_need_can_tx.
            assertEquals(expected, needShown(slot, () -> slot.tv_box_need_can_tx));
            BubbleDoubleGetDialog offer = BubbleDoubleGetDialog.newInstance(5);
            assertEquals(expected, needShown(offer, () -> offer.tv_need_coin_tx));
            BubbleCardDoubleGetDialog card = BubbleCardDoubleGetDialog.newInstance(5);
            assertEquals(expected, needShown(card, () -> card.tv_need_coin_tx));
        }
    }

    @Test
    public void theDoubleDialogCreditsTheDoubleAfterARewardedAdOnce() throws Exception {
        DialogEndpoints.credit(account, 50);
        MyApp.adManager.loadRewardedAd();
        TestSupport.await(() -> MyApp.adManager.isRewardedReady());
        BubbleDoubleGetDialog dialog = BubbleDoubleGetDialog.newInstance(50);
        dialog.setListener(listener);
        dialog.showDeferred(fragments);
        TestSupport.await(() -> dialog.rl_coin_get != null);
        assertEquals("+50 coins", dialog.tv_box_double_coin.getText().toString());
        dialog.rl_coin_get.performClick();
        TestSupport.await(() -> !told.isEmpty());
        assertEquals(List.of("100"), told);
        assertEquals(100, account.coin);
        assertEquals(100, AppHelper.getUserInfo().getCoin());
        assertTrue(posted(EventMessage.EventType.COIN_CHANGED));

        // The same reward cannot be doubled twice: the listener hears of the failure.
        BubbleDoubleGetDialog again = BubbleDoubleGetDialog.newInstance(50);
        again.setListener(listener);
        again.showDeferred(fragments);
        // The second attempt also waits for a fresh rewarded ad, so the refusal comes from the
        // backend and not from a missing ad; the listener hears "cancel" and the total stays 100.
        TestSupport.await(() -> again.rl_coin_get != null && MyApp.adManager.isRewardedReady());
        again.rl_coin_get.performClick();
        TestSupport.await(() -> told.size() == 2);
        assertEquals("cancel", told.get(1));
        assertEquals(100, account.coin);
    }

    @Test
    public void theCardDialogShowsTheProgressAndOffersCloseAfterThreeSeconds() throws Exception {
        GameConfig.infoBean.setCoin(3200);
        BubbleCardDoubleGetDialog dialog = BubbleCardDoubleGetDialog.newInstance(30);
        dialog.setListener(listener);
        dialog.showDeferred(fragments);
        TestSupport.await(() -> dialog.tv_need_coin_tx != null && dialog.tv_need_coin_tx.getVisibility() == View.VISIBLE);
        assertEquals("3200/50000", dialog.tv_coin_pos.getText().toString());
        assertEquals(6, dialog.pro_coin.getProgress());
        assertEquals("$5.0", dialog.tv_tx_coin_lv.getText().toString());
        assertEquals(View.GONE, dialog.iv_dialog_close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, dialog.iv_dialog_close.getVisibility());
        dialog.iv_dialog_close.performClick();
        assertEquals(List.of("skip"), told);
        assertEquals("PAYPAL", PrefsManager.getInstance().getString("method", ""));
    }

    @Test
    public void everySecondVideoCoinClaimShowsAnInterstitial() throws Exception {
        MyApp.adManager.loadInterstitialAd();
        TestSupport.await(() -> MyApp.adManager.isInterstitialReady());
        // The claim counter is static, so it is reset to make the first claim here claim 1.
        GameConfig.boxClaimCount = 0;
        for (int claim = 1; claim <= 2; claim++) {
            // The log is cleared before each claim, so only that claim's interstitial log line is
            // seen.
            ShadowLog.clear();
            GetBubbleVideoCoinSuccessDialog dialog = GetBubbleVideoCoinSuccessDialog.newInstance("80");
            dialog.showDeferred(fragments);
            TestSupport.await(() -> dialog.tv_need_coin_tx != null && dialog.tv_need_coin_tx.getVisibility() == View.VISIBLE);
            assertEquals("80", dialog.tv_get_box_coin.getText().toString());
            dialog.but_get_coin.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // An interstitial shows when the analytics tag logs a message starting "show_Interst
            // "; this must happen on claim 2 only.
            boolean shown = ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("show_Interst "));
            assertEquals(claim == 2, shown);
        }
    }

    @Test
    public void theSignAndGiftCardDialogsShowTheirValues() throws Exception {
        BubbleSignSuccessDialog sign = BubbleSignSuccessDialog.newInstance("12.8");
        sign.showDeferred(fragments);
        TestSupport.await(() -> sign.tv_box_coin != null);
        assertEquals("+12", sign.tv_box_coin.getText().toString());
        sign.but_box_ok.performClick();
        TestSupport.await(() -> fragments.getFragments().isEmpty());

        BubbleGetLpkSuccessDiaLog card = BubbleGetLpkSuccessDiaLog.newInstance();
        card.setLpkCode("AMZ-2024-XY");
        card.setAmount(10);
        card.showDeferred(fragments);
        TestSupport.await(() -> card.but_code_copy != null);
        assertEquals("$10.0", card.box_withdraw_number_tv.getText().toString());
        assertEquals("Code:AMZ-2024-XY", card.tv_lpk_code.getText().toString());
        card.but_code_copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AMZ-2024-XY", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNewUserGiftIsCreditedOnceAndASecondClaimIsRefused() throws Exception {
        BubbleNewUserGiftDialog gift = BubbleNewUserGiftDialog.newInstance("3000");
        gift.showDeferred(fragments);
        TestSupport.await(() -> gift.but_box_get_gift != null);
        assertEquals("3000", gift.tv_box_new_user_coin.getText());
        gift.but_box_get_gift.performClick();
        TestSupport.await(() -> gift.getChildFragmentManager().getFragments().size() == 1);
        BubbleGetCoinSuccessDialog coins = (BubbleGetCoinSuccessDialog) gift.getChildFragmentManager().getFragments().get(0);
        TestSupport.await(() -> coins.tv_get_box_coin != null);
        assertEquals("3000", coins.tv_get_box_coin.getText().toString());
        assertEquals(3000, account.coin);
        assertEquals(3000, AppHelper.getUserInfo().getCoin());
        coins.but_get_coin.performClick();
        TestSupport.await(() -> fragments.getFragments().isEmpty());
        assertTrue(PrefsManager.getInstance().getBoolean("getNewUserGift", false));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BubbleNewUserGiftDialog again = BubbleNewUserGiftDialog.newInstance("3000");
        again.showDeferred(fragments);
        TestSupport.await(() -> again.but_box_get_gift != null);
        again.but_box_get_gift.performClick();
        TestSupport.await(() -> fragments.getFragments().isEmpty());
        assertEquals(3000, account.coin);
    }

    @Test
    public void theGiveUpDialogClosesFromItsCloseButton() throws Exception {
        BubbleHaveNotTxDialog dialog = new BubbleHaveNotTxDialog();
        dialog.showDeferred(fragments);
        TestSupport.await(() -> dialog.iv_dialog_close != null);
        dialog.iv_dialog_close.performClick();
        TestSupport.await(() -> fragments.getFragments().isEmpty());
    }

    @Test
    public void theLoginDialogHandsEachChoiceToItsListener() throws Exception {
        List<String> chosen = new ArrayList<>();
        BubbleOutLoginDialog dialog = new BubbleOutLoginDialog();
        dialog.setCallback(new OutLoginListener() {
            @Override
            public void onGoogleLoginClick() {
                chosen.add("google");
            }

            @Override
            public void onFacebookLoginClick() {
                chosen.add("facebook");
            }

            @Override
            public void onCancel() {
                chosen.add("cancel");
            }
        });
        dialog.showDeferred(fragments);
        TestSupport.await(() -> dialog.rl_box_google_login != null);
        dialog.rl_box_google_login.performClick();
        dialog.rl_box_facebook_login.performClick();
        dialog.iv_dialog_close.performClick();
        assertEquals(List.of("google", "facebook", "cancel"), chosen);
        assertTrue(posted(EventMessage.EventType.LOGIN_CLOSED));
    }

    @Test
    public void fiveStarsInTheRatingDialogOpenTheStore() throws Exception {
        BubbleCommendStarDialog dialog = BubbleCommendStarDialog.newInstance();
        dialog.setListener(rating -> {
            if (rating == 5) {
                AppHelper.rateApp(screen);
            }
        });
        dialog.showDeferred(fragments);
        TestSupport.await(() -> dialog.rb_star != null);
        assertFalse(PrefsManager.getInstance().getBoolean("isCanShowStar", true));
        dialog.rb_star.setRating(4);
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        dialog.rb_star.setRating(5);
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=free.bubble.shooter.money", store.getDataString());
    }

    @Test
    public void theInviteDialogsShowTheInviterAndLeadToTheInviteTab() throws Exception {
        BubbleNewUserBindDialog bound = BubbleNewUserBindDialog.newInstance("", "Guest1001", "500.0");
        bound.showDeferred(fragments);
        TestSupport.await(() -> bound.tv_box_frd_get != null);
        assertEquals("Guest1001", bound.tv_box_invite_user.getText().toString());
        assertEquals("500", bound.tv_box_frd_get.getText().toString());
        bound.but_box_get.performClick();
        TestSupport.await(() -> fragments.getFragments().isEmpty());

        GameConfig.infoBean.setInvite_reward_total_money("$2.50");
        BubbleInviteFriendsDialog invite = BubbleInviteFriendsDialog.newInstance();
        invite.showDeferred(fragments);
        TestSupport.await(() -> invite.but_box_get != null);
        assertEquals("$2.50", invite.tv_box_frd_get.getText().toString());
        invite.but_box_get.performClick();
        assertTrue(events.stream().anyMatch(e -> e.getType() == EventMessage.EventType.SWITCH_TAB && Integer.valueOf(2).equals(e.getData())));
    }
}
