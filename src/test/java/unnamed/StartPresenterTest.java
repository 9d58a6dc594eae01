/*
 * Tests StartPresenter's device login against the backend started before each test. A second login
 * returns the same user id and token, and the splash calls start once and opens exactly one
 * activity. A request after netKey is changed fails with "sign error", and an object stored
 * through PrefsManager can still be read after MMKV.initialize is called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.tencent.mmkv.MMKV;

import free.bubble.shooter.money.Bubble_bean.InfoBean;
import free.bubble.shooter.money.Bubble_bean.LoginInfoBean;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleStartAct;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartPresenterTest {

    /**
     * Responses and error messages are collected in arrival order, so await can wait for a given
     * count.
     */
    private final List<ApiResponse<LoginInfoBean>> logins = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final LoginView view = new LoginView() {
        @Override
        public void onLoginSuccess(ApiResponse<LoginInfoBean> response) {
            logins.add(response);
        }

        @Override
        public void onError(String msg) {
            errors.add(msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    @Test
    public void aDeviceLogsInAndGetsTheSameAccountAgain() throws Exception {
        new StartPresenter(view).start();
        TestSupport.await(() -> logins.size() == 1);
        InfoBean first = logins.get(0).getData().getInfo();
        assertNotNull(first.getToken());
        assertFalse(first.getInvite_code().isEmpty());

        // A second, fresh presenter logs in again and must receive the user id and token from the
        // first login.
        new StartPresenter(view).start();
        TestSupport.await(() -> logins.size() == 2);
        InfoBean second = logins.get(1).getData().getInfo();
        assertEquals(first.getUser_id(), second.getUser_id());
        assertEquals(first.getToken(), second.getToken());
    }

    @Test
    public void theSplashLogsInOnceAndOpensTheMainScreenOnce() throws Exception {
        // Only create has run, so the presenter can be replaced before start, resume and visible
        // let the splash begin its login.
        ActivityController<BubbleStartAct> controller = Robolectric.buildActivity(BubbleStartAct.class).create();
        BubbleStartAct splash = controller.get();
        int[] starts = new int[1];
        // The subclass counts calls to start and still performs the real login.
        splash.presenter = new StartPresenter(splash) {
            @Override
            public void start() {
                starts[0]++;
                super.start();
            }
        };
        controller.start().resume().visible();
        // Each poll moves the main looper's clock forward by 100 ms so the splash's delayed steps
        // run, until the splash is finishing.
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return splash.isFinishing();
        });
        assertEquals(1, starts[0]);
        // The first call returns the started activity and the second finds none, so exactly one
        // was opened.
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aRequestSignedWithAnotherKeyIsRefused() throws Exception {
        // With a different value stored under netKey, the request is expected to fail with "sign
        // error" and produce no login.
        KeyValueStore.getInstance().put("netKey", "another key");
        new StartPresenter(view).start();
        TestSupport.await(() -> errors.size() == 1);
        assertEquals("sign error", errors.get(0));
        assertEquals(0, logins.size());
    }

    @Test
    public void storedObjectsOutliveTheStoreInstance() {
        InfoBean user = new InfoBean();
        user.setCoin(1234);
        PrefsManager.getInstance().putObject(GameConfig.userInfoKey, user);
        // MMKV is initialized after the write, and the stored coin value of 1234 must still be
        // read back.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        assertEquals(1234, PrefsManager.getInstance().getObject(GameConfig.userInfoKey, InfoBean.class).getCoin());
    }
}
