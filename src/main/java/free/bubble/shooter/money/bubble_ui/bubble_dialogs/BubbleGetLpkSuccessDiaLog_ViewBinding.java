/*
 * Binds the four required views of the LPK-success layout onto BubbleGetLpkSuccessDiaLog's public
 * fields and nulls them again in unbind. A missing or mistyped id fails construction, and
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

public class BubbleGetLpkSuccessDiaLog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks that the bindings are gone.
   */
  public BubbleGetLpkSuccessDiaLog target;

  @UiThread
  public BubbleGetLpkSuccessDiaLog_ViewBinding(BubbleGetLpkSuccessDiaLog target, View source) {
    this.target = target;

    // Each lookup both finds the view under source and casts it to the declared widget type.
    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.tv_lpk_code = Utils.findRequiredViewAsType(source, R.id.tv_lpk_code, "field 'tv_lpk_code'", TextView.class);
    target.but_code_copy = Utils.findRequiredViewAsType(source, R.id.but_code_copy, "field 'but_code_copy'", Button.class);
    target.box_withdraw_number_tv = Utils.findRequiredViewAsType(source, R.id.box_withdraw_number_tv, "field 'box_withdraw_number_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the view fields so a second call fails at the check.
    BubbleGetLpkSuccessDiaLog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dialog_close = null;
    target.tv_lpk_code = null;
    target.but_code_copy = null;
    target.box_withdraw_number_tv = null;
  }
}
