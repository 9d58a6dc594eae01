/*
 * Binds GoGetBubbleCoinDialog's close icon and action button by id, and releases both fields in
 * unbind. Each lookup throws an IllegalStateException naming the field if the view is missing or
 * has another type.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class GoGetBubbleCoinDialog_ViewBinding implements Unbinder {
  public GoGetBubbleCoinDialog target;

  @UiThread
  public GoGetBubbleCoinDialog_ViewBinding(GoGetBubbleCoinDialog target, View source) {
    this.target = target;

    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.but_box_go_get = Utils.findRequiredViewAsType(source, R.id.but_box_go_get, "field 'but_box_go_get'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoGetBubbleCoinDialog target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dialog_close = null;
    target.but_box_go_get = null;
  }
}
