/*
 * Binds BubbleInviteTipsDialog's close icon and rules text view from an inflated layout, and sets
 * both to null on unbind().
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleInviteTipsDialog_ViewBinding implements Unbinder {
    public BubbleInviteTipsDialog target;

    @UiThread
    public BubbleInviteTipsDialog_ViewBinding(BubbleInviteTipsDialog target, View source) {
        this.target = target;

        target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
        // findRequiredViewAsType throws if tv_box_rules is missing or is not a TextView, so the
        // dialog never sees a null field after construction.
        target.tv_box_rules = Utils.findRequiredViewAsType(source, R.id.tv_box_rules, "field 'tv_box_rules'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubbleInviteTipsDialog target = this.target;
        // Clearing target first makes any later unbind() call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_dialog_close = null;
        target.tv_box_rules = null;
    }
}
