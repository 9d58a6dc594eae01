/*
 * Drives the cash tab, BubbleTxFragment, hosted in a bare AppCompatActivity, for a logged-in user
 * whose server account has login type "2" and whose coins openTab sets before the tab loads. Tests
 * shape the server's answers by putting entries into the static WithdrawEndpoints maps (verified
 * tiers, withdraw records) and read back what it stored. The tab's balance label, child dialogs,
 * toasts and started activities show the client side. Several form tests skip the tab and show
 * BubbleTxInfoDiaLog alone, with hand-made pay fields and a callback that collects what it would
 * send. Taps are guarded by ClickGuard and ButterKnife, so tests idle the main looper for a second
 * before many taps, and resetTapGuard runs before and after each test.
 */
package free.bubble.shooter.money.bubble_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import free.bubble.shooter.money.Bubble_bean.InviteTxPayTypeBean;
import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleFeedBackAct;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleInviteWithDrawHistoryAct;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleSetAct;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleGetLpkSuccessDiaLog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleProfitVerificationDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleReasonDiaLog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleTxInfoAmazonDiaLog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleTxInfoDiaLog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleTxTipsDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleWithdrawListDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.GoGetBubbleCoinDialog;
import free.bubble.shooter.money.bubble_ui.bubble_fragment.BubbleInviteTxHistoryFragment;
import free.bubble.shooter.money.bubble_ui.bubble_fragment.BubbleTxActListFragment;
import free.bubble.shooter.money.bubble_ui.bubble_fragment.BubbleTxFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.Account;
import standin.WithdrawEndpoints;
import unnamed.ApiResponse;
import unnamed.ClickGuard;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.PrefsManager;
import unnamed.TestSupport;

/** The cash tab: withdraw page, profit verification, the full withdraw dialog and the records. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * The logged-in user's server account: the key into WithdrawEndpoints and the source of the
     * balance.
     */
    private Account account;
    /**
     * Set by openTab, or directly by the form tests that show a dialog without the tab.
     */
    private AppCompatActivity screen;
    private BubbleTxFragment tab;

    @Before
    public void setUp() throws Exception {
        GameConfig.infoBean = null;
        account = TestSupport.backend().accountsByToken.get(TestSupport.login().getToken());
        // The login type is set on the server account and on the local user, so both sides agree
        // before any screen opens.
        account.login_type = "2";
        GameConfig.infoBean.setLogin_type("2");
        // Also run before each test, so a test starts with a reset guard even when the one before
        // it failed.
        resetTapGuard();
    }

    /**
     * The tap guards keep their state across tests, while the clock starts over in each: the
     * app's guard its last tap, ButterKnife's a re-enable posted to the main looper.
     */
    @After
    public void resetTapGuard() {
        shadowOf(Looper.getMainLooper()).idle();
        // A last tap at -1000 ms lies a second before the new clock's start, so the first tap of a
        // test is not taken as coming too soon.
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", -1000L);
    }

    /** Opens the cash tab once the stand-in holds the account's coins; waits for the tiers. */
    private BubbleTxActListFragment openTab(int coins) throws Exception {
        // Set before the tab is built because the tab reads the balance from the server when it
        // loads.
        account.coin = coins;
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tab = BubbleTxFragment.newInstance();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab's first page is the tier list; its adapter only exists once the config has
        // arrived, hence the wait on both the adapter and its items.
        BubbleTxActListFragment page = (BubbleTxActListFragment) tab.fragments.get(0);
        TestSupport.await(() -> page.withdrawAdapter != null && page.withdrawAdapter.getItemCount() > 0);
        return page;
    }

    /** Taps the "withdraw" button of the tier of $1. */
    private static void tapTier(RecyclerView list, int viewId) {
        // Advances the clock one second so the tap guard lets this tap through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(viewId).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        // Gives the first fragment of the type, or null while none is added; each dialog is looked
        // up in the child manager of the fragment that showed it.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
        }
        return null;
    }

    @Test
    public void aVerifiedWithdrawalSendsTheFormAndTheBalanceDrops() throws Exception {
        BubbleTxActListFragment page = openTab(25000);
        assertEquals("25000", tab.hb_box_number_tv.getText().toString());
        // Marking tier "1" as fully verified on the server makes the tier's button open the pay
        // form instead of profit verification.
        Map<String, Double> verified = new HashMap<>();
        verified.put("1", 1.0);
        WithdrawEndpoints.verified.put(account, verified);

        tapTier(page.withdraw_box_rv, R.id.but_box_tx);
        TestSupport.await(() -> shown(page.getChildFragmentManager(), BubbleTxInfoDiaLog.class) != null);
        BubbleTxInfoDiaLog form = shown(page.getChildFragmentManager(), BubbleTxInfoDiaLog.class);
        // Runs the looper so the form's rows are bound before their views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        List<InviteTxPayTypeBean.fieldsBean> fields = form.contentAdapter.getData();
        // The field whose parameter is payeeAccount gets an email address; every other field gets
        // a name.
        for (int i = 0; i < fields.size(); i++) {
            EditText input = form.rv_box_content.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.et_content);
            input.setText(fields.get(i).getParameter().equals("payeeAccount") ? "ann@example.com" : "Ann Lee");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.but_box_qd.performClick();

        // 25000 coins minus 10000 for the $1 tier at 10000 coins per dollar leaves 15000, first on
        // the label and then on the server account.
        TestSupport.await(() -> "15000".equals(tab.hb_box_number_tv.getText().toString()));
        assertEquals(15000, account.coin);
        WithdrawEndpoints.Record record = WithdrawEndpoints.records.get(account).get(0);
        assertEquals("ann@example.com", record.payeeAccount);
        assertEquals("PAYPAL", record.method);
        assertEquals("1", record.status);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Withdrawal submitted"));
        // The new record also reaches the records page, the tab's second fragment.
        BubbleInviteTxHistoryFragment records = (BubbleInviteTxHistoryFragment) tab.fragments.get(1);
        TestSupport.await(() -> records.adapter.getData().size() == 1);
    }

    @Test
    public void withTooFewCoinsTheGoGetCoinsDialogOpens() throws Exception {
        BubbleTxActListFragment page = openTab(4000);
        tapTier(page.withdraw_box_rv, R.id.but_box_tx);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown(page.getChildFragmentManager(), GoGetBubbleCoinDialog.class));
        // The $1 tier needs 10000 coins, so 4000 is 6000 short; the dialog opens and no
        // verification entry is made on the server.
        assertEquals("Not enough coins, 6000 more needed", ShadowToast.getTextOfLatestToast());
        assertNull(WithdrawEndpoints.verified.get(account));
    }

    @Test
    public void anUnverifiedEstimateOpensProfitVerificationWhichPassesAfterRewardedAds() throws Exception {
        BubbleTxActListFragment page = openTab(25000);
        tapTier(page.withdraw_box_rv, R.id.but_box_tx);
        TestSupport.await(() -> shown(page.getChildFragmentManager(), BubbleProfitVerificationDialog.class) != null);
        BubbleProfitVerificationDialog check = shown(page.getChildFragmentManager(), BubbleProfitVerificationDialog.class);
        // Without a verified entry the tier opens profit verification, starting at 0.0 out of 100.
        assertEquals("0.0/100", check.tv_box_pos.getText().toString());

        // Each round waits for a loaded ad before tapping, then for progress to step up by 25.
        MyApp.adManager.loadRewardedAd();
        for (String progress : new String[]{"25.0/100", "50.0/100", "75.0/100"}) {
            TestSupport.await(() -> MyApp.adManager.isAnyAdReady());
            check.but_box_go_get.performClick();
            TestSupport.await(() -> check.tv_box_pos.getText().toString().equals(progress));
            assertEquals("Verification progress +25.0%", ShadowToast.getTextOfLatestToast());
        }
        // The fourth ad takes progress from 75 to 100, and the dialog closes.
        TestSupport.await(() -> MyApp.adManager.isAnyAdReady());
        check.but_box_go_get.performClick();
        TestSupport.await(() -> shown(page.getChildFragmentManager(), BubbleProfitVerificationDialog.class) == null);

        // The same tier now opens the pay form, so the completed verification was kept.
        tapTier(page.withdraw_box_rv, R.id.but_box_tx);
        TestSupport.await(() -> shown(page.getChildFragmentManager(), BubbleTxInfoDiaLog.class) != null);
    }

    @Test
    public void theBalanceOpensTheWithdrawDialogWhereAnAmazonCardGoesToTheEmail() throws Exception {
        // 110000 coins cover the card tier used below.
        openTab(110000);
        tab.hb_box_number_tv.performClick();
        // The dialog is ready once its pay type list holds both methods.
        TestSupport.await(() -> shown(tab.getChildFragmentManager(), BubbleWithdrawListDialog.class) != null
                && shown(tab.getChildFragmentManager(), BubbleWithdrawListDialog.class).payTypeAdapter.getItemCount() == 2);
        BubbleWithdrawListDialog dialog = shown(tab.getChildFragmentManager(), BubbleWithdrawListDialog.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the second pay type shows the card tier list, rv_lpk.
        dialog.rv_box_pay_type.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.rv_lpk.getVisibility());
        // Card tiers use but_box_sq rather than the main list's button, and their email dialog is
        // a child of the withdraw dialog, not of the tab.
        tapTier(dialog.rv_lpk, R.id.but_box_sq);
        shadowOf(Looper.getMainLooper()).idle();
        BubbleTxInfoAmazonDiaLog email = shown(dialog.getChildFragmentManager(), BubbleTxInfoAmazonDiaLog.class);
        email.et_box_email.setText("ann@example.com");
        email.but_box_qd.performClick();

        // The 10.0 card costs 100000 coins at 10000 per dollar, so 110000 drops to 10000 on the
        // dialog, on the server and on the tab's own label.
        TestSupport.await(() -> "10000".equals(dialog.hb_box_number_tv.getText().toString()));
        assertEquals(10000, account.coin);
        assertEquals("10000", tab.hb_box_number_tv.getText().toString());
        WithdrawEndpoints.Record record = WithdrawEndpoints.records.get(account).get(0);
        assertEquals("Amazon", record.method);
        assertEquals(10.0, record.amount, 0);
        assertEquals("ann@example.com", record.payeeAccount);
    }

    @Test
    public void theRecordsListTheAccountsWithdrawalsAndAPaidOneShowsItsCard() throws Exception {
        List<WithdrawEndpoints.Record> mine = new ArrayList<>();
        // Status "3" gets a card code and status "4" an error message, so each row has what its
        // detail dialog shows.
        for (String status : new String[]{"3", "4"}) {
            WithdrawEndpoints.Record record = new WithdrawEndpoints.Record();
            record.amount = 5;
            record.method = "PAYPAL";
            record.payeeAccount = "ann@example.com";
            record.status = status;
            record.card = status.equals("3") ? "GIFT-1234-5678" : "";
            record.error_msg = status.equals("4") ? "The account does not exist" : "";
            record.ctime = "2024-05-01 10:00:00";
            mine.add(record);
        }
        WithdrawEndpoints.records.put(account, mine);
        // Even with 0 coins the tab loads its records page.
        openTab(0);
        BubbleInviteTxHistoryFragment records = (BubbleInviteTxHistoryFragment) tab.fragments.get(1);
        TestSupport.await(() -> records.adapter.getData().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        TextView paid = records.rv_box_history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status);
        assertEquals(screen.getString(R.string.status_paid), paid.getText().toString());

        // Tapping a paid record's status shows its card code at the end of the dialog's text.
        paid.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BubbleGetLpkSuccessDiaLog card = shown(records.getChildFragmentManager(), BubbleGetLpkSuccessDiaLog.class);
        assertTrue(card.tv_lpk_code.getText().toString().endsWith("GIFT-1234-5678"));

        // Tapping a failed record's status shows the server's error message.
        records.rv_box_history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The account does not exist",
                shown(records.getChildFragmentManager(), BubbleReasonDiaLog.class).tv_box_reason.getText().toString());

        // The separate history activity lists the same two records, and its result icon opens the
        // same reason dialog.
        BubbleInviteWithDrawHistoryAct history = Robolectric.buildActivity(BubbleInviteWithDrawHistoryAct.class).setup().get();
        TestSupport.await(() -> history.adapter.getData().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        history.rv_tx_history.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_result).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown(history.getSupportFragmentManager(), BubbleReasonDiaLog.class));
    }

    @Test
    public void anAnswerWithoutTheListLeavesTheHistoryScreenAsItWas() throws Exception {
        putRecords(12);
        BubbleInviteWithDrawHistoryAct history = Robolectric.buildActivity(BubbleInviteWithDrawHistoryAct.class).setup().get();
        // Twelve records give a first page of ten.
        TestSupport.await(() -> history.adapter.getData().size() == 10);
        // One answer without data and one with empty data; both the append and the replace path
        // must leave the ten rows in place.
        for (String answer : new String[]{"{\"code\":200}", "{\"code\":200,\"data\":{}}"}) {
            history.appendPage(response(answer));
            history.showPage(response(answer));
            assertEquals(10, history.adapter.getData().size());
        }
    }

    @Test
    public void theCashTabShowsTheUserAndOpensTipsFeedbackAndSettings() throws Exception {
        openTab(30000);
        assertEquals(GameConfig.infoBean.getUsername(), tab.tv_box_name.getText().toString());
        // 30000 coins at the default 10000 per dollar show as about 3.0.
        assertEquals("≈3.0", tab.tv_box_num.getText().toString());
        assertEquals("10000≈$1", tab.tv_box_coin_num.getText().toString());
        tab.iv_box_helper.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.withdraw_tips_rules),
                shown(tab.getChildFragmentManager(), BubbleTxTipsDialog.class).tv_rules.getText().toString());
        // A second of idle time before each icon tap satisfies the tap guard; the support icon
        // starts feedback and the settings icon starts settings.
        for (View icon : new View[]{tab.iv_box_kf, tab.iv_box_set}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            icon.performClick();
        }
        // Robolectric hands back the most recent start first, so settings, tapped second, comes
        // out before feedback.
        assertEquals(BubbleSetAct.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(BubbleFeedBackAct.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFormChecksTheAccountFormatOfBrazilIndonesiaThailandAndThePhilippines() throws Exception {
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Map<String, String>> sent = new ArrayList<>();
        // Each case holds a country code, a value its format rule rejects, one it accepts, and the
        // name of the error string expected for that country.
        String[][] cases = {{"BR", "ann", "ann@example.com", "format_error_1"}, {"ID", "0912", "0812345678", "format_error_2"},
                {"TH", "081234567", "0812345678", "format_error_3"}, {"PH", "0817123456", "09171234567", "format_error_4"}};
        for (String[] c : cases) {
            // The form takes its format rule from the stored "country" pref, so the pref is set
            // before each form is made.
            PrefsManager.getInstance().putString("country", c[0]);
            BubbleTxInfoDiaLog form = BubbleTxInfoDiaLog.newInstance();
            form.setPayFields(new ArrayList<>(List.of(new InviteTxPayTypeBean.fieldsBean("text", "Account", "payeeAccount", new ArrayList<>(), "", ""))));
            form.setParamsCallback(sent::add);
            form.showDeferred(screen.getSupportFragmentManager());
            shadowOf(Looper.getMainLooper()).idle();
            EditText input = form.rv_box_content.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_content);
            input.setText(c[1]);
            // A rejected value shows the country's error toast, and nothing reaches the callback.
            form.but_box_qd.performClick();
            int error = screen.getResources().getIdentifier(c[3], "string", screen.getPackageName());
            assertEquals(screen.getString(error), ShadowToast.getTextOfLatestToast());
            assertTrue(sent.isEmpty());
            input.setText(c[2]);
            form.but_box_qd.performClick();
            // An accepted value is sent as a one-entry map keyed by the field's parameter.
            assertEquals(Map.of("payeeAccount", c[2]), sent.remove(0));
            // Dismissed so the next case's form is the only one shown.
            form.dismiss();
        }
    }

    @Test
    public void aSelectRowTakesTheBankPickedInThePicker() throws Exception {
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A select field built with null options; setData then gives it two banks.
        InviteTxPayTypeBean.fieldsBean bank = new InviteTxPayTypeBean.fieldsBean("select", "Bank", "bank", null, "", "");
        bank.setData(new ArrayList<>(List.of(bank.new bankBean("BCA", "Bank Central Asia"), bank.new bankBean("BNI", "Bank Negara Indonesia"))));
        List<Map<String, String>> sent = new ArrayList<>();
        BubbleTxInfoDiaLog form = BubbleTxInfoDiaLog.newInstance();
        form.setPayFields(new ArrayList<>(List.of(bank)));
        form.setParamsCallback(sent::add);
        form.showDeferred(screen.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming before any choice shows tx_please_enter followed by the field's label.
        form.but_box_qd.performClick();
        assertEquals(screen.getString(R.string.tx_please_enter) + "Bank", ShadowToast.getTextOfLatestToast());

        // Tapping the row opens the bank picker as an AlertDialog; its second item is picked and
        // confirmed.
        form.rv_box_content.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView row = form.rv_box_content.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_text);
        // The row shows the bank's long name, while the form sends its short value, BNI.
        assertEquals("Bank Negara Indonesia", row.getText().toString());
        form.but_box_qd.performClick();
        assertEquals(List.of(Map.of("bank", "BNI")), sent);
    }

    @Test
    public void aLongFormKeepsEachRowsTextEditingAndNameWhileItsRowsScroll() throws Exception {
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<InviteTxPayTypeBean.fieldsBean> fields = new ArrayList<>();
        // Row 0 starts filled; rows 1 to 19 are text rows and 20 to 39 select rows, of which only
        // row 20 has a chosen name.
        fields.add(new InviteTxPayTypeBean.fieldsBean("text", "Account", "payeeAccount", new ArrayList<>(), "ann@example.com", "ann@example.com"));
        for (int i = 1; i < 40; i++) {
            fields.add(new InviteTxPayTypeBean.fieldsBean(i < 20 ? "text" : "select", "Field " + i, "f" + i, new ArrayList<>(), "", ""));
        }
        fields.get(20).setName("Bank Central Asia");
        BubbleTxInfoDiaLog form = BubbleTxInfoDiaLog.newInstance();
        form.setPayFields(fields);
        form.showDeferred(screen.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // Text typed into row 1 before any scrolling.
        EditText first = form.rv_box_content.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_content);
        first.setText("Ann Lee");

        // a user's swipe down the form, rows leaving the top rebound below
        for (int step = 0; step < 60; step++) {
            // Sixty steps of 40 pixels scroll 2400 pixels, enough for early row views to be
            // recycled into later positions.
            form.rv_box_content.scrollBy(0, 40);
            for (int i = 0; i < form.rv_box_content.getChildCount(); i++) {
                View row = form.rv_box_content.getChildAt(i);
                int position = form.rv_box_content.getChildAdapterPosition(row);
                // A text row must stay editable even when its view last served a select row, and a
                // select row past 20 must not show row 20's name.
                if (position > 0 && position < 20) {
                    assertNotNull("row " + position, ((EditText) row).getKeyListener());
                } else if (position > 20) {
                    assertEquals("row " + position, "", ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
                }
            }
        }
        // After the scroll each field holds only what was put into it: row 0 its preset, row 1 the
        // typed name, rows 2 to 19 nothing.
        assertEquals("ann@example.com", fields.get(0).getContent());
        assertEquals("Ann Lee", fields.get(1).getContent());
        for (int i = 2; i < 20; i++) {
            assertEquals("row " + i, "", fields.get(i).getContent());
        }
    }

    @Test
    public void aRateChangeWithNoStoredUserStillShowsTheNewRate() throws Exception {
        openTab(30000);
        GameConfig.infoBean = null;
        PrefsManager.getInstance().remove(GameConfig.userInfoKey);
        // Asserted with no idling, so the tab shows the new rate of 20000 within the post itself.
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.FIXED_CHANGED, 20000));
        assertEquals("20000≈$1", tab.tv_box_coin_num.getText().toString());
    }

    @Test
    public void aConfigWithoutAmazonCardsStillTakesTheRate() throws Exception {
        BubbleTxActListFragment page = openTab(30000);
        // withdraw_method is an empty object, so there are no card tiers, yet the fixed rate of
        // 20000 still reaches the tab's label.
        page.onWithdrawConfigSuccess(response("{\"code\":200,\"data\":{\"withdraw_method\":{},\"gear\":[1,5],\"fixed\":20000,\"coin\":30000}}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20000≈$1", tab.tv_box_coin_num.getText().toString());
    }

    @Test
    public void aRecordsPageWithoutItsListKeepsTheRowsShown() throws Exception {
        putRecords(1);
        openTab(0);
        BubbleInviteTxHistoryFragment records = (BubbleInviteTxHistoryFragment) tab.fragments.get(1);
        TestSupport.await(() -> records.adapter.getData().size() == 1);
        for (String body : new String[]{"{\"code\":200}", "{\"code\":200,\"data\":{}}"}) {
            // Both answers go through the replace and the append paths, and the one loaded row
            // stays.
            records.showPage(response(body));
            records.appendPage(response(body));
        }
        assertEquals(1, records.adapter.getData().size());
    }

    @SuppressWarnings("unchecked")
    private static ApiResponse<Object> response(String json) {
        // Parsed into the raw ApiResponse class, so data comes out as Gson's generic maps and
        // lists.
        return new Gson().fromJson(json, ApiResponse.class);
    }

    /** The account's withdraw records on the stand-in: amounts 1 to count, all PayPal. */
    private void putRecords(int count) {
        List<WithdrawEndpoints.Record> mine = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            WithdrawEndpoints.Record record = new WithdrawEndpoints.Record();
            record.amount = i + 1;
            record.method = "PAYPAL";
            record.ctime = "2024-05-01 10:00:00";
            mine.add(record);
        }
        WithdrawEndpoints.records.put(account, mine);
    }

    @Test
    public void theRecordsComeTenAPageAndLoadMoreAppendsTheNext() throws Exception {
        // Twelve records: ten on the first page and two on the next.
        putRecords(12);
        openTab(0);
        BubbleInviteTxHistoryFragment records = (BubbleInviteTxHistoryFragment) tab.fragments.get(1);
        TestSupport.await(() -> records.adapter.getData().size() == 10);
        records.smartrefreshlayout.autoLoadMore();
        TestSupport.await(() -> records.adapter.getData().size() == 12);
        // The last row holds amount 12.0, so the second page was appended in order after the
        // first.
        assertEquals(12.0, records.adapter.getData().get(11).getAmount(), 0);
    }
}
