/*
 * Binds the close icon, email field and confirm button of BubbleTxInfoAmazonDiaLog by id, and
 * nulls them when unbound.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleTxInfoAmazonDiaLog_ViewBinding implements Unbinder {
  public BubbleTxInfoAmazonDiaLog target;

  @UiThread
  public BubbleTxInfoAmazonDiaLog_ViewBinding(BubbleTxInfoAmazonDiaLog target, View source) {
    this.target = target;

    // A missing id or a view of another type makes binding fail at once rather than leaving a null
    // field.
    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.et_box_email = Utils.findRequiredViewAsType(source, R.id.et_box_email, "field 'et_box_email'", EditText.class);
    target.but_box_qd = Utils.findRequiredViewAsType(source, R.id.but_box_qd, "field 'but_box_qd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleTxInfoAmazonDiaLog target = this.target;
    // Unbind can run only once per binding object. Later calls throw because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dialog_close = null;
    target.et_box_email = null;
    target.but_box_qd = null;
  }
}
