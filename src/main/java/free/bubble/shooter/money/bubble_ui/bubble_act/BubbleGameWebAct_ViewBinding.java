/*
 * Copies the game web activity's toolbar, root layout and share icon from a root view into its
 * fields, and nulls them again. Each lookup uses Utils.findRequiredViewAsType, which throws when
 * the id is absent or has another type, and unbind may run only once.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleGameWebAct_ViewBinding implements Unbinder {
  public BubbleGameWebAct target;

  @UiThread
  public BubbleGameWebAct_ViewBinding(BubbleGameWebAct target, View source) {
    this.target = target;

    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", Toolbar.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleGameWebAct target = this.target;
    // A repeated unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_toolbar = null;
    target.ll_root = null;
    target.iv_share = null;
  }
}
