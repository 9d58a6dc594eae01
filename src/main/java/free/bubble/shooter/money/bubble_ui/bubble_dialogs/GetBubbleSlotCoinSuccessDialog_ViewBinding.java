/*
 * Links a GetBubbleSlotCoinSuccessDialog's six view fields to views found by id in the source
 * view, and clears them again in unbind. None of the views get listeners here, because the dialog
 * sets its own in initViews.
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

public class GetBubbleSlotCoinSuccessDialog_ViewBinding implements Unbinder {
  public GetBubbleSlotCoinSuccessDialog target;

  @UiThread
  public GetBubbleSlotCoinSuccessDialog_ViewBinding(GetBubbleSlotCoinSuccessDialog target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested type. The quoted
    // text names the field in that error.
    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.tv_get_coin = Utils.findRequiredViewAsType(source, R.id.tv_get_coin, "field 'tv_get_coin'", TextView.class);
    target.tv_box_need_can_tx = Utils.findRequiredViewAsType(source, R.id.tv_box_need_can_tx, "field 'tv_box_need_can_tx'", TextView.class);
    target.but_box_get = Utils.findRequiredViewAsType(source, R.id.but_box_get, "field 'but_box_get'", Button.class);
    target.tv_box_tx_to = Utils.findRequiredViewAsType(source, R.id.tv_box_tx_to, "field 'tv_box_tx_to'", TextView.class);
    target.native_fl = Utils.findRequiredViewAsType(source, R.id.native_fl, "field 'native_fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetBubbleSlotCoinSuccessDialog target = this.target;
    // target is nulled first, so a second unbind throws instead of running twice. After unbind the
    // dialog's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dialog_close = null;
    target.tv_get_coin = null;
    target.tv_box_need_can_tx = null;
    target.but_box_get = null;
    target.tv_box_tx_to = null;
    target.native_fl = null;
  }
}
