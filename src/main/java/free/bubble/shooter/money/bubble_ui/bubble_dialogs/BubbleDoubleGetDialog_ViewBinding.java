/*
 * Binds twelve required views from a BubbleDoubleGetDialog layout onto the dialog's public fields,
 * then clears them on teardown. The constructor looks up each id under the given root view and
 * casts it to the field's type. unbind later nulls those same fields and drops the target, so the
 * instance can be unbound only once.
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
import free.bubble.shooter.money.widget.BubbleStrokeTextView;

public class BubbleDoubleGetDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog from construction until unbind; null here means the bindings were already
   * cleared.
   */
  public BubbleDoubleGetDialog target;

  /**
   * findRequiredViewAsType fails at once if an id is absent from the layout or its view is of
   * another type, so every id below must exist in the inflated layout with a matching class.
   */
  @UiThread
  public BubbleDoubleGetDialog_ViewBinding(BubbleDoubleGetDialog target, View source) {
    this.target = target;

    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.tv_box_double_coin = Utils.findRequiredViewAsType(source, R.id.tv_box_double_coin, "field 'tv_box_double_coin'", TextView.class);
    target.rl_coin_get = Utils.findRequiredViewAsType(source, R.id.rl_coin_get, "field 'rl_coin_get'", RelativeLayout.class);
    target.tv_need_coin_tx = Utils.findRequiredViewAsType(source, R.id.tv_need_coin_tx, "field 'tv_need_coin_tx'", TextView.class);
    target.tv_box_double_get = Utils.findRequiredViewAsType(source, R.id.tv_box_double_get, "field 'tv_box_double_get'", TextView.class);
    target.tv_close_time = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tv_close_time'", TextView.class);
    target.tv_box_tx_to = Utils.findRequiredViewAsType(source, R.id.tv_box_tx_to, "field 'tv_box_tx_to'", TextView.class);
    target.pro_coin = Utils.findRequiredViewAsType(source, R.id.pro_coin, "field 'pro_coin'", ProgressBar.class);
    // This lookup casts to the custom BubbleStrokeTextView, so the layout must declare that exact
    // view class for this id.
    target.tv_coin_pos = Utils.findRequiredViewAsType(source, R.id.tv_coin_pos, "field 'tv_coin_pos'", BubbleStrokeTextView.class);
    target.iv_tx_pay = Utils.findRequiredViewAsType(source, R.id.iv_tx_pay, "field 'iv_tx_pay'", ImageView.class);
    target.rl_tx_pro = Utils.findRequiredViewAsType(source, R.id.rl_tx_pro, "field 'rl_tx_pro'", RelativeLayout.class);
    target.tv_tx_coin_lv = Utils.findRequiredViewAsType(source, R.id.tv_tx_coin_lv, "field 'tv_tx_coin_lv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // repeated call reaches the exception on the next line instead of nulling twice.
    BubbleDoubleGetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the dialog from holding its old views after teardown; the list
    // mirrors the constructor's bindings one for one.
    target.iv_dialog_close = null;
    target.tv_box_double_coin = null;
    target.rl_coin_get = null;
    target.tv_need_coin_tx = null;
    target.tv_box_double_get = null;
    target.tv_close_time = null;
    target.tv_box_tx_to = null;
    target.pro_coin = null;
    target.tv_coin_pos = null;
    target.iv_tx_pay = null;
    target.rl_tx_pro = null;
    target.tv_tx_coin_lv = null;
  }
}
