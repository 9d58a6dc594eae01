/*
 * Wires GetGameBubbleSpinDialog's three view fields to views found by id in the inflated layout,
 * and clears them again in unbind. Each lookup throws an IllegalStateException naming the field if
 * the id is missing or the view has another type.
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

public class GetGameBubbleSpinDialog_ViewBinding implements Unbinder {
  public GetGameBubbleSpinDialog target;

  @UiThread
  public GetGameBubbleSpinDialog_ViewBinding(GetGameBubbleSpinDialog target, View source) {
    this.target = target;

    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.tv_box_spin_num = Utils.findRequiredViewAsType(source, R.id.tv_box_spin_num, "field 'tv_box_spin_num'", TextView.class);
    target.but_box_go_get = Utils.findRequiredViewAsType(source, R.id.but_box_go_get, "field 'but_box_go_get'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetGameBubbleSpinDialog target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call fails here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dialog_close = null;
    target.tv_box_spin_num = null;
    target.but_box_go_get = null;
  }
}
