/*
 * Connects BubbleActListFragment to its inflated layout. The constructor finds 25 views by id,
 * casts each to the type its field expects and stores it in the fragment's public fields. Eight of
 * these views are also made clickable, each with a debounced listener that passes the clicked view
 * to target.onViewClicked, so that one method handles all eight and has to tell them apart by the
 * view it receives. unbind undoes both steps: it nulls the fragment's fields and detaches the
 * eight listeners, and it can run only once.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.robinhood.ticker.TickerView;

import free.bubble.shooter.money.R;
import free.bubble.shooter.money.widget.BubbleLuckySlotPanelView;

public class BubbleActListFragment_ViewBinding implements Unbinder {
  public BubbleActListFragment target;

  /**
   * Separate references to the eight clickable views. unbind nulls the fragment's fields first and
   * still needs these references to remove the listeners.
   */
  public View llBoxTxView;
  public View butBoxDoSginView;
  public View butBoxGetProView;
  public View btnActionView;
  public View rlBoxLuckSlotView;
  public View rlBoxLuckBoxView;
  public View rlBoxLuckSlot01View;
  public View rlBoxLuckBox01View;

  @UiThread
  public BubbleActListFragment_ViewBinding(final BubbleActListFragment target, View source) {
    this.target = target;

    View view;
    // A clickable view is bound in two steps. findRequiredView returns a plain View to attach the
    // listener to, and castView then checks the type for the field. Either step throws an
    // IllegalStateException with the given description if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.ll_box_tx, "field 'll_box_tx' and method 'onViewClicked'");
    target.ll_box_tx = Utils.castView(view, R.id.ll_box_tx, "field 'll_box_tx'", LinearLayout.class);
    llBoxTxView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display data use findRequiredViewAsType, which finds and casts in one call
    // and needs no separate reference for a listener.
    target.tv_box_balance = Utils.findRequiredViewAsType(source, R.id.tv_box_balance, "field 'tv_box_balance'", TickerView.class);
    target.tv_box_my_true_menoy = Utils.findRequiredViewAsType(source, R.id.tv_box_my_true_menoy, "field 'tv_box_my_true_menoy'", TextView.class);
    target.rv_box_sgin7 = Utils.findRequiredViewAsType(source, R.id.rv_box_sgin7, "field 'rv_box_sgin7'", RecyclerView.class);
    target.tv_box_video_num = Utils.findRequiredViewAsType(source, R.id.tv_box_video_num, "field 'tv_box_video_num'", TextView.class);
    // Uses the same two-step pattern as ll_box_tx, and each clickable view below repeats it.
    view = Utils.findRequiredView(source, R.id.but_box_do_sgin, "field 'but_box_do_sgin' and method 'onViewClicked'");
    target.but_box_do_sgin = Utils.castView(view, R.id.but_box_do_sgin, "field 'but_box_do_sgin'", RelativeLayout.class);
    butBoxDoSginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_box_menu = Utils.findRequiredViewAsType(source, R.id.rv_box_menu, "field 'rv_box_menu'", RecyclerView.class);
    target.pro_view = Utils.findRequiredViewAsType(source, R.id.pro_view, "field 'pro_view'", ProgressBar.class);
    target.iv_box_pro_left = Utils.findRequiredViewAsType(source, R.id.iv_box_pro_left, "field 'iv_box_pro_left'", ImageView.class);
    target.pro_box_tv = Utils.findRequiredViewAsType(source, R.id.pro_box_tv, "field 'pro_box_tv'", TextView.class);
    target.tv_box_ani = Utils.findRequiredViewAsType(source, R.id.tv_box_ani, "field 'tv_box_ani'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_box_get_pro, "field 'but_box_get_pro' and method 'onViewClicked'");
    target.but_box_get_pro = Utils.castView(view, R.id.but_box_get_pro, "field 'but_box_get_pro'", Button.class);
    butBoxGetProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // BubbleLuckySlotPanelView is one of the app's own widgets, so the layout must declare that
    // exact class at lucky_box_panel or the cast fails.
    target.lucky_box_panel = Utils.findRequiredViewAsType(source, R.id.lucky_box_panel, "field 'lucky_box_panel'", BubbleLuckySlotPanelView.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btn_action' and method 'onViewClicked'");
    target.btn_action = Utils.castView(view, R.id.btn_action, "field 'btn_action'", Button.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_box_cd_time = Utils.findRequiredViewAsType(source, R.id.ll_box_cd_time, "field 'll_box_cd_time'", LinearLayout.class);
    // The field type has to match the layout: a plain TextView at tv_box_2day_time would fail the
    // CountdownView cast.
    target.tv_box_2day_time = Utils.findRequiredViewAsType(source, R.id.tv_box_2day_time, "field 'tv_box_2day_time'", CountdownView.class);
    target.nsv_box_view = Utils.findRequiredViewAsType(source, R.id.nsv_box_view, "field 'nsv_box_view'", NestedScrollView.class);
    target.rl_box_card_bg = Utils.findRequiredViewAsType(source, R.id.rl_box_card_bg, "field 'rl_box_card_bg'", FrameLayout.class);
    target.tv_box_c_coin = Utils.findRequiredViewAsType(source, R.id.tv_box_c_coin, "field 'tv_box_c_coin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_box_luck_slot, "field 'rl_box_luck_slot' and method 'onViewClicked'");
    target.rl_box_luck_slot = Utils.castView(view, R.id.rl_box_luck_slot, "field 'rl_box_luck_slot'", RelativeLayout.class);
    rlBoxLuckSlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_box_luck_box, "field 'rl_box_luck_box' and method 'onViewClicked'");
    target.rl_box_luck_box = Utils.castView(view, R.id.rl_box_luck_box, "field 'rl_box_luck_box'", RelativeLayout.class);
    rlBoxLuckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The 01 slot and box rows are separate views with their own ids, bound and made clickable in
    // the same way as the rows above.
    view = Utils.findRequiredView(source, R.id.rl_box_luck_slot01, "field 'rl_box_luck_slot01' and method 'onViewClicked'");
    target.rl_box_luck_slot01 = Utils.castView(view, R.id.rl_box_luck_slot01, "field 'rl_box_luck_slot01'", RelativeLayout.class);
    rlBoxLuckSlot01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_box_luck_box01, "field 'rl_box_luck_box01' and method 'onViewClicked'");
    target.rl_box_luck_box01 = Utils.castView(view, R.id.rl_box_luck_box01, "field 'rl_box_luck_box01'", RelativeLayout.class);
    rlBoxLuckBox01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_box_slot = Utils.findRequiredViewAsType(source, R.id.tv_box_slot, "field 'tv_box_slot'", TextView.class);
    target.tv_box = Utils.findRequiredViewAsType(source, R.id.tv_box, "field 'tv_box'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling this.target first makes any later unbind throw, so
    // the fields and listeners are cleared only once.
    BubbleActListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled the fragment no longer holds its views, and any code that
    // reads them after unbind gets null.
    target.ll_box_tx = null;
    target.tv_box_balance = null;
    target.tv_box_my_true_menoy = null;
    target.rv_box_sgin7 = null;
    target.tv_box_video_num = null;
    target.but_box_do_sgin = null;
    target.rv_box_menu = null;
    target.pro_view = null;
    target.iv_box_pro_left = null;
    target.pro_box_tv = null;
    target.tv_box_ani = null;
    target.but_box_get_pro = null;
    target.lucky_box_panel = null;
    target.btn_action = null;
    target.ll_box_cd_time = null;
    target.tv_box_2day_time = null;
    target.nsv_box_view = null;
    target.rl_box_card_bg = null;
    target.tv_box_c_coin = null;
    target.rl_box_luck_slot = null;
    target.rl_box_luck_box = null;
    target.rl_box_luck_slot01 = null;
    target.rl_box_luck_box01 = null;
    target.tv_box_slot = null;
    target.tv_box = null;

    // Removing each listener breaks the link from the view back to the fragment captured in the
    // listener, and the view reference is then dropped.
    llBoxTxView.setOnClickListener(null);
    llBoxTxView = null;
    butBoxDoSginView.setOnClickListener(null);
    butBoxDoSginView = null;
    butBoxGetProView.setOnClickListener(null);
    butBoxGetProView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    rlBoxLuckSlotView.setOnClickListener(null);
    rlBoxLuckSlotView = null;
    rlBoxLuckBoxView.setOnClickListener(null);
    rlBoxLuckBoxView = null;
    rlBoxLuckSlot01View.setOnClickListener(null);
    rlBoxLuckSlot01View = null;
    rlBoxLuckBox01View.setOnClickListener(null);
    rlBoxLuckBox01View = null;
  }
}
