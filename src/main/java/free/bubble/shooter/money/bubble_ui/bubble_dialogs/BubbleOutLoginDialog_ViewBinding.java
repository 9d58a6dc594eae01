/*
 * Binds BubbleOutLoginDialog's close icon and its Google and Facebook login rows from an inflated
 * layout, and clears them again on unbind().
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleOutLoginDialog_ViewBinding implements Unbinder {
    public BubbleOutLoginDialog target;

    @UiThread
    public BubbleOutLoginDialog_ViewBinding(BubbleOutLoginDialog target, View source) {
        this.target = target;

        target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
        // Both login rows must be RelativeLayouts in the layout; a missing id or a different view
        // class makes findRequiredViewAsType throw during construction.
        target.rl_box_google_login = Utils.findRequiredViewAsType(source, R.id.rl_box_google_login, "field 'rl_box_google_login'", RelativeLayout.class);
        target.rl_box_facebook_login = Utils.findRequiredViewAsType(source, R.id.rl_box_facebook_login, "field 'rl_box_facebook_login'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubbleOutLoginDialog target = this.target;
        // Because target is cleared first, a repeated unbind() throws here, and the dialog's
        // fields are set to null only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_dialog_close = null;
        target.rl_box_google_login = null;
        target.rl_box_facebook_login = null;
    }
}
