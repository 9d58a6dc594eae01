/*
 * Binds six required views from the coin-success layout onto BubbleGetCoinSuccessDialog's public
 * fields, and nulls them again in unbind. Construction fails if any id is missing or has the wrong
 * view type, and a second unbind throws.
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

public class BubbleGetCoinSuccessDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the already-cleared marker.
   */
  public BubbleGetCoinSuccessDialog target;

  @UiThread
  public BubbleGetCoinSuccessDialog_ViewBinding(BubbleGetCoinSuccessDialog target, View source) {
    this.target = target;

    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.tv_get_box_coin = Utils.findRequiredViewAsType(source, R.id.tv_get_box_coin, "field 'tv_get_box_coin'", TextView.class);
    target.tv_need_coin_tx = Utils.findRequiredViewAsType(source, R.id.tv_need_coin_tx, "field 'tv_need_coin_tx'", TextView.class);
    target.but_get_coin = Utils.findRequiredViewAsType(source, R.id.but_get_coin, "field 'but_get_coin'", Button.class);
    target.tv_box_tx_to = Utils.findRequiredViewAsType(source, R.id.tv_box_tx_to, "field 'tv_box_tx_to'", TextView.class);
    // native_fl must be a FrameLayout because the dialog hands it to the ad manager as the native
    // ad container.
    target.native_fl = Utils.findRequiredViewAsType(source, R.id.native_fl, "field 'native_fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and its field cleared first, so a repeated call hits the exception
    // before touching any view field.
    BubbleGetCoinSuccessDialog target = this.target;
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
