/*
 * Binds the payment icon, confirm button, email field and close icon of BubbleSlotTxInfoDialog by
 * id, and nulls those four fields when unbound.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleSlotTxInfoDialog_ViewBinding implements Unbinder {
  public BubbleSlotTxInfoDialog target;

  @UiThread
  public BubbleSlotTxInfoDialog_ViewBinding(BubbleSlotTxInfoDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view's type differs from the one
    // given.
    target.iv_box_pay_icon = Utils.findRequiredViewAsType(source, R.id.iv_box_pay_icon, "field 'iv_box_pay_icon'", ImageView.class);
    target.but_box_qd = Utils.findRequiredViewAsType(source, R.id.but_box_qd, "field 'but_box_qd'", TextView.class);
    target.et_box_email = Utils.findRequiredViewAsType(source, R.id.et_box_email, "field 'et_box_email'", EditText.class);
    target.iv_box_close = Utils.findRequiredViewAsType(source, R.id.iv_box_close, "field 'iv_box_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleSlotTxInfoDialog target = this.target;
    // The target is cleared before the fields, so a repeated unbind hits this check and throws
    // instead of touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_box_pay_icon = null;
    target.but_box_qd = null;
    target.et_box_email = null;
    target.iv_box_close = null;
  }
}
