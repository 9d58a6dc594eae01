/*
 * Binds BubbleInviteQrDialog's close icon and QR image view from an inflated layout, and clears
 * both on unbind(), which may run only once per binding.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleInviteQrDialog_ViewBinding implements Unbinder {
    public BubbleInviteQrDialog target;

    @UiThread
    public BubbleInviteQrDialog_ViewBinding(BubbleInviteQrDialog target, View source) {
        this.target = target;

        // If either id is missing from source, or is bound to a view that is not an ImageView,
        // findRequiredViewAsType throws during construction.
        target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
        target.iv_box_qr = Utils.findRequiredViewAsType(source, R.id.iv_box_qr, "field 'iv_box_qr'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubbleInviteQrDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_dialog_close = null;
        target.iv_box_qr = null;
    }
}
