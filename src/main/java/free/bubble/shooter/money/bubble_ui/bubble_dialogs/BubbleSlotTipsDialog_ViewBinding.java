/*
 * Binds the close button and the tips list of BubbleSlotTipsDialog by view id when constructed,
 * and clears both references on unbind.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleSlotTipsDialog_ViewBinding implements Unbinder {
  public BubbleSlotTipsDialog target;

  @UiThread
  public BubbleSlotTipsDialog_ViewBinding(BubbleSlotTipsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks this id or the view has a
    // different type, so layout and field must match.
    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.rv_box_list = Utils.findRequiredViewAsType(source, R.id.rv_box_list, "field 'rv_box_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleSlotTipsDialog target = this.target;
    // Unbind works only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dialog_close = null;
    target.rv_box_list = null;
  }
}
