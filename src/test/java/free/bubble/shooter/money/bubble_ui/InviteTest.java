package free.bubble.shooter.money.bubble_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.bubble.shooter.money.Bubble_bean.BindFdCodeBean;
import free.bubble.shooter.money.Bubble_bean.InfoBean;
import free.bubble.shooter.money.Bubble_bean.InviteMyInfoBean;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleFriendListAct;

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

import standin.Account;
import standin.BackendServer;
import unnamed.ApiResponse;
import unnamed.BubbleInvitePresenter;
import unnamed.BubbleInviteView;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private BackendServer backend;
    private InfoBean me;
    private final List<EventMessage> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        GameConfig.infoBean = null;
        backend = TestSupport.backend();
        me = TestSupport.login();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        events.add(event);
    }

    @Test
    public void theFriendListShowsWhoBoundMyCodeWithTheirRewardsAndARefreshKeepsThemOnce() throws Exception {
        bind(account("2001", "200001"), me.getInvite_code());
        bind(account("2002", "200002"), me.getInvite_code());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BubbleFriendListAct.class)
                .putExtra("myCoin", "2000").putExtra("fdNum", "2");
        BubbleFriendListAct screen = Robolectric.buildActivity(BubbleFriendListAct.class, intent).setup().get();
        TestSupport.await(() -> screen.friendAdapter.getData().size() == 2);
        String shown = texts(screen.getWindow().getDecorView());
        // Each friend's total counts only its credited rewards, not the pending withdrawal one.
        assertTrue(shown, shown.contains("2000 2 ") && shown.contains("Friend2001 ") && shown.contains("Friend2002 ")
                && shown.contains("1000.0 "));

        screen.rv_fd_list.getChildAt(0).performClick();
        shown = texts(screen.getWindow().getDecorView());
        assertEquals(4, screen.friendAdapter.getData().size());
        assertTrue(shown, shown.contains("A friend enters your code ") && shown.contains("Your friend's first withdrawal "));

        Object first = screen.friendAdapter.getData().get(0);
        screen.smartrefreshlayout.autoRefresh();
        TestSupport.await(() -> screen.friendAdapter.getData().get(0) != first);
        assertEquals(2, screen.friendAdapter.getData().size());

        screen.rl_tx_bg.performClick();
        assertEquals(EventMessage.EventType.SWITCH_TAB, events.get(0).getType());
        assertEquals(4, events.get(0).getData());
        assertTrue(screen.isFinishing());
    }

    /** An account of another device, made on the server. */
    private Account account(String id, String code) {
        Account a = new Account();
        a.user_id = id;
        a.token = "token" + id;
        a.device_id = "device" + id;
        a.invite_code = code;
        a.username = "Friend" + id;
        backend.accountsByToken.put(a.token, a);
        backend.accountsByDevice.put(a.device_id, a);
        return a;
    }

    /** That account enters the code through the Invite tab's presenter. */
    private void bind(Account friend, String code) throws Exception {
        List<Object> answers = new ArrayList<>();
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
        TestSupport.await(() -> !answers.isEmpty());
        assertFalse(String.valueOf(answers.get(0)), answers.get(0) instanceof String);
    }

    /** Lays the screen out and gives the texts it shows, each followed by a space. */
    private static String texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
