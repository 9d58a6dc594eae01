/*
 * Tests the two WebView screens. On the game screen, the toolbar's home item opens an exit dialog,
 * and only its positive button finishes the screen and posts a GAME_EXIT event carrying the game
 * type. The ad screen loads the URL from its intent and exposes a JavaScript bridge named
 * "android" whose openBrowser starts a browsable view intent. Exits collects GAME_EXIT data from
 * EventBus; the game test registers it, and tearDown unregisters it.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;


import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.EventMessage;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    /**
     * Subscriber that keeps the data of every GAME_EXIT event and ignores every other event type.
     */
    public static class Exits {
        public final List<Object> games = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage<?> event) {
            if (event.getType() == EventMessage.EventType.GAME_EXIT) {
                games.add(event.getData());
            }
        }
    }

    private final Exits exits = new Exits();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(exits);
    }

    @Test
    public void theToolbarsCloseAsksFirstAndOnlyYesLeavesTheGame() {
        EventBus.getDefault().register(exits);
        // The typeNum extra, 3, is the value the exit event must carry back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BubbleGameWebAct.class).putExtra("typeNum", 3);
        BubbleGameWebAct game = Robolectric.buildActivity(BubbleGameWebAct.class, intent).setup().get();
        game.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // The negative button must leave the screen open and post nothing.
        game.exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs any work the click posted before the assertions check for it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!game.isFinishing() && exits.games.isEmpty());

        game.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        game.exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
        assertEquals(List.of(3), exits.games);
    }

    @Test
    public void theAdPagesBridgeOpensALinkInTheBrowser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdWebActivity.class).putExtra("webUrl", "https://ads.example/offer");
        ActivityController<AdWebActivity> controller = Robolectric.buildActivity(AdWebActivity.class, intent).setup();
        // The WebView is taken to be the first child of ll_root.
        WebView web = (WebView) controller.get().ll_root.getChildAt(0);
        assertEquals("https://ads.example/offer", shadowOf(web).getLastLoadedUrl());

        ((AdWebActivity.AdWebJsBridge) shadowOf(web).getJavascriptInterface("android")).openBrowser("https://shop.example/item");
        Intent view = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/item", view.getDataString());
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
    }
}
