/*
 * Connects the double-get dialog to its layout. The constructor finds twelve views by id in the
 * inflated layout and stores each in the matching dialog field. unbind drops the dialog reference
 * and clears those fields. The base dialog keeps this binding from ButterKnife.bind and calls
 * unbind in onDestroyView.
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

public class BubbleCardDoubleGetDialog_ViewBinding implements Unbinder {
  public BubbleCardDoubleGetDialog target;

  @UiThread
  public BubbleCardDoubleGetDialog_ViewBinding(BubbleCardDoubleGetDialog target, View source) {
    // target is kept so unbind can later reach the fields it must clear.
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so the layout must keep all twelve ids and their types.
    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.tv_box_double_coin = Utils.findRequiredViewAsType(source, R.id.tv_box_double_coin, "field 'tv_box_double_coin'", TextView.class);
    target.rl_coin_get = Utils.findRequiredViewAsType(source, R.id.rl_coin_get, "field 'rl_coin_get'", RelativeLayout.class);
    target.tv_need_coin_tx = Utils.findRequiredViewAsType(source, R.id.tv_need_coin_tx, "field 'tv_need_coin_tx'", TextView.class);
    target.tv_box_double_get = Utils.findRequiredViewAsType(source, R.id.tv_box_double_get, "field 'tv_box_double_get'", TextView.class);
    target.tv_close_time = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tv_close_time'", TextView.class);
    target.tv_box_tx_to = Utils.findRequiredViewAsType(source, R.id.tv_box_tx_to, "field 'tv_box_tx_to'", TextView.class);
    target.pro_coin = Utils.findRequiredViewAsType(source, R.id.pro_coin, "field 'pro_coin'", ProgressBar.class);
    // This view must be the custom stroke text view, not a plain TextView.
    target.tv_coin_pos = Utils.findRequiredViewAsType(source, R.id.tv_coin_pos, "field 'tv_coin_pos'", BubbleStrokeTextView.class);
    target.iv_tx_pay = Utils.findRequiredViewAsType(source, R.id.iv_tx_pay, "field 'iv_tx_pay'", ImageView.class);
    target.rl_tx_pro = Utils.findRequiredViewAsType(source, R.id.rl_tx_pro, "field 'rl_tx_pro'", RelativeLayout.class);
    target.tv_tx_coin_lv = Utils.findRequiredViewAsType(source, R.id.tv_tx_coin_lv, "field 'tv_tx_coin_lv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleCardDoubleGetDialog target = this.target;
    // A second call throws; the base dialog catches and prints the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the countdown's null checks skip their label and button updates.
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
