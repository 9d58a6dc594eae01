/*
 * Checks the home tab: its game list, starting a game and leaving it, claiming a floating bubble,
 * and the tiles that post navigation events. setUp logs in, registers this test on the default
 * EventBus, then attaches the home fragment to an AppCompatActivity and waits for its loading view
 * to go. Posted messages are gathered in events and read by type with posted(); settle() advances
 * the looper's clock so layout can finish and taps spaced by a click guard are accepted. tearDown
 * unregisters and destroys the activity so one test's events and screen do not reach the next.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.Bubble_bean.NewGameListsBean;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleGameWebAct;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleGetCoinSuccessDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;
import standin.BackendServer;
import unnamed.EventMessage;
import unnamed.PrefsManager;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Kept so tearDown can destroy the activity.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity screen;
    private HomeBubbleFragment home;
    /**
     * The backend account of the logged-in user, read to check coin credits.
     */
    private Account account;
    /**
     * Every EventMessage posted while this test is registered, in posting order.
     */
    private final List<EventMessage> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        BackendServer backend = TestSupport.backend();
        account = backend.accountsByToken.get(TestSupport.login().getToken());
        // Registers before the screen is built so messages posted while the fragment loads are
        // also captured.
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen = controller.get();
        home = HomeBubbleFragment.newInstance();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        TestSupport.await(() -> home.lod_view.getVisibility() == View.GONE);
        settle();
    }

    @After
    public void tearDown() {
        // ButterKnife takes taps again only once the looper has run after the last one.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        if (controller != null) {
            controller.destroy();
        }
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message);
    }

    /**
     * Returns only the payloads of events of the given type, in the order they were posted.
     */
    private List<Object> posted(EventMessage.EventType type) {
        List<Object> data = new ArrayList<>();
        events.stream().filter(e -> e.getType() == type).forEach(e -> data.add(e.getData()));
        return data;
    }

    /** Lets the screen lay out, and lets the click guard's half second pass. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Adds the adapter's header count, so position indexes the game data and not the header.
     */
    private View row(int position) {
        return home.rv_box_ad_list.findViewHolderForAdapterPosition(home.gameListAdapter.getHeaderLayoutCount() + position).itemView;
    }

    @Test
    public void theTabListsTheGamesMatchGamesFirstWithAnAdRowEveryFour() {
        assertEquals("0", home.tv_box_balance.getText().toString());
        List<NewGameListsBean.GameListBean> rows = home.gameListAdapter.getData();
        // Twelve rows in all, with ad rows at 2 and 8: four games, an ad, then games again.
        assertEquals(12, rows.size());
        assertEquals("jelly crush ", ((TextView) row(0).findViewById(R.id.tv_play_game_name)).getText().toString());
        for (int i = 0; i < rows.size(); i++) {
            boolean ad = i == 2 || i == 8;
            assertEquals(ad ? 1 : 0, rows.get(i).getItemType());
            // Among game rows, those before index 5 have the type the test checks and later ones
            // do not, so those games come first.
            if (!ad) {
                assertEquals(i < 5, rows.get(i).getType().contains("消"));
            }
        }
    }

    @Test
    public void tappingAGameOpensItAndLeavingItEndsTheGameOnHome() {
        row(0).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        // Tapping a game stores its coin value of 120 before the game screen opens.
        assertEquals(120, PrefsManager.getInstance().getInt("GameCoin"));
        // The game screen is built from the intent the tap started, so it receives the same game.
        BubbleGameWebAct game = Robolectric.buildActivity(BubbleGameWebAct.class, started).setup().get();
        WebView web = (WebView) game.ll_root.getChildAt(0);
        assertEquals("https://new-games.example/new/game/jelly-crush/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(1, PrefsManager.getInstance().getInt("playGameNum"));
        assertEquals(1, PrefsManager.getInstance().getInt("inGameNum"));

        // Moving the start time back one minute makes the time recorded on leaving at least 60000
        // ms.
        game.startTime -= 60000;
        // Both key actions are sent so the back press is handled and the screen finishes.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(game.isFinishing());
        assertTrue(PrefsManager.getInstance().getLong("GameTime") >= 60000);
        // Leaving posts exactly one game-exit event with payload 1 and one coin reset, and the
        // stored game coins drop to 0.
        assertEquals(List.of(1), posted(EventMessage.EventType.GAME_EXIT));
        assertEquals(1, posted(EventMessage.EventType.GAME_COIN_RESET).size());
        assertEquals(0, PrefsManager.getInstance().getInt("GameCoin"));
    }

    @Test
    public void aFloatingBubblesClaimCreditsTheBalanceAndShowsTheCoinDialog() throws Exception {
        // The bubble claim goes through a rewarded ad, so one must be ready first.
        MyApp.adManager.loadRewardedAd();
        TestSupport.await(() -> MyApp.adManager.isRewardedReady());
        // Four floating bubbles at start; a claim removes the tapped one, leaving three.
        assertEquals(4, home.rl_box_bubble_root.getRandomViewListSize());
        home.rl_box_bubble_root.getChildAt(0).performClick();
        TestSupport.await(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        // The coin dialog is the first child fragment once the list is non-empty.
        BubbleGetCoinSuccessDialog dialog = (BubbleGetCoinSuccessDialog) home.getChildFragmentManager().getFragments().get(0);
        // The dialog's views are bound only after it is created, so the test waits for the text
        // view.
        TestSupport.await(() -> dialog.tv_get_box_coin != null);
        assertEquals("100", dialog.tv_get_box_coin.getText().toString());
        assertEquals(100, account.coin);
        assertEquals("100", home.tv_box_balance.getText().toString());
        assertEquals(3, home.rl_box_bubble_root.getRandomViewListSize());
    }

    @Test
    public void theTilesExplainOnTheFirstTapAndSwitchTabs() {
        // The first tap on this tile shows a tip dialog, and the event is posted only once its
        // positive button is pressed.
        home.ll_box_01.performClick();
        MaterialDialog tip = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Finish the tasks on this page to earn more coins.", tip.getContentView().getText().toString());
        tip.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, posted(EventMessage.EventType.OPEN_MISSIONS).size());
        // Waits out the click guard so the next tap is not dropped.
        settle();
        home.ll_box_01.performClick();
        assertEquals(2, posted(EventMessage.EventType.OPEN_MISSIONS).size());
        // A second tap posts the event directly; the latest dialog is still the earlier tip, so no
        // new tip was shown.
        assertTrue(ShadowDialog.getLatestDialog() == tip);

        settle();
        home.ll_box_tx.performClick();
        settle();
        home.rl_box_invite.performClick();
        // The withdraw tile and the invite row switch to tabs 4 and 2, posted in that order.
        assertEquals(List.of(4, 2), posted(EventMessage.EventType.SWITCH_TAB));
    }
}
