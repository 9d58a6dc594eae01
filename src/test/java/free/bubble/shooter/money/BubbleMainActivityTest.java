/*
 * Runs the main screen against the test backend after a real login. setUp resets static state,
 * gives the account 1234 coins and launches the app. Each test drives the screen through its tabs,
 * events, key presses, clipboard and ads, then checks both the server-side account and the locally
 * stored user. Several checks go through TestSupport.await because the results of ad loads and
 * requests arrive later.
 */
package free.bubble.shooter.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import free.bubble.shooter.money.Bubble_bean.InfoBean;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleDoubleGetDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleNewUserBindDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleNewUserGiftDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleOutLoginDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.GetBubbleVideoCoinSuccessDialog;
import free.bubble.shooter.money.bubble_ui.bubble_fragment.BubbleTxFragment;
import free.bubble.shooter.money.bubble_ui.bubble_fragment.HomeBubbleFragment;
import free.bubble.shooter.money.widget.BubbleRingProgressBar;

import java.security.Permission;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Account;
import standin.BackendServer;
import unnamed.AppHelper;
import unnamed.EventMessage;
import unnamed.FloatingViewManager;
import unnamed.GameConfig;
import unnamed.PrefsManager;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BubbleMainActivityTest {
    private BackendServer backend;
    /**
     * The backend's record for the logged-in user. Tests set and read its coin directly, bypassing
     * the app.
     */
    private Account account;
    private ActivityController<BubbleMainActivity> controller;
    private BubbleMainActivity main;

    @Before
    public void setUp() throws Exception {
        // Static state survives between tests in one run, so the stored info and sticky events are
        // cleared first.
        GameConfig.infoBean = null;
        EventBus.getDefault().removeAllStickyEvents();
        backend = TestSupport.backend();
        account = backend.accountsByToken.get(TestSupport.login().getToken());
        // Set before launch so the first balance the home screen reads is 1234.
        account.coin = 1234;
        controller = TestSupport.launch();
        main = controller.get();
    }

    @After
    public void tearDown() {
        // the screen and its tabs leave the static EventBus, so later tests' events reach only theirs
        controller.pause().stop().destroy();
        // Runs the work that the teardown posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment that is not hidden, or null. This relies on tabs being switched
     * by hiding, and an added dialog fragment could also match.
     */
    private Fragment shown() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void theLauncherLogsInAndShowsHomeWithTheServersBalance() {
        assertTrue(shown() instanceof HomeBubbleFragment);
        TextView balance = main.findViewById(R.id.tv_box_balance);
        assertEquals("1234", balance.getText().toString());
    }

    @Test
    public void fiveTabsEachShowTheirFragmentAndTheSwitchEventSelectsOne() {
        assertEquals(5, main.fragments.length);
        for (int tab = 0; tab < 5; tab++) {
            main.bottom_navigation_bar.selectTab(tab);
            // The tab switch is committed on the main looper, so it must run before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(main.fragments[tab], shown());
        }
        // The event carries the tab index, here 4, which is the last tab.
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SWITCH_TAB, 4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, main.bottom_navigation_bar.getCurrentSelectedPosition());
        assertTrue(shown() instanceof BubbleTxFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.main_exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press calls System.exit(0), and this manager turns that into an exception so
        // the test JVM survives. Its empty checkPermission lets every other check pass, including
        // the reset in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Because exit throws, finishing must already be set before exit is called.
        assertTrue(main.isFinishing());
    }

    @Test
    public void theFloatingBoxPaysAWaitingBoxAfterTheAdAndToastsWhenNoneWaits() throws Exception {
        // With no box waiting, a click only toasts the time until the next box.
        FloatingViewManager.getInstance().getView().performClick();
        assertEquals(String.format(main.getString(R.string.main_box_next), "2Min"), ShadowToast.getTextOfLatestToast());

        // Leaves one box waiting, so the click then needs a loaded rewarded ad.
        PrefsManager.getInstance().putInt(GameConfig.videoRewardKey, 10);
        PrefsManager.getInstance().putInt(GameConfig.videoRewardCanGetKey, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.await(() -> MyApp.adManager.isRewardedReady());
        FloatingViewManager.getInstance().getView().performClick();
        TestSupport.await(() -> showing(GetBubbleVideoCoinSuccessDialog.class));
        // After the ad the balance rises by 200, from 1234 to 1434, on the server and in the
        // stored user. The waiting count drops to zero.
        assertEquals(1434, account.coin);
        assertEquals(1434, AppHelper.getUserInfo().getCoin());
        assertEquals(0, PrefsManager.getInstance().getInt(GameConfig.videoRewardCanGetKey));
    }

    @Test
    public void theFloatingBoxRingDrawsTheColourAndWidthItIsGivenAndAZeroMaximum() {
        BubbleRingProgressBar ring = BubbleMainActivity.progressBar;
        ring.setRingViewColor(Color.RED);
        ring.setRingWidthNum(8);
        // A zero maximum checks that drawing still succeeds and keeps the paint settings.
        ring.setMaxPro(0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        ring.draw(canvas);
        // The shadow canvas records draw calls, and the first circle's paint holds the colour and
        // stroke width.
        Paint drawn = shadowOf(canvas).getDrawnCircle(0).paint;
        assertEquals(Color.RED, drawn.getColor());
        assertEquals(8f, drawn.getStrokeWidth(), 0f);
    }

    @Test
    public void autoPlayFillsTheRingIntoABoxEachRoundAndTheBadgeCountsOnTheMainThread() throws Exception {
        PrefsManager.getInstance().putInt(GameConfig.videoRewardKey, 10);
        PrefsManager.getInstance().putInt(GameConfig.videoRewardCanGetKey, 0);
        TextView badge = BubbleMainActivity.boxCountText;
        AtomicBoolean offMainThread = new AtomicBoolean();
        badge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // compareAndSet only flips false to true, so a single change made off the main
                // thread stays recorded.
                offMainThread.compareAndSet(false, Looper.myLooper() != Looper.getMainLooper());
            }
        });
        for (int box = 1; box <= 2; box++) {
            // One second short of a full box, so the next tick should complete it.
            GameConfig.boxProgress = GameConfig.boxSeconds - 1;
            String shown = String.valueOf(box);
            TestSupport.await(() -> {
                // Each poll advances the main looper by 100 ms so posted badge updates run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return shown.equals(badge.getText().toString());
            });
        }
        // Two rounds starting from zero leave two boxes waiting.
        assertEquals(2, PrefsManager.getInstance().getInt(GameConfig.videoRewardCanGetKey));
        assertFalse(offMainThread.get());
    }

    @Test
    public void anInviteCodeOnTheClipboardIsBoundOnce() throws Exception {
        Account inviter = new Account();
        inviter.user_id = "2001";
        inviter.token = "token2001";
        inviter.device_id = "device2001";
        inviter.invite_code = "200001";
        // Registered under both token and device so the backend can find the inviter either way.
        backend.accountsByToken.put(inviter.token, inviter);
        backend.accountsByDevice.put(inviter.device_id, inviter);
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "SpellWord:200001"));
        main.onWindowFocusChanged(true);
        TestSupport.await(() -> showing(BubbleNewUserBindDialog.class));
        // Binding sets the account's parent to the inviter's user id.
        assertEquals("2001", account.parent_id);
        int coins = account.coin;
        // Same clipboard again: the coin balance must not change, which shows the code binds only
        // once.
        main.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(coins, account.coin);
    }

    @Test
    public void theGuestLoginDialogsFacebookPathNamesTheAccount() throws Exception {
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SHOW_LOGIN));
        // The dialog is shown asynchronously, so the test waits until it is attached before
        // clicking.
        TestSupport.await(() -> main.outLoginDialog != null && main.outLoginDialog.isAdded());
        main.outLoginDialog.rl_box_facebook_login.performClick();
        // Login type 3 is what the Facebook path is expected to store on the server. The local
        // user must then match the server's name.
        TestSupport.await(() -> "3".equals(account.login_type));
        TestSupport.await(() -> account.username.equals(AppHelper.getUserInfo().getUsername()));
        assertTrue(account.username.startsWith("Facebook user "));
        assertEquals("3", AppHelper.getUserInfo().getLogin_type());
    }

    private boolean showing(Class<?> dialog) {
        // Matches any added fragment of the class, whether hidden or not.
        return main.getSupportFragmentManager().getFragments().stream().anyMatch(dialog::isInstance);
    }

    @Test
    public void afterAGameTheAdEarnsTheGameRewardAndOffersToDoubleIt() throws Exception {
        // The game reward needs a loaded rewarded ad.
        TestSupport.await(() -> MyApp.adManager.isRewardedReady());
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.GAME_COIN_RESET));
        TestSupport.await(() -> showing(BubbleDoubleGetDialog.class));
        // That is 100 coins over the 1234 start, on the server and locally.
        assertEquals(1334, account.coin);
        assertEquals(1334, AppHelper.getUserInfo().getCoin());
    }

    @Test
    public void theNewUserGiftEventShowsTheGiftUntilItIsTaken() throws Exception {
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.NEW_WELFARE, "3000"));
        TestSupport.await(() -> showing(BubbleNewUserGiftDialog.class));
        // Marks the gift as taken, so the next identical event must show nothing.
        PrefsManager.getInstance().putBoolean("getNewUserGift", true);
        main.getSupportFragmentManager().getFragments().stream().filter(BubbleNewUserGiftDialog.class::isInstance)
                .forEach(f -> ((BubbleNewUserGiftDialog) f).dismiss());
        // Lets the dismissal commit before the event is posted again.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.NEW_WELFARE, "3000"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(showing(BubbleNewUserGiftDialog.class));
    }
}
