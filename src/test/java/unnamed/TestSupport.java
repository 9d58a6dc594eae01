package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

import free.bubble.shooter.money.R;

import free.bubble.shooter.money.Bubble_bean.InfoBean;
import free.bubble.shooter.money.Bubble_bean.LoginInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/** Starts the backend stand-in where the app's base_url points, and waits on the main looper. */
public final class TestSupport {
    public static final String NET_KEY = "YOUR_NET_KEY";
    public static final String NET_PASSWORD = "YOUR_NET_PASSWORD";

    public static BackendServer backend() throws Exception {
        int port = Uri.parse(BubbleBaseApplication.getInstance().getString(R.string.base_url)).getPort();
        BackendServer backend = BackendServer.start(port, NET_KEY, NET_PASSWORD);
        backend.reset();
        return backend;
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Logs this device in through the splash's presenter and keeps the user as the splash does. */
    public static InfoBean login() throws Exception {
        List<ApiResponse<LoginInfoBean>> logins = new ArrayList<>();
        new StartPresenter(new LoginView() {
            @Override
            public void onLoginSuccess(ApiResponse<LoginInfoBean> response) {
                logins.add(response);
            }
        }).start();
        await(() -> !logins.isEmpty());
        InfoBean user = logins.get(0).getData().getInfo();
        GameConfig.infoBean = user;
        AppHelper.saveUserInfo(user);
        PrefsManager.getInstance().put("country", user.getCountry());
        PrefsManager.getInstance().put("method", logins.get(0).getData().getMethod());
        PrefsManager.getInstance().putBoolean(GameConfig.canTxKey, user.isCan_withdraw());
        return user;
    }
}
