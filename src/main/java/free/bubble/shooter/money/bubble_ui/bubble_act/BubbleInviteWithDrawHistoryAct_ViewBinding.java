/*
 * Copies the history activity's toolbar, refresh layout and list from a root view into its fields,
 * and nulls them again. Each lookup uses Utils.findRequiredViewAsType, which throws when the id is
 * absent or has another type. unbind clears target first, so a second call throws instead of
 * running twice.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.bubble.shooter.money.R;

public class BubbleInviteWithDrawHistoryAct_ViewBinding implements Unbinder {
  public BubbleInviteWithDrawHistoryAct target;

  @UiThread
  public BubbleInviteWithDrawHistoryAct_ViewBinding(BubbleInviteWithDrawHistoryAct target,
      View source) {
    this.target = target;

    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", Toolbar.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_tx_history = Utils.findRequiredViewAsType(source, R.id.rv_tx_history, "field 'rv_tx_history'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleInviteWithDrawHistoryAct target = this.target;
    // Throws when this binding was already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_toolbar = null;
    target.smartrefreshlayout = null;
    target.rv_tx_history = null;
  }
}
