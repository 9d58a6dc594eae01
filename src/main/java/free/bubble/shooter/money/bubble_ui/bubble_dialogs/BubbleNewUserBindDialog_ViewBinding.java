/*
 * Binds the six views that BubbleNewUserBindDialog uses, among them its CircleImageView avatar and
 * AppCompatTextView coin text, from an inflated layout, and sets them all to null on unbind().
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import free.bubble.shooter.money.R;

public class BubbleNewUserBindDialog_ViewBinding implements Unbinder {
    public BubbleNewUserBindDialog target;

    @UiThread
    public BubbleNewUserBindDialog_ViewBinding(BubbleNewUserBindDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or its view is of another class. So
        // a layout change that drops or retypes any of these six views fails when the binding is
        // created, rather than later in initViews.
        target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
        target.tv_box_invite_user = Utils.findRequiredViewAsType(source, R.id.tv_box_invite_user, "field 'tv_box_invite_user'", TextView.class);
        target.civ_box_head = Utils.findRequiredViewAsType(source, R.id.civ_box_head, "field 'civ_box_head'", CircleImageView.class);
        target.tv_box_frd_get = Utils.findRequiredViewAsType(source, R.id.tv_box_frd_get, "field 'tv_box_frd_get'", AppCompatTextView.class);
        target.but_box_get = Utils.findRequiredViewAsType(source, R.id.but_box_get, "field 'but_box_get'", Button.class);
        target.ll_box_invite_user = Utils.findRequiredViewAsType(source, R.id.ll_box_invite_user, "field 'll_box_invite_user'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubbleNewUserBindDialog target = this.target;
        // target is cleared before the fields, so a repeated unbind() throws instead of touching
        // the dialog again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_dialog_close = null;
        target.tv_box_invite_user = null;
        target.civ_box_head = null;
        target.tv_box_frd_get = null;
        target.but_box_get = null;
        target.ll_box_invite_user = null;
    }
}
