/*
 * Assigns the tips dialog's close icon, rules text and confirm button from the inflated layout by
 * id, failing if any is absent or of another type. unbind clears those three fields and throws if
 * called again after the target is gone.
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

public class BubbleTxTipsDialog_ViewBinding implements Unbinder {
  public BubbleTxTipsDialog target;

  @UiThread
  public BubbleTxTipsDialog_ViewBinding(BubbleTxTipsDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_rules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tv_rules'", TextView.class);
    target.but_qd = Utils.findRequiredViewAsType(source, R.id.but_qd, "field 'but_qd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleTxTipsDialog target = this.target;
    // A null target means bindings were already released, so repeated unbinding is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_rules = null;
    target.but_qd = null;
  }
}
