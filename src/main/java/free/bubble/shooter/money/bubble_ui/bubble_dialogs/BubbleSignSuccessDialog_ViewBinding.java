/*
 * Connects the close icon, coin text and OK button of BubbleSignSuccessDialog to an inflated
 * layout and clears them in unbind. Each lookup fails if the id is missing or the view is of
 * another class, and the error names the field.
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

public class BubbleSignSuccessDialog_ViewBinding implements Unbinder {
    public BubbleSignSuccessDialog target;

    @UiThread
    public BubbleSignSuccessDialog_ViewBinding(BubbleSignSuccessDialog target, View source) {
        this.target = target;

        target.iv_box_close = Utils.findRequiredViewAsType(source, R.id.iv_box_close, "field 'iv_box_close'", ImageView.class);
        target.tv_box_coin = Utils.findRequiredViewAsType(source, R.id.tv_box_coin, "field 'tv_box_coin'", TextView.class);
        target.but_box_ok = Utils.findRequiredViewAsType(source, R.id.but_box_ok, "field 'but_box_ok'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubbleSignSuccessDialog target = this.target;
        // Only the first unbind succeeds because it nulls target, so later calls throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_box_close = null;
        target.tv_box_coin = null;
        target.but_box_ok = null;
    }
}
