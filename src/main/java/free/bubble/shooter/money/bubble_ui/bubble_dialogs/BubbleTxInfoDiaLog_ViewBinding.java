/*
 * Connects the form dialog's four annotated view fields to the views found in an inflated layout
 * and releases them again. The constructor looks up each id in the source view and stores it on
 * the target, and a missing view or one of the wrong type makes the lookup fail. unbind nulls the
 * same fields, and calling it a second time throws because the target has already been cleared.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import free.bubble.shooter.money.R;

public class BubbleTxInfoDiaLog_ViewBinding implements Unbinder {
  public BubbleTxInfoDiaLog target;

  @UiThread
  public BubbleTxInfoDiaLog_ViewBinding(BubbleTxInfoDiaLog target, View source) {
    this.target = target;

    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.iv_box_pay_icon = Utils.findRequiredViewAsType(source, R.id.iv_box_pay_icon, "field 'iv_box_pay_icon'", ImageView.class);
    target.rv_box_content = Utils.findRequiredViewAsType(source, R.id.rv_box_content, "field 'rv_box_content'", RecyclerView.class);
    target.but_box_qd = Utils.findRequiredViewAsType(source, R.id.but_box_qd, "field 'but_box_qd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleTxInfoDiaLog target = this.target;
    // The target reference doubles as a bound/unbound flag, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dialog_close = null;
    target.iv_box_pay_icon = null;
    target.rv_box_content = null;
    target.but_box_qd = null;
  }
}
