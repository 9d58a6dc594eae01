/*
 * Connects BubbleInviteFriendsDialog's close icon, tv_box_frd_get text and but_box_get button to
 * views in an inflated layout, and later clears them. The constructor fills the dialog's public
 * fields from source, and unbind() reverses that once, after which the binding holds no dialog.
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

public class BubbleInviteFriendsDialog_ViewBinding implements Unbinder {
    public BubbleInviteFriendsDialog target;

    @UiThread
    public BubbleInviteFriendsDialog_ViewBinding(BubbleInviteFriendsDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from source or its view is not of the
        // given class, so a layout missing any of these three ids fails here rather than on first
        // use.
        target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
        target.tv_box_frd_get = Utils.findRequiredViewAsType(source, R.id.tv_box_frd_get, "field 'tv_box_frd_get'", TextView.class);
        target.but_box_get = Utils.findRequiredViewAsType(source, R.id.but_box_get, "field 'but_box_get'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubbleInviteFriendsDialog target = this.target;
        // A second unbind() call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_dialog_close = null;
        target.tv_box_frd_get = null;
        target.but_box_get = null;
    }
}
