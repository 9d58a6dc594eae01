/*
 * Binds three required views from a given root view onto the activity's fields, and clears those
 * fields again when the screen is done with them. The constructor looks up each view by id and
 * checks it against the expected widget type, so a layout that lacks one of these ids, or uses a
 * different widget type, fails when binding starts rather than later. unbind must run at most once
 * per binding.
 */
package free.bubble.shooter.money;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public class BubbleMainActivity_ViewBinding implements Unbinder {
    public BubbleMainActivity activity;

    @UiThread
    public BubbleMainActivity_ViewBinding(BubbleMainActivity bubbleMainActivity, View view) {
        this.activity = bubbleMainActivity;
        // Each lookup throws at bind time if the id is missing or the view has another type, so
        // the three fields are never left null after construction.
        bubbleMainActivity.ll_box_fragment = Utils.findRequiredViewAsType(view, R.id.ll_box_fragment, "field 'll_box_fragment'", LinearLayout.class);
        bubbleMainActivity.bottom_navigation_bar = Utils.findRequiredViewAsType(view, R.id.bottom_navigation_bar, "field 'bottom_navigation_bar'", BottomNavigationBar.class);
        bubbleMainActivity.rl_box_anim_root = Utils.findRequiredViewAsType(view, R.id.rl_box_anim_root, "field 'rl_box_anim_root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubbleMainActivity bubbleMainActivity = this.activity;
        // A second unbind finds the activity reference already cleared and throws instead of
        // silently doing nothing.
        if (bubbleMainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The held reference is dropped before the fields are nulled, which is what makes any
        // later unbind call hit the check above.
        this.activity = null;
        bubbleMainActivity.ll_box_fragment = null;
        bubbleMainActivity.bottom_navigation_bar = null;
        bubbleMainActivity.rl_box_anim_root = null;
    }
}
