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

/**
 * Binds the four views of BubbleTxConditionDialog. The confirm button must be a Button, otherwise
 * the cast check throws.
 */
public class BubbleTxConditionDialog_ViewBinding implements Unbinder {
  public BubbleTxConditionDialog target;

  @UiThread
  public BubbleTxConditionDialog_ViewBinding(BubbleTxConditionDialog target, View source) {
    this.target = target;

    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.tv_box_condition = Utils.findRequiredViewAsType(source, R.id.tv_box_condition, "field 'tv_box_condition'", TextView.class);
    target.tv_box_video_num = Utils.findRequiredViewAsType(source, R.id.tv_box_video_num, "field 'tv_box_video_num'", TextView.class);
    target.but_box_qd = Utils.findRequiredViewAsType(source, R.id.but_box_qd, "field 'but_box_qd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleTxConditionDialog target = this.target;
    // Guards against a double unbind. The target reference is cleared before its fields are set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dialog_close = null;
    target.tv_box_condition = null;
    target.tv_box_video_num = null;
    target.but_box_qd = null;
  }
}
