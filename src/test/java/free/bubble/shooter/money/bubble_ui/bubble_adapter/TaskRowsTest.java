/*
 * Binds BubbleMakeMenoyMenuAdapter to a RecyclerView in a bare activity with five task rows, then
 * checks what each row shows. A gift row given 30 seconds shows its countdown and hides its
 * button. Other rows show a video-progress title with "Claimed", or "Claim ", or "Go" with their
 * coin value.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import free.bubble.shooter.money.Bubble_bean.MakeMoneyMenuBean;
import free.bubble.shooter.money.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class TaskRowsTest {

    @Test
    public void aTaskRowShowsItsCountdownOrClaimedClaimOrGo() throws Exception {
        TestSupport.backend();
        TestSupport.login();
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MakeMoneyMenuBean gift = new MakeMoneyMenuBean(1, 0, "1000");
        // A time of 30 makes this row show its countdown instead of the claim button.
        gift.setTime(30);
        List<MakeMoneyMenuBean> rows = new ArrayList<>(List.of(new MakeMoneyMenuBean(0, "0"), gift,
                new MakeMoneyMenuBean(1, 1, "50", 3, 3, true, true),
                new MakeMoneyMenuBean(1, 2, "60", 2, 2, false, true),
                new MakeMoneyMenuBean(1, 3, "70", 1, 5, false, false)));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(new BubbleMakeMenoyMenuAdapter(screen, rows));
        screen.setContentView(list);
        // Idling lets the list lay out, so getChildAt returns the attached rows, which the test
        // reads as rows 0 to 4 in order.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Get $0.1 within 24 hours", text(list, 1, R.id.activity_task_title));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.task_countdown).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.btn_box_get).getVisibility());
        // The row built with 3 and 3 shows "(3/3)" in its title and "Claimed" on its button.
        assertEquals("Watch videos(3/3)", text(list, 2, R.id.activity_task_title));
        assertEquals("Claimed", text(list, 2, R.id.btn_box_get));
        // The expected text ends with a space, so the claim label must match exactly.
        assertEquals("Claim ", text(list, 3, R.id.btn_box_get));
        assertEquals("Go", text(list, 4, R.id.btn_box_get));
        assertEquals("70", text(list, 4, R.id.tv_coin));
    }

    /**
     * Reads the text of the view with the given id inside the row at the given child index.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
