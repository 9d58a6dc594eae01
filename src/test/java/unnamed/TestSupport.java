package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

import free.bubble.shooter.money.BubbleMainActivity;
import free.bubble.shooter.money.R;

import free.bubble.shooter.money.Bubble_bean.InfoBean;
import free.bubble.shooter.money.Bubble_bean.LoginInfoBean;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleStartAct;

import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.BackendServer;

/** Starts the backend stand-in where the app's base_url points, and waits on the main looper. */
public final class TestSupport {
    /**
     * The server is started with this key and password and checks the app's signed requests
     * against them.
     */
    public static final String NET_KEY = "YOUR_NET_KEY";
    public static final String NET_PASSWORD = "YOUR_NET_PASSWORD";

    public static BackendServer backend() throws Exception {
        // The server listens on the port from the app's base_url, so the app's requests reach it
        // unchanged.
        int port = Uri.parse(BubbleBaseApplication.getInstance().getString(R.string.base_url)).getPort();
        BackendServer backend = BackendServer.start(port, NET_KEY, NET_PASSWORD);
        // The reset clears accounts and records left by an earlier test.
        backend.reset();
        return backend;
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time. Each round idles the main looper so callbacks posted
        // from background threads get delivered.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The short sleep lets background network threads make progress between polls.
            Thread.sleep(10);
        }
    }

    /** Logs this device in through the splash's presenter and keeps the user as the splash does. */
    public static InfoBean login() throws Exception {
        List<ApiResponse<LoginInfoBean>> logins = new ArrayList<>();
        // Only success is recorded. A failed login shows up as await's five-second timeout.
        new StartPresenter(new LoginView() {
            @Override
            public void onLoginSuccess(ApiResponse<LoginInfoBean> response) {
                logins.add(response);
            }
        }).start();
        await(() -> !logins.isEmpty());
        InfoBean user = logins.get(0).getData().getInfo();
        // The user, country, method and withdraw flag are stored where later code looks for a
        // logged-in user.
        GameConfig.infoBean = user;
        AppHelper.saveUserInfo(user);
        PrefsManager.getInstance().put("country", user.getCountry());
        PrefsManager.getInstance().put("method", logins.get(0).getData().getMethod());
        PrefsManager.getInstance().putBoolean(GameConfig.canTxKey, user.isCan_withdraw());
        return user;
    }

    /**
     * Launches the app as the launcher does: the splash runs its bar, logs in and opens the main
     * screen, which is then created as the splash asked.
     */
    public static ActivityController<BubbleMainActivity> launch() throws Exception {
        // A launcher intent starts the splash the way the home screen would.
        BubbleStartAct splash = Robolectric.buildActivity(BubbleStartAct.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent[] next = new Intent[1];
        // The deadline is ten seconds, twice await's five.
        long end = System.currentTimeMillis() + 10000;
        while ((next[0] = shadowOf(splash).getNextStartedActivity()) == null) {
            // Each round advances the main looper by 100 ms of clock time, so the splash's delayed
            // steps come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the splash never opened the main screen");
            }
            Thread.sleep(10);
        }
        // The main screen is built from the exact intent the splash started, extras included.
        return Robolectric.buildActivity(BubbleMainActivity.class, next[0]).setup();
    }
}
