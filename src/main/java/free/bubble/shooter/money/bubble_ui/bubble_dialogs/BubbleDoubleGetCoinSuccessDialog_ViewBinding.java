/*
 * Binds the six view fields of the double-coin success dialog to views in the inflated layout and
 * releases them again on unbind.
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

public class BubbleDoubleGetCoinSuccessDialog_ViewBinding implements Unbinder {
  public BubbleDoubleGetCoinSuccessDialog target;

  @UiThread
  public BubbleDoubleGetCoinSuccessDialog_ViewBinding(BubbleDoubleGetCoinSuccessDialog target,
      View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from the layout or the view has a different
    // type. The quoted name is used only in that error message.
    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.tv_get_box_coin = Utils.findRequiredViewAsType(source, R.id.tv_get_box_coin, "field 'tv_get_box_coin'", TextView.class);
    target.tv_need_coin_tx = Utils.findRequiredViewAsType(source, R.id.tv_need_coin_tx, "field 'tv_need_coin_tx'", TextView.class);
    target.but_get_coin = Utils.findRequiredViewAsType(source, R.id.but_get_coin, "field 'but_get_coin'", Button.class);
    target.tv_box_tx_to = Utils.findRequiredViewAsType(source, R.id.tv_box_tx_to, "field 'tv_box_tx_to'", TextView.class);
    target.native_fl = Utils.findRequiredViewAsType(source, R.id.native_fl, "field 'native_fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleDoubleGetCoinSuccessDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbind. This is why code that
    // can run later, such as timer callbacks, has to check these fields for null.
    target.iv_dialog_close = null;
    target.tv_get_box_coin = null;
    target.tv_need_coin_tx = null;
    target.but_get_coin = null;
    target.tv_box_tx_to = null;
    target.native_fl = null;
  }
}
