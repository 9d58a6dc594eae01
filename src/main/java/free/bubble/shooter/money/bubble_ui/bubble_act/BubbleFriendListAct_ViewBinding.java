/*
 * Copies seven views of the friend-list activity from a root view into the activity's fields, and
 * clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws when the id is absent or the view has another type. unbind nulls the same seven fields
 * and may run only once per binding.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.bubble.shooter.money.R;

public class BubbleFriendListAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind uses null here to mean the bindings are already
   * cleared.
   */
  public BubbleFriendListAct target;

  @UiThread
  public BubbleFriendListAct_ViewBinding(BubbleFriendListAct target, View source) {
    this.target = target;

    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", Toolbar.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_fd_list = Utils.findRequiredViewAsType(source, R.id.rv_fd_list, "field 'rv_fd_list'", RecyclerView.class);
    target.rl_tx_bg = Utils.findRequiredViewAsType(source, R.id.rl_tx_bg, "field 'rl_tx_bg'", RelativeLayout.class);
    target.tv_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tv_coin_num'", TextView.class);
    target.tv_fd_num = Utils.findRequiredViewAsType(source, R.id.tv_fd_num, "field 'tv_fd_num'", TextView.class);
    target.iv_invite_tip = Utils.findRequiredViewAsType(source, R.id.iv_invite_tip, "field 'iv_invite_tip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleFriendListAct target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // after the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches a repeated call even if this
    // one stops partway.
    this.target = null;

    target.top_toolbar = null;
    target.smartrefreshlayout = null;
    target.rv_fd_list = null;
    target.rl_tx_bg = null;
    target.tv_coin_num = null;
    target.tv_fd_num = null;
    target.iv_invite_tip = null;
  }
}
