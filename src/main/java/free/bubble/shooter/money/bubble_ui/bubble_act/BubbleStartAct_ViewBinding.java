/*
 * Butter Knife binding for BubbleStartAct: the constructor finds R.id.my_progress in the source
 * view as a ProgressBar and stores it in the activity's my_progress field, and unbind clears that
 * field and the target.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleStartAct_ViewBinding implements Unbinder {
  public BubbleStartAct target;

  @UiThread
  public BubbleStartAct_ViewBinding(BubbleStartAct target, View source) {
    this.target = target;

    target.my_progress = Utils.findRequiredViewAsType(source, R.id.my_progress, "field 'my_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleStartAct target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_progress = null;
  }
}
