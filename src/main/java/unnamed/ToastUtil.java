/*
 * Shows a short toast through the application instance, so it works without an activity at hand.
 */
package unnamed;

import android.widget.Toast;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(BubbleBaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
