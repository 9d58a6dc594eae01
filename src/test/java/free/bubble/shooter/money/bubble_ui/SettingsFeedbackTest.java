/*
 * Checks the settings screen and the feedback screen against the server account of a user logged
 * in through TestSupport. The settings test fills the app cache and registers a browser for one
 * intent, then reads a row's size label, the chooser a row starts and the about dialog's server
 * text. The feedback test posts once with nothing entered and once with text and a picture handed
 * back through the picture selector's result listener, then reads what WithdrawEndpoints stored
 * for the account.
 */
package free.bubble.shooter.money.bubble_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleFeedBackAct;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleSetAct;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleAboutUsDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Account;
import standin.BackendServer;
import standin.WithdrawEndpoints;
import unnamed.AppHelper;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SettingsFeedbackTest {
    private BackendServer backend;
    private Account account;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        // The logged-in user's server account, used as the key into WithdrawEndpoints.feedback.
        account = backend.accountsByToken.get(TestSupport.login().getToken());
    }

    @Test
    public void settingsShowsTheCacheSizeRowOneOpensItsPageAndAboutShowsTheServerText() throws Exception {
        // 4096 bytes in the cache directory so the size row cannot read zero.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        BubbleSetAct screen = Robolectric.buildActivity(BubbleSetAct.class).setup().get();
        // Compared with the platform's own formatting of zero bytes, so the check holds whatever
        // unit text the locale uses.
        assertFalse(Formatter.formatFileSize(screen, 0).equals(cacheSize(screen)));

        // a browser to open the page with
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"));
        // Without a resolver for this exact VIEW intent the row's tap would find no activity to
        // open.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(view, browser);
        screen.rv_box_set.getChildAt(1).performClick();
        // The row starts a chooser, which carries the VIEW intent in EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(view.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());

        screen.rv_box_set.getChildAt(2).performClick();
        // The about text comes from the server, so the wait covers both the dialog being added and
        // its text arriving.
        TestSupport.await(() -> about(screen.getSupportFragmentManager().getFragments()) != null
                && about(screen.getSupportFragmentManager().getFragments()).tv_about_rules.getText().length() > 0);
        assertTrue(about(screen.getSupportFragmentManager().getFragments()).tv_about_rules.getText().toString().contains("Feedback page"));
    }

    @Test
    public void feedbackWithTextAndAPictureIsStoredAndTheScreenCloses() throws Exception {
        BubbleFeedBackAct screen = Robolectric.buildActivity(BubbleFeedBackAct.class).setup().get();
        // Posting with nothing entered shows the post_lost_con toast and stores nothing on the
        // server.
        screen.but_post.performClick();
        assertEquals(screen.getString(R.string.post_lost_con), ShadowToast.getTextOfLatestToast());
        assertNull(WithdrawEndpoints.feedback.get(account));

        screen.et_fb_content.setText("My coins did not arrive");
        // A second of idle time clears the tap guard before the image cell is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.rv_fb_images.getChildAt(0).performClick();
        // The first image cell starts the picture picker as an activity.
        assertNotNull(shadowOf(screen).getNextStartedActivity());
        File picture = new File(screen.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 8 by 8 PNG on disk, so the post can read and encode it.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        // The gallery hands back what the user picked.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        // Running the main looper lets the adapter take the picked picture, after which it holds
        // two items.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.rv_fb_images.getAdapter().getItemCount());

        screen.but_post.performClick();
        // The screen closes once the server has answered the post.
        TestSupport.await(screen::isFinishing);
        List<String> stored = WithdrawEndpoints.feedback.get(account);
        assertEquals(1, stored.size());
        // The server got one entry: the typed text followed by the picture as a base64 PNG data
        // URI inside an img tag.
        assertTrue(stored.get(0).startsWith("My coins did not arrive<img src=data:image/png;base64,"));
        assertEquals(screen.getString(R.string.post_sus), ShadowToast.getTextOfLatestToast());
    }

    private static String cacheSize(BubbleSetAct screen) {
        // Reads the right-hand text of the row at adapter position 1, where the cache size is
        // shown.
        TextView text = screen.rv_box_set.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_right_text);
        return text.getText().toString();
    }

    /**
     * Gives the first about dialog among the fragments, or null while none has been added.
     */
    private static BubbleAboutUsDialog about(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof BubbleAboutUsDialog) return (BubbleAboutUsDialog) fragment;
        }
        return null;
    }
}
