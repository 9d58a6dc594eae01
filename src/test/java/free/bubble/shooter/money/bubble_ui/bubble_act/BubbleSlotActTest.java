/*
 * Robolectric tests for the slot screen and the dialogs around it. They cover the spin counter, a
 * triple opening the win dialog and crediting slot coins, the no-spins dialog, the coin exchange
 * checks, where the reels land, and the dialogs that lead to other screens. The static helpers
 * idle and shown are shared with other test classes: idle moves the main looper's virtual clock
 * forward, and shown finds an attached fragment of a given type. setUp resets the static
 * GameConfig flags that every test here depends on.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubblePlayGameSpinDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleSlotTxInfoDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.GetBubbleSlotCoinSuccessDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.GetGameBubbleSpinDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.GoGetBubbleCoinDialog;
import free.bubble.shooter.money.widget.BubbleScrollPickerView;
import free.bubble.shooter.money.widget.BubbleSlotViewMachine;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.GameConfig;
import unnamed.PrefsManager;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BubbleSlotActTest {

    @Before
    public void setUp() throws Exception {
        // Each test prepares the backend and a logged-in user before it builds any screen, because
        // the screen and its dialogs use that user.
        TestSupport.backend();
        TestSupport.login();
        // GameConfig fields are static and outlive a single test, so they are reset here to keep
        // one test's slot flag or dialog count out of the next.
        GameConfig.isSlotEnabled = true;
        GameConfig.dialogCount = 0;
    }

    /**
     * Advances the main looper's virtual clock by the given seconds and runs every task posted
     * within that span, so reel animations and delayed dialog shows finish without real waiting.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Returns the first fragment of the given type attached to the activity's support fragment
     * manager, or null when none is attached, so a caller that uses the result directly fails if
     * the dialog never appeared.
     */
    static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void freeSpinsCountDownAndATripleOpensTheWinDialogThatAddsSlotCoins() throws Exception {
        BubbleSlotAct slot = Robolectric.buildActivity(BubbleSlotAct.class).setup().get();
        MyApp.adManager.loadRewardedAd();
        // The win dialog's claim plays a rewarded ad, so the test waits until one is loaded before
        // spinning.
        TestSupport.await(() -> MyApp.adManager.isRewardedReady());
        assertEquals("(20)", slot.tv_slot_num.getText().toString());
        GetBubbleSlotCoinSuccessDialog win = null;
        // Spins until a win dialog shows, allowing 4 virtual seconds per spin and checking that
        // each spin lowers the counter by one; for example, after the third spin it must read
        // "(17)".
        for (int spins = 1; win == null; spins++) {
            slot.btn_slot_play.performClick();
            idle(4);
            assertEquals("(" + (20 - spins) + ")", slot.tv_slot_num.getText().toString());
            win = shown(slot, GetBubbleSlotCoinSuccessDialog.class);
        }
        // On a triple all reels show the same symbol, so the first reel's index picks the slotList
        // entry whose coin value the dialog must show.
        int symbol = slot.slot_view_01.getSelectedPosition();
        assertEquals(String.valueOf(slot.slotList.get(symbol).getCoin()), win.tv_get_coin.getText().toString());

        // The first claim plays a rewarded ad, then the coins fly to the balance.
        win.but_box_get.performClick();
        // Two seconds let the ad and the coin animation finish; after that, both the stored
        // slot-coin balance and the balance label hold exactly that symbol's coins.
        idle(2);
        int coins = slot.slotList.get(symbol).getCoin();
        assertEquals(coins, PrefsManager.getInstance().getInt(GameConfig.slotCoinKey));
        assertEquals(String.valueOf(coins), slot.tv_slot_balance.getText());
    }

    @Test
    public void aWinOfDecimalCoinsCreditsTheWholeCoinsItShowsOnTheAdClaimAndTheFreeOne() throws Exception {
        // A bare FragmentActivity hosts the dialog, so the dialog is tested apart from the slot
        // screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyApp.adManager.loadRewardedAd();
        TestSupport.await(() -> MyApp.adManager.isRewardedReady());
        List<String> claimed = new ArrayList<>();
        for (boolean ad : new boolean[]{true, false}) {
            GameConfig.isSlotEnabled = ad;
            GetBubbleSlotCoinSuccessDialog win = GetBubbleSlotCoinSuccessDialog.newInstance("12.7");
            win.setListener(() -> claimed.add("claimed"));
            win.showDeferred(host.getSupportFragmentManager());
            // showDeferred does not attach the dialog at once; one idle second lets it appear
            // before its views are read.
            idle(1);
            assertEquals("12", win.tv_get_coin.getText().toString());
            win.but_box_get.performClick();
            idle(2);
        }
        assertEquals(24, PrefsManager.getInstance().getInt(GameConfig.slotCoinKey));
        assertEquals(List.of("claimed", "claimed"), claimed);
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void withNoSpinsLeftThePlayGamesDialogSendsThePlayerToTheGames() {
        // Storing maxVideoNum as the used-spin count leaves zero free spins, so the screen shows
        // "(0)" and play opens the dialog that sends the player to the games, which finishes the
        // slot screen.
        PrefsManager.getInstance().putInt(GameConfig.slotSpinCountKey, GameConfig.maxVideoNum);
        BubbleSlotAct slot = Robolectric.buildActivity(BubbleSlotAct.class).setup().get();
        assertEquals("(0)", slot.tv_slot_num.getText().toString());
        slot.btn_slot_play.performClick();
        idle(1);
        shown(slot, BubblePlayGameSpinDialog.class).but_box_go_get.performClick();
        assertTrue(slot.isFinishing());
    }

    @Test
    public void theLastFreeSpinKeepsThePaidSpinsAndTheNextSpinUsesOne() {
        // One free spin is left (maxVideoNum - 1 used), and 3 paid spins are stored. After the
        // free spin the paid count is still 3 and the label shows "(3)"; the next spin uses a paid
        // spin, which gives "(2)".
        PrefsManager.getInstance().putInt(GameConfig.slotSpinCountKey, GameConfig.maxVideoNum - 1);
        PrefsManager.getInstance().putInt(GameConfig.gameSpinShowKey, 3);
        BubbleSlotAct slot = Robolectric.buildActivity(BubbleSlotAct.class).setup().get();
        assertEquals("(1)", slot.tv_slot_num.getText().toString());
        slot.btn_slot_play.performClick();
        idle(4);
        assertEquals(3, PrefsManager.getInstance().getInt(GameConfig.gameSpinShowKey));
        assertEquals("(3)", slot.tv_slot_num.getText().toString());
        slot.btn_slot_play.performClick();
        idle(4);
        assertEquals("(2)", slot.tv_slot_num.getText().toString());
    }

    @Test
    public void anExchangeNeedsEnoughSlotCoinsAndAnEmail() {
        // With 100000 slot coins the toast asks for 200000 more, so the first exchange row costs
        // 300000. Raised to 350000, the form opens; a confirm with no email is refused, and with
        // an email 300000 is taken, leaving 50000.
        PrefsManager.getInstance().putInt(GameConfig.slotCoinKey, 100000);
        BubbleSlotAct slot = Robolectric.buildActivity(BubbleSlotAct.class).setup().get();
        // The list needs a layout pass before findViewHolderForAdapterPosition can return the
        // first row.
        idle(1);
        slot.rv_tx_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_slot_tx_get).performClick();
        assertEquals("You need 200000 more slot coins", ShadowToast.getTextOfLatestToast());

        PrefsManager.getInstance().putInt(GameConfig.slotCoinKey, 350000);
        slot.rv_tx_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_slot_tx_get).performClick();
        idle(1);
        BubbleSlotTxInfoDialog form = shown(slot, BubbleSlotTxInfoDialog.class);
        form.but_box_qd.performClick();
        assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast());
        form.et_box_email.setText("me@example.com");
        form.but_box_qd.performClick();
        assertEquals(50000, PrefsManager.getInstance().getInt(GameConfig.slotCoinKey));
        assertEquals("50000", slot.tv_slot_balance.getText());
    }

    @Test
    public void aChosenSymbolLandsOnEveryReelAndANonWinningSpinNeverLandsATriple() {
        BubbleSlotAct slot = Robolectric.buildActivity(BubbleSlotAct.class).setup().get();
        List<int[]> results = new ArrayList<>();
        // Replaces the screen's listener so every spin is allowed to start and each spin's three
        // reel positions are recorded in order.
        slot.slotmachine.setSlotMachineViewListener(new BubbleSlotViewMachine.SlotMachineViewListener() {
            @Override
            public boolean onSpinStart(int one) {
                return true;
            }

            @Override
            public void onSpinFinish(int first, int second, int third) {
                results.add(new int[]{first, second, third});
            }
        });
        for (int i = 0; i < 20; i++) {
            // Twenty spins with -1 must never end on a triple; the assertion below fails only when
            // all three positions are equal.
            slot.slotmachine.startSpin(-1);
            idle(3);
            int[] last = results.get(i);
            assertTrue(last[0] != last[1] || last[0] != last[2]);
        }
        // Asking for symbol 5 must stop every reel on position 5; results.get(20) is this
        // twenty-first spin's record.
        slot.slotmachine.startSpin(5);
        idle(3);
        for (BubbleScrollPickerView<Bitmap> reel : slot.slotmachine.reels) {
            assertEquals(5, reel.getSelectedPosition());
        }
        assertEquals(5, results.get(20)[2]);
    }

    @Test
    public void theGameSpinDialogOpensTheSlotScreenAndTheGoGetCoinsDialogTheLuckySpinScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GetGameBubbleSpinDialog spins = GetGameBubbleSpinDialog.newInstance(3);
        // The spin dialog given 3 must read "SPIN+3", and its button starts the slot screen.
        spins.showDeferred(host.getSupportFragmentManager());
        idle(1);
        assertEquals("SPIN+3", spins.tv_box_spin_num.getText().toString());
        spins.but_box_go_get.performClick();
        assertEquals(BubbleSlotAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        GoGetBubbleCoinDialog coins = GoGetBubbleCoinDialog.newInstance();
        coins.showDeferred(host.getSupportFragmentManager());
        idle(1);
        coins.but_box_go_get.performClick();
        // getNextStartedActivity removes the intent it returns, so this check sees only the intent
        // started by the coin dialog's button.
        assertEquals(BubbleSpinActActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
