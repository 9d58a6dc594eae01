/*
 * Drives the spin-activity fragment in a Robolectric activity against the same test backend, using
 * the run, shown and withoutSpinData helpers from the activity-list test. setUp logs in, loads a
 * rewarded ad, stores five played games and waits until the ten scratch cards and the menu coins
 * have loaded. The tests claim the games task, load the screen without the lucky-spin block, and
 * scratch the top card with simulated finger moves until it opens, then double its coins through
 * the dialog. Coin results are checked in the backend account for the login token.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import static free.bubble.shooter.money.bubble_ui.bubble_fragment.BubbleActListFragmentTest.run;
import static free.bubble.shooter.money.bubble_ui.bubble_fragment.BubbleActListFragmentTest.shown;
import static free.bubble.shooter.money.bubble_ui.bubble_fragment.BubbleActListFragmentTest.withoutSpinData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleCardDoubleGetDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleDoubleGetCoinSuccessDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleGetCoinSuccessDialog;
import free.bubble.shooter.money.widget.BubbleScratchImageView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;
import unnamed.GameConfig;
import unnamed.PrefsManager;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BubbleSpinActFragmentTest {

    /**
     * Backend whose account, keyed by the login token, holds the coin totals the tests check.
     */
    private BackendServer backend;
    private String token;
    private BubbleSpinActFragment tab;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        GameConfig.infoBean = null;
        token = TestSupport.login().getToken();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyApp.adManager.loadRewardedAd();
        TestSupport.await(() -> MyApp.adManager.isRewardedReady());
        // five games played today
        PrefsManager.getInstance().putInt("playGameNum", 5);
        tab = BubbleSpinActFragment.newInstance();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Ten cards and a coin value on menu row 1 show that both the card list and the task list
        // have been loaded.
        TestSupport.await(() -> tab.cardAdapter.getItemCount() == 10 && tab.menuAdapter.getData().get(1).getCoin() != null);
    }

    @Test
    public void theGamesTaskDoneIsClaimedOnce() throws Exception {
        // The games task is the last menu row; the assertion checks that before tapping it.
        int row = tab.menuAdapter.getItemCount() - 1;
        assertEquals(5, tab.menuAdapter.getData().get(row).getTaskType());
        // Waits for that row to be laid out, since findViewByPosition returns null until it is.
        run(() -> tab.rv_box_menu.getLayoutManager().findViewByPosition(row) != null);
        tab.rv_box_menu.getLayoutManager().findViewByPosition(row).findViewById(R.id.btn_box_get).performClick();
        run(() -> shown(tab, BubbleGetCoinSuccessDialog.class) != null);
        int coin = backend.accountsByToken.get(token).coin;
        assertTrue(coin > 0);
        // A second tap on the claimed row must leave the backend balance unchanged.
        tab.rv_box_menu.getLayoutManager().findViewByPosition(row).findViewById(R.id.btn_box_get).performClick();
        run(() -> true);
        assertEquals(coin, backend.accountsByToken.get(token).coin);
    }

    @Test
    public void aListWithoutTheLuckySpinDataLoadsWithoutACrash() throws Throwable {
        // A new fragment replaces the current one inside withoutSpinData, so its load reaches the
        // list without the lucky-spin block.
        BubbleSpinActFragment again = BubbleSpinActFragment.newInstance();
        assertEquals(List.of(), withoutSpinData(backend, () -> {
            tab.getParentFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
            TestSupport.await(() -> again.menuAdapter.getData().get(1).getCoin() != null);
        }));
    }

    @Test
    public void scratchingACardPastHalfOpensItCreditsItsCoinsAndTheDoubleDialogDoublesThem() throws Exception {
        // The card list's last index is taken as the top card; its coin value is read from the
        // data before scratching.
        int top = tab.cardAdapter.getItemCount() - 1;
        int coin = tab.cardAdapter.getData().get(top).getCoin();
        run(() -> tab.rv_card.getLayoutManager().findViewByPosition(top) != null);

        // scratch across the card in rows as a finger would: one row opens nothing, past half opens it
        BubbleScratchImageView card = tab.rv_card.getLayoutManager().findViewByPosition(top).findViewById(R.id.scratch_image_view);
        // All events share one down time, so each is part of the same gesture.
        long down = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, card.getWidth(), 0, 0));
        // A single stroke along the top edge, even after five seconds, must neither open the
        // dialog nor remove the card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(null, shown(tab, BubbleCardDoubleGetDialog.class));
        assertEquals(top + 1, tab.cardAdapter.getItemCount());
        // Six rows from 10% to 60% of the height, direction alternating: on row 1, x = 0 gives fx
        // = width and x = 10 gives 0; on row 2 it runs from 0 to width. Eleven points per row
        // sweep the full width.
        for (int row = 1; row <= 6; row++) {
            for (int x = 0; x <= 10; x++) {
                float fx = card.getWidth() * (row % 2 == 0 ? x : 10 - x) / 10f;
                card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, fx, card.getHeight() * row / 10f, 0));
            }
        }
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 0, 0, 0));
        // Lifting the finger after the sweep opens the card: the dialog appears, the account gains
        // the card's coins and the list loses one card.
        run(() -> shown(tab, BubbleCardDoubleGetDialog.class) != null);
        assertTrue(coin > 0);
        assertEquals(coin, backend.accountsByToken.get(token).coin);
        assertEquals(top, tab.cardAdapter.getItemCount());

        // Taking the double reward must bring the account to twice the card value, e.g. 30 becomes
        // 60, and the success dialog must show that sum.
        shown(tab, BubbleCardDoubleGetDialog.class).rl_coin_get.performClick();
        run(() -> shown(tab, BubbleDoubleGetCoinSuccessDialog.class) != null);
        assertEquals(2 * coin, backend.accountsByToken.get(token).coin);
        assertEquals(String.valueOf(2 * coin), shown(tab, BubbleDoubleGetCoinSuccessDialog.class).coin);
    }
}
