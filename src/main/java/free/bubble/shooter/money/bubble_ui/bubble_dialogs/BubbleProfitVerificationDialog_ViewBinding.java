/*
 * Connects the eight view fields of BubbleProfitVerificationDialog to an inflated layout and
 * clears them again. The constructor looks up each id in the source view, checks its type and
 * stores the view on the target. unbind may run once; it drops the target reference and nulls the
 * same fields, so the dialog holds no views after teardown.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleProfitVerificationDialog_ViewBinding implements Unbinder {
    public BubbleProfitVerificationDialog target;

    @UiThread
    public BubbleProfitVerificationDialog_ViewBinding(BubbleProfitVerificationDialog target, View source) {
        this.target = target;

        target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
        // The button field is a RelativeLayout, so the layout's but_box_go_get must be one too, or
        // this lookup fails with the quoted field name in its message.
        target.but_box_go_get = Utils.findRequiredViewAsType(source, R.id.but_box_go_get, "field 'but_box_go_get'", RelativeLayout.class);
        target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
        target.tv_box_pos = Utils.findRequiredViewAsType(source, R.id.tv_box_pos, "field 'tv_box_pos'", TextView.class);
        target.tv_box_pro = Utils.findRequiredViewAsType(source, R.id.tv_box_pro, "field 'tv_box_pro'", TextView.class);
        target.tv_box_lock_tip = Utils.findRequiredViewAsType(source, R.id.tv_box_lock_tip, "field 'tv_box_lock_tip'", TextView.class);
        target.tv_box_unlock = Utils.findRequiredViewAsType(source, R.id.tv_box_unlock, "field 'tv_box_unlock'", TextView.class);
        target.iv_box_video_icon = Utils.findRequiredViewAsType(source, R.id.iv_box_video_icon, "field 'iv_box_video_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubbleProfitVerificationDialog target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_dialog_close = null;
        target.but_box_go_get = null;
        target.pro = null;
        target.tv_box_pos = null;
        target.tv_box_pro = null;
        target.tv_box_lock_tip = null;
        target.tv_box_unlock = null;
        target.iv_box_video_icon = null;
    }
}
