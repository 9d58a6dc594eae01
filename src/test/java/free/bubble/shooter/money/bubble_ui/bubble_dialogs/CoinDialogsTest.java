package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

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

import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CoinDialogsTest {
    private FragmentManager fragments;
    private final List<EventMessage.EventType> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.login();
        GameConfig.spinTotal = 0;
        fragments = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.getType());
    }

    @Test
    public void aDialogShownTwiceAppearsOnce() throws Exception {
        BubbleGetCoinSuccessDialog byTag = BubbleGetCoinSuccessDialog.newInstance("5");
        byTag.show(fragments, "coin");
        byTag.show(fragments, "coin");
        BubbleGetCoinSuccessDialog deferred = BubbleGetCoinSuccessDialog.newInstance("5");
        deferred.showDeferred(fragments);
        deferred.showDeferred(fragments);
        TestSupport.await(() -> byTag.getDialog() != null && deferred.getDialog() != null);
        assertEquals(2, fragments.getFragments().size());
        assertTrue(byTag.getDialog().isShowing());
        assertEquals(2, GameConfig.spinTotal);
    }

    @Test
    public void theCoinDialogShowsTheCoinsAndWhatIsStillNeededToWithdraw() throws Exception {
        GameConfig.infoBean.setCoin(3200);
        BubbleGetCoinSuccessDialog dialog = BubbleGetCoinSuccessDialog.newInstance("120.9");
        List<String> confirmed = new ArrayList<>();
        dialog.setListener(() -> confirmed.add("ok"));
        dialog.showDeferred(fragments);
        TestSupport.await(() -> dialog.tv_need_coin_tx != null && dialog.tv_need_coin_tx.getVisibility() == View.VISIBLE);
        assertEquals("120", dialog.tv_get_box_coin.getText().toString());
        assertEquals("Transfer to PAYPAL", dialog.tv_box_tx_to.getText().toString());
        // The stand-in's first US Amazon card is 5 at 10000 coins each: 50000 - 3200.
        assertEquals("Only 46800 coins more to withdraw!", dialog.tv_need_coin_tx.getText().toString());

        dialog.but_get_coin.performClick();
        TestSupport.await(() -> events.contains(EventMessage.EventType.COIN_FLY));
        assertEquals(List.of("ok"), confirmed);
        assertTrue(fragments.getFragments().isEmpty());
    }
}
