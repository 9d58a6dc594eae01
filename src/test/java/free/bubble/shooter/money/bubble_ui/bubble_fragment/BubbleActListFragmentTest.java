/*
 * Drives the activity-list fragment inside a Robolectric FragmentActivity against the test
 * backend, checking daily check-ins, task claims, the lucky panel and the limited-time bar. Each
 * test logs in again in setUp, then open() attaches a new fragment and waits for its data; taps go
 * to laid-out views, and run() advances the main looper until a dialog or value appears. Results
 * are read both on screen and in the backend account found by the login token. Some tests edit
 * that account's spin state and reopen the fragment so the server sees a later day. The static
 * helpers run, shown and withoutSpinData are also used by the spin-activity test.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleGetCoinSuccessDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleSignSuccessDialog;
import free.bubble.shooter.money.widget.BubbleLuckPanelItemView;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.Account;
import standin.BackendServer;
import standin.SpinEndpoints;
import unnamed.AppHelper;
import unnamed.ClickGuard;
import unnamed.GameConfig;
import unnamed.PrefsManager;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BubbleActListFragmentTest {
    /**
     * Backend from TestSupport whose accounts and routes the tests read and rewrite directly.
     */
    private BackendServer backend;
    /**
     * Login token of this test's user; account() uses it as the key into the backend's accounts.
     */
    private String token;
    private FragmentActivity screen;
    private BubbleActListFragment tab;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        // A static field, so it is cleared here rather than left over from an earlier test.
        GameConfig.infoBean = null;
        // each test's clock starts again: a tap of an earlier test must not make this one a repeat
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", -1000L);
        token = TestSupport.login().getToken();
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Video-task and limited-time tests click through a rewarded ad, so one is loaded and
        // awaited before any test starts.
        MyApp.adManager.loadRewardedAd();
        TestSupport.await(() -> MyApp.adManager.isRewardedReady());
    }

    /**
     * Builds a new fragment each call, so a test can remove the old one and call this again to
     * make the fragment reload from the server.
     */
    private void open() throws Exception {
        tab = BubbleActListFragment.newInstance();
        // commitNow attaches the fragment at once, so its views exist before the wait below.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Waits until all seven check-in cells and the limited-time info have arrived; the
        // assertions and helpers below read both.
        TestSupport.await(() -> tab.sign7Adapter.getItemCount() == 7 && tab.limitActInfo != null);
    }

    private Account account() {
        return backend.accountsByToken.get(token);
    }

    /** Runs the main looper, its clock included, until the condition holds. */
    static void run(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Returns the first child fragment of the host that is an instance of the type, or null when
     * none is attached, e.g. before a dialog has been shown.
     */
    static <T extends Fragment> T shown(Fragment host, Class<T> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Runs the steps while the server's activity list has no lucky-spin block; returns what the app threw. */
    static List<Throwable> withoutSpinData(BackendServer backend, ThrowingRunnable steps) throws Throwable {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        backend.route("/api/act_list", request -> {
            Map<String, Object> data = SpinEndpoints.actList(request.account());
            // Drops only the lucky-spin block; every other field of the normal response stays.
            data.remove("lpList");
            return data;
        });
        try {
            steps.run();
        } finally {
            backend.route("/api/act_list", request -> SpinEndpoints.actList(request.account()));
            RxJavaPlugins.reset();
        }
        return crashes;
    }

    /**
     * Finds the first adapter row with this task type and item type 1 and returns its laid-out
     * view. Returns null if no such row exists or the row is not laid out, so menuButton and
     * videoTaskText need the row to be present and on screen.
     */
    private View menuRow(int taskType) {
        for (int i = 0; i < tab.menuAdapter.getItemCount(); i++) {
            if (tab.menuAdapter.getData().get(i).getTaskType() == taskType && tab.menuAdapter.getData().get(i).getItemType() == 1) {
                return tab.rv_box_menu.getLayoutManager().findViewByPosition(i);
            }
        }
        return null;
    }

    private View menuButton(int taskType) {
        return menuRow(taskType).findViewById(R.id.btn_box_get);
    }

    private String videoTaskText() {
        return ((TextView) menuRow(1).findViewById(R.id.activity_task_title)).getText().toString();
    }

    @Test
    public void checkingInTodayCreditsTheDaysCoinsAndMarksTheCellASecondTapOnlyToasts() throws Exception {
        open();
        tab.rv_box_sgin7.getLayoutManager().findViewByPosition(0).performClick();
        run(() -> shown(tab, BubbleSignSuccessDialog.class) != null);
        // The account starts from zero here, so its whole balance is this day's reward.
        int dayCoin = account().coin;
        assertTrue(dayCoin > 0);
        assertEquals("+" + dayCoin, shown(tab, BubbleSignSuccessDialog.class).tv_box_coin.getText().toString());
        // The local user info must agree with the backend after the check-in.
        assertEquals(dayCoin, AppHelper.getUserInfo().getCoin());
        assertEquals(View.VISIBLE, tab.rv_box_sgin7.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_mark_done).getVisibility());

        tab.rv_box_sgin7.getLayoutManager().findViewByPosition(0).performClick();
        run(() -> true);
        assertEquals(screen.getString(R.string.game_700, "1"), ShadowToast.getTextOfLatestToast());
        assertEquals(dayCoin, account().coin);
    }

    @Test
    public void aNewDaysCheckInCountsItsOwnVideosFromZero() throws Exception {
        open();
        tab.rv_box_sgin7.getLayoutManager().findViewByPosition(0).performClick();
        run(() -> shown(tab, BubbleSignSuccessDialog.class) != null);
        // The check-in earns one video count, so the counter reads one of one.
        assertEquals(screen.getString(R.string.game_789) + "(1/1)", tab.tv_box_video_num.getText().toString());
        // the next day: the last check-in is no longer today's
        SpinEndpoints.state(account()).sign7Time = 0;
        screen.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        open();
        // After reopening, the new day's counter starts at zero, not at yesterday's one.
        assertEquals(screen.getString(R.string.game_789) + "(0/1)", tab.tv_box_video_num.getText().toString());
    }

    @Test
    public void aServerDayPastTheSevenCellsStillShowsTheCheckInVideos() throws Exception {
        // Day 7 lies past the last of the seven cells (index 6); the counter must still be drawn,
        // with a total of zero.
        SpinEndpoints.state(account()).sign7Day = 7;
        open();
        assertEquals(screen.getString(R.string.game_789) + "(0/0)", tab.tv_box_video_num.getText().toString());
    }

    @Test
    public void aListWithoutTheLuckySpinDataLoadsWithoutACrash() throws Throwable {
        // Loading with the block removed must post no Rx error, and the video counter must still
        // show.
        assertEquals(List.of(), withoutSpinData(backend, this::open));
        assertEquals(screen.getString(R.string.game_789) + "(0/1)", tab.tv_box_video_num.getText().toString());
    }

    @Test
    public void aTaskWhoseCountReachedItsTotalIsClaimedOnce() throws Exception {
        // Ten shares bring the share task (type 2) to its total before the fragment loads.
        for (int i = 0; i < 10; i++) {
            AppHelper.recordShare();
        }
        open();
        menuButton(2).performClick();
        run(() -> shown(tab, BubbleGetCoinSuccessDialog.class) != null);
        int coin = account().coin;
        assertTrue(coin > 0);
        // The second tap on the claimed task must not credit coins again.
        menuButton(2).performClick();
        run(() -> true);
        assertEquals(coin, account().coin);
    }

    @Test
    public void eachRewardedVideoStepsTheVideoTaskOnceAndTheServerKeepsTheCount() throws Exception {
        open();
        // Each tap plays the rewarded ad and at once bumps the on-screen count: 1/10, 2/10, 3/10.
        for (int i = 1; i <= 3; i++) {
            menuButton(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(videoTaskText(), videoTaskText().endsWith("(" + i + "/10)"));
        }
        // Waits for the server to hold three, so the reopened fragment reads the count from the
        // backend.
        run(() -> SpinEndpoints.state(account()).videoNum == 3);
        screen.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        open();
        assertTrue(videoTaskText(), videoTaskText().endsWith("(3/10)"));
    }

    @Test
    public void the24hGiftIsHiddenBeforeItsTimeThenClaimedOnceAndItsRowGoes() throws Exception {
        open();
        // Before its time the 24-hour gift row shows no claim button.
        assertEquals(View.GONE, menuButton(0).getVisibility());
        // a day later
        SpinEndpoints.state(account()).welfare24Time = 0;
        screen.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        open();
        menuButton(0).performClick();
        run(() -> shown(tab, BubbleGetCoinSuccessDialog.class) != null);
        assertTrue(account().coin > 0);
        // After the claim the gift row is gone; position 0 now holds a row of item type 0, not a
        // claimable one.
        assertEquals(null, menuRow(0));
        assertEquals(0, tab.menuAdapter.getData().get(0).getItemType());
    }

    @Test
    public void theLuckyPanelStopsOnTheDrawnPrizeAndCreditsIt() throws Exception {
        open();
        tab.btn_action.performClick();
        run(() -> shown(tab, BubbleGetCoinSuccessDialog.class) != null);
        // The prize reaches the dialog as a string; the account started at zero, so its balance
        // equals the parsed prize.
        String prize = shown(tab, BubbleGetCoinSuccessDialog.class).coin;
        assertEquals(Integer.parseInt(prize), account().coin);
        assertEquals(account().coin, AppHelper.getUserInfo().getCoin());
        // The panel cell under focusIndex, where the spin stopped, must show the same prize.
        BubbleLuckPanelItemView cell = (BubbleLuckPanelItemView) tab.lucky_box_panel.panelItems[tab.lucky_box_panel.focusIndex];
        assertEquals(prize, cell.textView.getText().toString());
    }

    @Test
    public void theLimitedTimeBarStartsAdvancesAfterARewardedAdAndResetsAtTheEnd() throws Exception {
        open();
        // Before any ad the bar's button shows its start text.
        assertEquals(screen.getString(R.string.game_822), tab.but_box_get_pro.getText().toString());
        tab.but_box_get_pro.performClick();
        run(() -> tab.pro_view.getProgress() > 0);
        // One rewarded ad moves the bar to 25, and the countdown row appears.
        assertEquals(25, tab.pro_view.getProgress());
        assertEquals(View.VISIBLE, tab.ll_box_cd_time.getVisibility());
        // Idling the looper's clock past 48 hours runs the countdown to its end, which resets
        // progress to zero and hides the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(48).plusSeconds(1));
        assertEquals(0, tab.pro_view.getProgress());
        assertEquals(View.INVISIBLE, tab.ll_box_cd_time.getVisibility());
    }

    @Test
    public void inNigeriaTheLimitedTimeBarsGoalIsTheNairaPrizeItShows() throws Exception {
        // The country setting must be stored before open(), so the fragment reads it while
        // loading.
        PrefsManager.getInstance().putString("country", "NG");
        open();
        assertEquals("₦4500000", tab.tv_box_c_coin.getText().toString());
        // The goal after the slash must equal the prize shown above.
        assertTrue(tab.pro_box_tv.getText().toString(), tab.pro_box_tv.getText().toString().endsWith("/4500000"));
    }
}
