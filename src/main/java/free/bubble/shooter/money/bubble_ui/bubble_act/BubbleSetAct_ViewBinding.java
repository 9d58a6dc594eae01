/*
 * Wires BubbleSetAct's toolbar and RecyclerView into its public fields when constructed from the
 * root view, and clears both again in unbind.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleSetAct_ViewBinding implements Unbinder {
  public BubbleSetAct target;

  @UiThread
  public BubbleSetAct_ViewBinding(BubbleSetAct target, View source) {
    this.target = target;

    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", Toolbar.class);
    target.rv_box_set = Utils.findRequiredViewAsType(source, R.id.rv_box_set, "field 'rv_box_set'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleSetAct target = this.target;
    // Reading the target into a local and nulling this.target first makes a second unbind throw
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_toolbar = null;
    target.rv_box_set = null;
  }
}
