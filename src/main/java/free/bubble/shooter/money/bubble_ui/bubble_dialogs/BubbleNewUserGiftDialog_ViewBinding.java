/*
 * Binds BubbleNewUserGiftDialog's claim button, TickerView coin display and root layout from an
 * inflated layout, and sets the three fields to null on unbind().
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.robinhood.ticker.TickerView;

import free.bubble.shooter.money.R;

public class BubbleNewUserGiftDialog_ViewBinding implements Unbinder {
    public BubbleNewUserGiftDialog target;

    @UiThread
    public BubbleNewUserGiftDialog_ViewBinding(BubbleNewUserGiftDialog target, View source) {
        this.target = target;

        // If any of the three ids is missing from source, or is bound to another view class,
        // findRequiredViewAsType throws here, before initViews can use the fields.
        target.but_box_get_gift = Utils.findRequiredViewAsType(source, R.id.but_box_get_gift, "field 'but_box_get_gift'", Button.class);
        target.tv_box_new_user_coin = Utils.findRequiredViewAsType(source, R.id.tv_box_new_user_coin, "field 'tv_box_new_user_coin'", TickerView.class);
        target.dialog_root_rl = Utils.findRequiredViewAsType(source, R.id.dialog_root_rl, "field 'dialog_root_rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubbleNewUserGiftDialog target = this.target;
        // A second unbind() throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.but_box_get_gift = null;
        target.tv_box_new_user_coin = null;
        target.dialog_root_rl = null;
    }
}
