/*
 * Assigns a GetBubbleVideoCoinSuccessDialog's six view fields from views found by id in the source
 * view, and nulls them in unbind. Click handling is left to the dialog, which attaches its
 * listeners itself in initViews.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class GetBubbleVideoCoinSuccessDialog_ViewBinding implements Unbinder {
  public GetBubbleVideoCoinSuccessDialog target;

  @UiThread
  public GetBubbleVideoCoinSuccessDialog_ViewBinding(GetBubbleVideoCoinSuccessDialog target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field name
    // in the message.
    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.tv_get_box_coin = Utils.findRequiredViewAsType(source, R.id.tv_get_box_coin, "field 'tv_get_box_coin'", TextView.class);
    target.tv_need_coin_tx = Utils.findRequiredViewAsType(source, R.id.tv_need_coin_tx, "field 'tv_need_coin_tx'", TextView.class);
    target.but_get_coin = Utils.findRequiredViewAsType(source, R.id.but_get_coin, "field 'but_get_coin'", Button.class);
    target.tv_box_tx_to = Utils.findRequiredViewAsType(source, R.id.tv_box_tx_to, "field 'tv_box_tx_to'", TextView.class);
    target.native_fl = Utils.findRequiredViewAsType(source, R.id.native_fl, "field 'native_fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetBubbleVideoCoinSuccessDialog target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast with this exception
    // rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dialog_close = null;
    target.tv_get_box_coin = null;
    target.tv_need_coin_tx = null;
    target.but_get_coin = null;
    target.tv_box_tx_to = null;
    target.native_fl = null;
  }
}
