/*
 * Exercises the Invite tab fragment, the friend list screen and the invite presenter under
 * Robolectric, against the BackendServer that TestSupport hands out, with a user logged in before
 * each test. openTab hosts the tab in a bare activity. account puts extra accounts straight into
 * the server's token and device maps, and bind makes one of them enter a code through the
 * presenter by swapping the global GameConfig.infoBean for a moment. Screens are checked through
 * the visible text that texts gathers after a fixed-size layout, and through toasts, started
 * intents, child fragments and the EventBus events that onEvent collects.
 */
package free.bubble.shooter.money.bubble_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import free.bubble.shooter.money.R;
import free.bubble.shooter.money.Bubble_bean.BindFdCodeBean;
import free.bubble.shooter.money.Bubble_bean.FriendListsBean;
import free.bubble.shooter.money.Bubble_bean.InfoBean;
import free.bubble.shooter.money.Bubble_bean.InviteMyInfoBean;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleFriendListAct;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleInviteQrDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleInviteTipsDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleNewUserBindDialog;
import free.bubble.shooter.money.bubble_ui.bubble_fragment.BubbleInviteActFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Account;
import standin.BackendServer;
import unnamed.ApiResponse;
import unnamed.BubbleInvitePresenter;
import unnamed.BubbleInviteView;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.PrefsManager;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    /**
     * Server-side accounts, read back to check what a bind changed on the server.
     */
    private BackendServer backend;
    /**
     * The logged-in user; its invite code and token drive most of the assertions.
     */
    private InfoBean me;
    /**
     * Every EventMessage posted while a test runs, in arrival order, so a test can check what a
     * screen broadcast.
     */
    private final List<EventMessage> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // GameConfig.infoBean is static, so it is cleared before login to keep a user from an
        // earlier test out of this one.
        GameConfig.infoBean = null;
        backend = TestSupport.backend();
        me = TestSupport.login();
        // Registration lets onEvent collect events; tearDown must unregister because the default
        // EventBus instance outlives the test object.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // ButterKnife takes taps again once its re-enable, posted to the main looper, has run
        TestSupport.await(() -> true);
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        events.add(event);
    }

    @Test
    public void theTabShowsMyCodeAndCopiesItAndTheQrDialogEncodesTheShareLink() throws Exception {
        BubbleInviteActFragment tab = openTab();
        String shown = texts(tab.rootView);
        // Both strings end in a space because texts appends one after each TextView, so each check
        // matches a whole label; passing shown as the message prints the screen on failure.
        assertTrue(shown, shown.contains("My code: " + me.getInvite_code() + " ") && shown.contains("A friend enters your code "));

        tab.tv_copy_code.performClick();
        ClipboardManager clipboard = (ClipboardManager) tab.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts exactly the user's invite code on the clipboard and confirms with a toast.
        assertEquals(me.getInvite_code(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        TestSupport.await(() -> true); // the tab takes the next tap once the looper has run
        tab.rootView.findViewById(R.id.tv_friend_find).performClick();
        Intent friends = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(BubbleFriendListAct.class.getName(), friends.getComponent().getClassName());
        // No friend has bound this user's code yet, so the friend count passed to the list is "0".
        assertEquals("0", friends.getStringExtra("fdNum"));

        TestSupport.await(() -> true);
        tab.iv_box_tip.performClick();
        // The rules dialog is the tab's only child fragment at this point, hence index 0.
        TestSupport.await(() -> tab.getChildFragmentManager().getFragments().size() == 1);
        BubbleInviteTipsDialog rules = (BubbleInviteTipsDialog) tab.getChildFragmentManager().getFragments().get(0);
        assertTrue(rules.tv_box_rules.getText().toString().startsWith("Share your code."));

        // no Facebook app and no browser here: the link's toast
        tab.ll_box_share_facebook.performClick();
        assertEquals(tab.getString(R.string.open_in_browser), ShadowToast.getTextOfLatestToast());

        TestSupport.await(() -> true);
        tab.ll_box_share_qr_link.performClick();
        // The rules dialog stays in the child fragment manager, so the QR dialog arrives as the
        // second fragment.
        TestSupport.await(() -> tab.getChildFragmentManager().getFragments().size() == 2);
        BubbleInviteQrDialog dialog = (BubbleInviteQrDialog) tab.getChildFragmentManager().getFragments().get(1);
        Bitmap qr = ((BitmapDrawable) dialog.iv_box_qr.getDrawable()).getBitmap();
        // Reads the dialog's bitmap pixel by pixel and decodes it with ZXing, so the check covers
        // the link the QR image really holds, ending in this user's invite code.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String encoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("https://share-host.example/share_8.html?code=" + me.getInvite_code(), encoded);
    }

    @Test
    public void bindingAFriendsCodeCreditsTheRewardAndHidesTheCodeRow() throws Exception {
        // Created before the tab opens, so the code 200001 already exists on the server when the
        // bind request arrives.
        Account inviter = account("2001", "200001");
        BubbleInviteActFragment tab = openTab();
        assertEquals(View.VISIBLE, tab.ll_friend_code.getVisibility());
        tab.et_code.setText("200001");
        tab.but_up_code.performClick();
        // Waits for the bind answer to hide the code entry row; only then are the reward and
        // parent fields read.
        TestSupport.await(() -> tab.ll_friend_code.getVisibility() == View.GONE);
        // The new user sees 500 coins, both the local user and its server account now name 2001 as
        // parent, and the inviter's coins and reward total have moved.
        assertEquals("500", tab.tv_box_num.getText().toString());
        assertEquals("2001", GameConfig.infoBean.getParent_id());
        assertEquals("2001", backend.accountsByToken.get(me.getToken()).parent_id);
        assertEquals(1000, inviter.coin);
        assertEquals("0.10", inviter.invite_reward_total_money);
        // The success dialog, the tab's only child fragment, names the inviter and repeats the 500
        // the new user got.
        TestSupport.await(() -> tab.getChildFragmentManager().getFragments().size() == 1);
        BubbleNewUserBindDialog dialog = (BubbleNewUserBindDialog) tab.getChildFragmentManager().getFragments().get(0);
        assertEquals("Friend2001", dialog.tv_box_invite_user.getText().toString());
        assertEquals("500", dialog.tv_box_frd_get.getText().toString());
    }

    @Test
    public void myOwnCodeAndAnUnknownCodeAreRefused() throws Exception {
        BubbleInviteActFragment tab = openTab();
        tab.et_code.setText(me.getInvite_code());
        tab.but_up_code.performClick();
        // Asserted straight after the tap with no wait, so the own-code refusal comes from the
        // device before any server answer.
        assertEquals("You can't enter your own invite code", ShadowToast.getTextOfLatestToast());

        // Lets queued looper work run so the second tap is taken.
        TestSupport.await(() -> true);
        tab.et_code.setText("999999");
        tab.but_up_code.performClick();
        // The unknown code is refused by the server, so the test waits for that toast to appear.
        TestSupport.await(() -> "This invite code does not exist".equals(ShadowToast.getTextOfLatestToast()));
        // After both refusals the code row stays and the server's parent_id is unchanged at "0".
        assertEquals(View.VISIBLE, tab.ll_friend_code.getVisibility());
        assertEquals("0", backend.accountsByToken.get(me.getToken()).parent_id);
    }

    @Test
    public void theFriendListShowsWhoBoundMyCodeWithTheirRewardsAndARefreshKeepsThemOnce() throws Exception {
        // Two accounts bind this user's code through the presenter before the list opens.
        bind(account("2001", "200001"), me.getInvite_code());
        bind(account("2002", "200002"), me.getInvite_code());
        // These extras are what the tab passes; the list's header shows them back as "2000 2 ".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BubbleFriendListAct.class)
                .putExtra("myCoin", "2000").putExtra("fdNum", "2");
        BubbleFriendListAct screen = Robolectric.buildActivity(BubbleFriendListAct.class, intent).setup().get();
        TestSupport.await(() -> screen.friendAdapter.getData().size() == 2);
        String shown = texts(screen.getWindow().getDecorView());
        // Each friend's total counts only its credited rewards, not the pending withdrawal one.
        assertTrue(shown, shown.contains("2000 2 ") && shown.contains("Friend2001 ") && shown.contains("Friend2002 ")
                && shown.contains("1000.0 "));

        // Tapping the first friend opens its reward details inside the list: the adapter grows
        // from 2 to 4 entries and the reward rule texts become visible.
        screen.rv_fd_list.getChildAt(0).performClick();
        shown = texts(screen.getWindow().getDecorView());
        assertEquals(4, screen.friendAdapter.getData().size());
        assertTrue(shown, shown.contains("A friend enters your code ") && shown.contains("Your friend's first withdrawal "));

        // Keeps the first object so the wait below can tell when a refresh has replaced the data
        // rather than kept it.
        Object first = screen.friendAdapter.getData().get(0);
        screen.smartrefreshlayout.autoRefresh();
        TestSupport.await(() -> screen.friendAdapter.getData().get(0) != first);
        // Back to two entries after the refresh, so it replaced the expanded rows instead of
        // adding the friends a second time.
        assertEquals(2, screen.friendAdapter.getData().size());

        // The withdraw banner posts SWITCH_TAB with 4 and closes the screen; index 0 works because
        // no other event is caught in this test.
        screen.rl_tx_bg.performClick();
        assertEquals(EventMessage.EventType.SWITCH_TAB, events.get(0).getType());
        assertEquals(4, events.get(0).getData());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPageOfFriends() throws Exception {
        // Eleven friends, 3001 to 3011 with codes 300001 to 300011: one more than the first page
        // of 10.
        for (int i = 1; i <= 11; i++) {
            bind(account(String.valueOf(3000 + i), String.valueOf(300000 + i)), me.getInvite_code());
        }
        BubbleFriendListAct screen = Robolectric.buildActivity(BubbleFriendListAct.class).setup().get();
        TestSupport.await(() -> screen.friendAdapter.getData().size() == 10);
        // Loading more appends the eleventh friend at index 10, in the order the accounts bound.
        screen.smartrefreshlayout.autoLoadMore();
        TestSupport.await(() -> screen.friendAdapter.getData().size() == 11);
        assertEquals("Friend3011", ((FriendListsBean) screen.friendAdapter.getData().get(10)).getUsername());
    }

    @Test
    public void theInviteInfoSerializesWithItsRewardRulesAndItsFriendsRewards() throws Exception {
        // Starts from the info the tab loaded, so the reward config is the server's, then adds one
        // friend's reward by hand.
        InviteMyInfoBean info = openTab().inviteInfo;
        InviteMyInfoBean.SubUserRewardBean.UserRewardBean friend = new InviteMyInfoBean.SubUserRewardBean.UserRewardBean();
        friend.setUsername("Friend2001");
        friend.setCoin("1000");
        InviteMyInfoBean.SubUserRewardBean sub = new InviteMyInfoBean.SubUserRewardBean();
        sub.setUser_reward(new ArrayList<>(List.of(friend)));
        info.setSub_user_reward(sub);

        // A Java serialization round trip throws NotSerializableException if any object in the
        // graph is not Serializable, so it checks the nested reward beans as well as the top one.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(info);
        InviteMyInfoBean copy = (InviteMyInfoBean) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(info.getReward_config().getReward_rule(), copy.getReward_config().getReward_rule());
        assertEquals("Your friend's first withdrawal", copy.getReward_config().getReward_content().get(1).getContent());
        assertEquals("Friend2001", copy.getSub_user_reward().getUser_reward().get(0).getUsername());
    }

    @Test
    public void aFriendWithoutRewardsIsListedWithNothingEarned() throws Exception {
        bind(account("2001", "200001"), me.getInvite_code());
        BubbleFriendListAct screen = Robolectric.buildActivity(BubbleFriendListAct.class).setup().get();
        TestSupport.await(() -> screen.friendAdapter.getData().size() == 1);
        // A page whose one friend has a username but no reward fields.
        ApiResponse<Object> page = new Gson().fromJson("{\"code\":200,\"data\":{\"info\":{\"2002\":{\"username\":\"Friend2002\"}}}}",
                new TypeToken<ApiResponse<Object>>() {}.getType());
        // onPageLoaded replaces the list: it goes from the one bound friend to the one parsed
        // friend, whose price defaults to 0.0.
        screen.onPageLoaded(page);
        assertEquals(1, screen.friendAdapter.getData().size());
        FriendListsBean friend = (FriendListsBean) screen.friendAdapter.getData().get(0);
        assertEquals("Friend2002 0.0", friend.getUsername() + " " + friend.getPrice());
        // onFriendsLoaded appends the same page instead, so the count goes from 1 to 2.
        screen.onFriendsLoaded(page);
        assertEquals(2, screen.friendAdapter.getData().size());
    }

    @Test
    public void withNoStoredUserTheFriendListStillOpensAndCopyDoesNothing() throws Exception {
        BubbleInviteActFragment tab = openTab();
        // The user is removed both from memory and from the stored prefs, so neither can supply
        // it.
        GameConfig.infoBean = null;
        PrefsManager.getInstance().remove(GameConfig.userInfoKey);
        TestSupport.await(() -> true);
        tab.rootView.findViewById(R.id.tv_friend_find).performClick();
        Intent friends = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(BubbleFriendListAct.class.getName(), friends.getComponent().getClassName());
        // With no user the myCoin extra is left out, yet the list screen is still started.
        assertEquals(null, friends.getStringExtra("myCoin"));

        TestSupport.await(() -> true);
        tab.tv_copy_code.performClick();
        ClipboardManager clipboard = (ClipboardManager) tab.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying with no user leaves the clipboard empty.
        assertFalse(clipboard.hasPrimaryClip());
    }

    /** The Invite tab in a screen of its own, once the invite info has come in. */
    private BubbleInviteActFragment openTab() throws Exception {
        // A plain AppCompatActivity is enough to host the fragment; commitNow attaches it
        // synchronously, so its views exist when the transaction returns.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BubbleInviteActFragment tab = BubbleInviteActFragment.newInstance();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Returns only once the invite info has arrived, so callers can read its fields and views
        // at once.
        TestSupport.await(() -> tab.inviteInfo != null);
        return tab;
    }

    /** An account of another device, made on the server. */
    private Account account(String id, String code) {
        Account a = new Account();
        a.user_id = id;
        a.token = "token" + id;
        a.device_id = "device" + id;
        a.invite_code = code;
        a.username = "Friend" + id;
        // Added to both maps so the server finds the account by its token as well as by its
        // device.
        backend.accountsByToken.put(a.token, a);
        backend.accountsByDevice.put(a.device_id, a);
        return a;
    }

    /** That account enters the code through the Invite tab's presenter. */
    private void bind(Account friend, String code) throws Exception {
        List<Object> answers = new ArrayList<>();
        // GameConfig.infoBean is replaced by a user holding only the friend's token so the
        // presenter's request goes out as that friend; the logged-in user is put back right after
        // the call.
        InfoBean user = GameConfig.infoBean;
        GameConfig.infoBean = new InfoBean();
        GameConfig.infoBean.setToken(friend.token);
        new BubbleInvitePresenter(new BubbleInviteView() {
            @Override
            public void onInviteInfoLoaded(ApiResponse<InviteMyInfoBean> response) {
            }

            @Override
            public void onBindCodeSuccess(ApiResponse<BindFdCodeBean> response) {
                answers.add(response);
            }

            @Override
            public void onError(String msg) {
                answers.add(msg);
            }
        }).writeCode(code);
        GameConfig.infoBean = user;
        // Waits for the presenter's first answer; an error arrives as a String, which fails the
        // assertion with that message.
        TestSupport.await(() -> !answers.isEmpty());
        assertFalse(String.valueOf(answers.get(0)), answers.get(0) instanceof String);
    }

    /** Lays the screen out and gives the texts it shows, each followed by a space. */
    private static String texts(View root) {
        // Lays out at a fixed 1080 by 2400 so every view has a size and resolved visibility before
        // its text is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown also requires every ancestor to be visible, so text inside a gone row is
        // skipped; EditTexts count too, being TextViews.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append(' ');
        }
        // Walks children depth-first in child order, so the texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
