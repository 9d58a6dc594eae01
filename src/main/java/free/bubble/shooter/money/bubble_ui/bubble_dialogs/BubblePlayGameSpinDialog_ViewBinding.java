/*
 * Connects the four view fields of BubblePlayGameSpinDialog to views in an inflated layout and
 * clears them again. The constructor looks up each id in the source view and stores the view on
 * the target. unbind may run only once; it drops the target reference and nulls those same fields.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubblePlayGameSpinDialog_ViewBinding implements Unbinder {
    public BubblePlayGameSpinDialog target;

    @UiThread
    public BubblePlayGameSpinDialog_ViewBinding(BubblePlayGameSpinDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view is of another type, and
        // the quoted field name goes into that error message.
        target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
        target.tv_box_spin_tip = Utils.findRequiredViewAsType(source, R.id.tv_box_spin_tip, "field 'tv_box_spin_tip'", TextView.class);
        target.tv_box_spin_num = Utils.findRequiredViewAsType(source, R.id.tv_box_spin_num, "field 'tv_box_spin_num'", TextView.class);
        target.but_box_go_get = Utils.findRequiredViewAsType(source, R.id.but_box_go_get, "field 'but_box_go_get'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubblePlayGameSpinDialog target = this.target;
        // The first unbind set target to null, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_dialog_close = null;
        target.tv_box_spin_tip = null;
        target.tv_box_spin_num = null;
        target.but_box_go_get = null;
    }
}
