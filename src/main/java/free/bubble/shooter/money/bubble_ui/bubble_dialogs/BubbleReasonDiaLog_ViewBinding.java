/*
 * Connects the three view fields of BubbleReasonDiaLog to an inflated layout and clears them in
 * unbind. Each lookup fails if the id is missing or the view is not of the given class, and the
 * error names the field.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleReasonDiaLog_ViewBinding implements Unbinder {
    public BubbleReasonDiaLog target;

    @UiThread
    public BubbleReasonDiaLog_ViewBinding(BubbleReasonDiaLog target, View source) {
        this.target = target;

        target.tv_box_state = Utils.findRequiredViewAsType(source, R.id.tv_box_state, "field 'tv_box_state'", TextView.class);
        target.tv_box_reason = Utils.findRequiredViewAsType(source, R.id.tv_box_reason, "field 'tv_box_reason'", TextView.class);
        target.but_box_ok = Utils.findRequiredViewAsType(source, R.id.but_box_ok, "field 'but_box_ok'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubbleReasonDiaLog target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_box_state = null;
        target.tv_box_reason = null;
        target.but_box_ok = null;
    }
}
