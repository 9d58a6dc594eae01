/*
 * Robolectric tests for the lucky-spin screen. Its prize panel is filled from the backend's prize
 * list, Go plays a rewarded ad and then draws a prize, and the panel stops on the cell whose label
 * is the drawn key's prize. setUp builds the activity and waits until the cell after the start
 * shows PRIZES[1], so each test begins with a filled panel. cell reads a panel label, and idle and
 * shown come from BubbleSlotActTest.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import static free.bubble.shooter.money.bubble_ui.bubble_act.BubbleSlotActTest.idle;
import static free.bubble.shooter.money.bubble_ui.bubble_act.BubbleSlotActTest.shown;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import free.bubble.shooter.money.Bubble_bean.InfoBean;
import free.bubble.shooter.money.Bubble_bean.LpInfoBean;
import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleGetCoinSuccessDialog;
import free.bubble.shooter.money.widget.BubbleLuckPanelItemView;
import free.bubble.shooter.money.widget.BubbleLuckySlotPanelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Account;
import standin.BackendServer;
import standin.SpinEndpoints;
import unnamed.ApiResponse;
import unnamed.GameConfig;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BubbleSpinActActivityTest {
    private BackendServer backend;
    private InfoBean user;
    private BubbleSpinActActivity spin;

    @Before
    public void setUp() throws Exception {
        // The backend is kept so a test can read the account it holds for the logged-in user's
        // token.
        backend = TestSupport.backend();
        user = TestSupport.login();
        GameConfig.dialogCount = 0;
        spin = Robolectric.buildActivity(BubbleSpinActActivity.class).setup().get();
        // The activity list fills the panel: the cell after the start shows key 1's prize.
        TestSupport.await(() -> String.valueOf(SpinEndpoints.PRIZES[1]).equals(cell(spin.lucky_box_panel, 1)));
    }

    /**
     * Reads the label of the panel item at the given walk position; it assumes that item is a
     * BubbleLuckPanelItemView, and the cast fails otherwise.
     */
    static String cell(BubbleLuckySlotPanelView panel, int walkPosition) {
        return ((BubbleLuckPanelItemView) panel.panelItems[walkPosition]).textView.getText().toString();
    }

    @Test
    public void goPlaysAnAdThenThePanelStopsOnTheDrawnPrizeAndTheBalanceShowsTheNewTotal() throws Exception {
        MyApp.adManager.loadRewardedAd();
        TestSupport.await(() -> MyApp.adManager.isRewardedReady());
        Account account = backend.accountsByToken.get(user.getToken());
        // The account's coin total before the spin; the difference after the draw is the prize
        // actually credited.
        int before = account.coin;
        spin.btn_box_action.performClick();
        // The panel must start running before two idle seconds let it stop and open the success
        // dialog.
        TestSupport.await(() -> spin.lucky_box_panel.isGameRunning());
        idle(2);
        TestSupport.await(() -> shown(spin, BubbleGetCoinSuccessDialog.class) != null);
        BubbleLuckySlotPanelView panel = spin.lucky_box_panel;
        // The cell under the focus when the panel stops must show exactly the credited difference.
        assertEquals(String.valueOf(account.coin - before), cell(panel, panel.focusIndex));

        shown(spin, BubbleGetCoinSuccessDialog.class).iv_dialog_close.performClick();
        idle(2);
        assertEquals(String.valueOf(account.coin), spin.tv_box_balance.getText());
    }

    @Test
    public void eachKeyStopsThePanelOnACellShowingThatKeysPrize() {
        BubbleLuckySlotPanelView panel = spin.lucky_box_panel;
        for (int key = 1; key < SpinEndpoints.PRIZES.length; key++) {
            ApiResponse<LpInfoBean> draw = new Gson().fromJson("{\"code\":200,\"data\":{\"lpkey\":" + key + "}}",
                    new TypeToken<ApiResponse<LpInfoBean>>() {}.getType());
            spin.onLpInfo(draw);
            idle(2);
            assertEquals(String.valueOf(SpinEndpoints.PRIZES[key]), cell(panel, panel.targetIndex));
            // Removing the end callback and clearing the running flag lets the next key start from
            // a stopped panel with no callback from the last run.
            panel.setLuckPanEndInterface(null);
            panel.setIsGameRunning(false);
        }
    }
}
