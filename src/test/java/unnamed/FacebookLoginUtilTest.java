/*
 * Drives FacebookLoginUtil's singleton through a sign-in and checks that the callback gets a
 * non-empty user id and a name built from it. It also checks that registering an activity does not
 * keep that activity reachable after it is destroyed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginUtilTest {

    @Test
    public void aLoginHandsTheCallerTheSignedInAccount() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String[]> accounts = new ArrayList<>();
        // loginWithCallback binds the screen and callback, and login() starts the sign-in. await
        // pumps the main looper until the success callback has fired.
        FacebookLoginUtil.getInstance().loginWithCallback(screen, new FacebookLoginUtil.LoginCallback() {
            @Override
            public void onLoginSucceeded(String userPicture, String userName, String userId) {
                accounts.add(new String[]{userName, userId});
            }

            @Override
            public void onLoginFailed() {
            }

            @Override
            public void onLoginCancelled() {
            }
        });
        FacebookLoginUtil.getInstance().login();
        TestSupport.await(() -> !accounts.isEmpty());
        assertFalse(accounts.get(0)[1].isEmpty());
        // The expected name is "Facebook user " plus the first 8 characters of the id, so the id
        // must be at least 8 long.
        assertEquals("Facebook user " + accounts.get(0)[1].substring(0, 8), accounts.get(0)[0]);
    }

    @Test
    public void aScreenThatRegisteredForLoginIsFreedOnceItIsDestroyed() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        WeakReference<Activity> screen = new WeakReference<>(controller.get());
        // No callback is given, because only whether the activity is retained matters here.
        FacebookLoginUtil.getInstance().loginWithCallback(controller.get(), null);
        controller.pause().stop().destroy();
        // Clearing the controller leaves the weak reference as the test's only link, so anything
        // that still holds the activity belongs to the code under test.
        controller = null;
        // Collection is requested up to 50 times, 20 ms apart (about one second), because a single
        // System.gc() need not clear the reference.
        for (int i = 0; i < 50 && screen.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(screen.get());
    }
}
