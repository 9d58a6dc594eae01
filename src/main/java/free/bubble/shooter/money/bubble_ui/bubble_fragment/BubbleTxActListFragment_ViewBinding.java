/*
 * Binds the withdraw_box_rv RecyclerView from the inflated view into the fragment's field, failing
 * if the view is missing, and clears that field on unbind.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleTxActListFragment_ViewBinding implements Unbinder {
  public BubbleTxActListFragment target;

  @UiThread
  public BubbleTxActListFragment_ViewBinding(BubbleTxActListFragment target, View source) {
    this.target = target;

    target.withdraw_box_rv = Utils.findRequiredViewAsType(source, R.id.withdraw_box_rv, "field 'withdraw_box_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleTxActListFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdraw_box_rv = null;
  }
}
