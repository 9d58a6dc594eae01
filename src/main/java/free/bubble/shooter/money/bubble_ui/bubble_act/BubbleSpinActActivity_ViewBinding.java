/*
 * Binds BubbleSpinActActivity's eight views into its public fields and routes clicks on ll_box_tx
 * and btn_box_action to onViewClicked. unbind reverses both.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.robinhood.ticker.TickerView;

import free.bubble.shooter.money.R;
import free.bubble.shooter.money.widget.BubbleLuckySlotPanelView;

public class BubbleSpinActActivity_ViewBinding implements Unbinder {
  public BubbleSpinActActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the activity fields are nulled separately.
   */
  public View ll_box_tx_view;
  public View btn_box_action_view;

  @UiThread
  public BubbleSpinActActivity_ViewBinding(final BubbleSpinActActivity target, View source) {
    this.target = target;

    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", Toolbar.class);
    View view;
    // findRequiredView throws IllegalStateException if the id is missing, and castView does the
    // same if the view is not a LinearLayout. The message text names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.ll_box_tx, "field 'll_box_tx' and method 'onViewClicked'");
    target.ll_box_tx = Utils.castView(view, R.id.ll_box_tx, "field 'll_box_tx'", LinearLayout.class);
    ll_box_tx_view = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, so a double tap reaches onViewClicked once. It calls the final target
    // captured here, not this.target, so it keeps working until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_box_balance = Utils.findRequiredViewAsType(source, R.id.tv_box_balance, "field 'tv_box_balance'", TickerView.class);
    target.tv_box_my_true_menoy = Utils.findRequiredViewAsType(source, R.id.tv_box_my_true_menoy, "field 'tv_box_my_true_menoy'", TextView.class);
    target.lucky_box_panel = Utils.findRequiredViewAsType(source, R.id.lucky_box_panel, "field 'lucky_box_panel'", BubbleLuckySlotPanelView.class);
    view = Utils.findRequiredView(source, R.id.btn_box_action, "field 'btn_box_action' and method 'onViewClicked'");
    target.btn_box_action = Utils.castView(view, R.id.btn_box_action, "field 'btn_box_action'", Button.class);
    btn_box_action_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_box_anim_root = Utils.findRequiredViewAsType(source, R.id.rl_box_anim_root, "field 'rl_box_anim_root'", RelativeLayout.class);
    target.native_fl = Utils.findRequiredViewAsType(source, R.id.native_fl, "field 'native_fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first makes a second unbind throw IllegalStateException.
    BubbleSpinActActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_toolbar = null;
    target.ll_box_tx = null;
    target.tv_box_balance = null;
    target.tv_box_my_true_menoy = null;
    target.lucky_box_panel = null;
    target.btn_box_action = null;
    target.rl_box_anim_root = null;
    target.native_fl = null;

    // Clearing the listeners drops the last path from these views back to the activity through the
    // captured target.
    ll_box_tx_view.setOnClickListener(null);
    ll_box_tx_view = null;
    btn_box_action_view.setOnClickListener(null);
    btn_box_action_view = null;
  }
}
