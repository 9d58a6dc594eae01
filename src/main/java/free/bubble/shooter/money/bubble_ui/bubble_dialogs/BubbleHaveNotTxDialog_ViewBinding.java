/*
 * Binds the four required views of the have-not-withdrawn layout onto BubbleHaveNotTxDialog's
 * public fields and nulls them again in unbind. A missing or mistyped id fails construction, and
 * unbinding twice throws.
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

public class BubbleHaveNotTxDialog_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which clears it and uses null to detect a repeated call.
   */
  public BubbleHaveNotTxDialog target;

  @UiThread
  public BubbleHaveNotTxDialog_ViewBinding(BubbleHaveNotTxDialog target, View source) {
    this.target = target;

    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.but_box_give_up = Utils.findRequiredViewAsType(source, R.id.but_box_give_up, "field 'but_box_give_up'", Button.class);
    target.but_go_box_login = Utils.findRequiredViewAsType(source, R.id.but_go_box_login, "field 'but_go_box_login'", Button.class);
    target.tv_max_coin_get = Utils.findRequiredViewAsType(source, R.id.tv_max_coin_get, "field 'tv_max_coin_get'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the view fields so a second unbind fails before nulling
    // anything.
    BubbleHaveNotTxDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dialog_close = null;
    target.but_box_give_up = null;
    target.but_go_box_login = null;
    target.tv_max_coin_get = null;
  }
}
