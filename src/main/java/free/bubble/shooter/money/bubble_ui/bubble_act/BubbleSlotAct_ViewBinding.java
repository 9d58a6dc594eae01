/*
 * Binds eighteen views of BubbleSlotAct's layout into the activity's public fields: the slot
 * machine, three pickers, two tickers, two RecyclerViews and their surrounding views. unbind nulls
 * all eighteen so the activity no longer holds them. Construct it once per inflated layout and
 * unbind it once.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.robinhood.ticker.TickerView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.bubble.shooter.money.R;
import free.bubble.shooter.money.widget.BubbleBitmapImgScrollPicker;
import free.bubble.shooter.money.widget.BubbleSlotViewMachine;

public class BubbleSlotAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null means the binding is spent.
   */
  public BubbleSlotAct target;

  @UiThread
  public BubbleSlotAct_ViewBinding(BubbleSlotAct target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing under source or the view is
    // not of the given class, and the quoted field text names the culprit in the message. So a
    // mismatched layout fails during binding rather than with a later NullPointerException.
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", Toolbar.class);
    target.slotmachine = Utils.findRequiredViewAsType(source, R.id.slotmachine, "field 'slotmachine'", BubbleSlotViewMachine.class);
    target.btn_slot_play = Utils.findRequiredViewAsType(source, R.id.btn_slot_play, "field 'btn_slot_play'", RelativeLayout.class);
    target.rl_anim_root = Utils.findRequiredViewAsType(source, R.id.rl_anim_root, "field 'rl_anim_root'", RelativeLayout.class);
    target.slot_view_01 = Utils.findRequiredViewAsType(source, R.id.slot_view_01, "field 'slot_view_01'", BubbleBitmapImgScrollPicker.class);
    target.slot_view_02 = Utils.findRequiredViewAsType(source, R.id.slot_view_02, "field 'slot_view_02'", BubbleBitmapImgScrollPicker.class);
    target.slot_view_03 = Utils.findRequiredViewAsType(source, R.id.slot_view_03, "field 'slot_view_03'", BubbleBitmapImgScrollPicker.class);
    target.tv_slot_balance = Utils.findRequiredViewAsType(source, R.id.tv_slot_balance, "field 'tv_slot_balance'", TickerView.class);
    target.iv_slot_act_tip = Utils.findRequiredViewAsType(source, R.id.iv_slot_act_tip, "field 'iv_slot_act_tip'", ImageView.class);
    target.tv_fake_luck_coin = Utils.findRequiredViewAsType(source, R.id.tv_fake_luck_coin, "field 'tv_fake_luck_coin'", TickerView.class);
    target.civ_luck_user = Utils.findRequiredViewAsType(source, R.id.civ_luck_user, "field 'civ_luck_user'", CircleImageView.class);
    target.tv_luck_user = Utils.findRequiredViewAsType(source, R.id.tv_luck_user, "field 'tv_luck_user'", TextView.class);
    target.rv_tx_card = Utils.findRequiredViewAsType(source, R.id.rv_tx_card, "field 'rv_tx_card'", RecyclerView.class);
    target.rv_tx_list = Utils.findRequiredViewAsType(source, R.id.rv_tx_list, "field 'rv_tx_list'", RecyclerView.class);
    target.iv_title_top = Utils.findRequiredViewAsType(source, R.id.iv_title_top, "field 'iv_title_top'", ImageView.class);
    target.tv_slot_num = Utils.findRequiredViewAsType(source, R.id.tv_slot_num, "field 'tv_slot_num'", TextView.class);
    target.ll_slot_coin = Utils.findRequiredViewAsType(source, R.id.ll_slot_coin, "field 'll_slot_coin'", LinearLayout.class);
    target.rl_coin_anim = Utils.findRequiredViewAsType(source, R.id.rl_coin_anim, "field 'rl_coin_anim'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before touching the fields makes a repeated unbind fail fast instead of
    // clearing twice.
    BubbleSlotAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these views gets null, so all view work must stop
    // before unbinding.
    target.top_toolbar = null;
    target.slotmachine = null;
    target.btn_slot_play = null;
    target.rl_anim_root = null;
    target.slot_view_01 = null;
    target.slot_view_02 = null;
    target.slot_view_03 = null;
    target.tv_slot_balance = null;
    target.iv_slot_act_tip = null;
    target.tv_fake_luck_coin = null;
    target.civ_luck_user = null;
    target.tv_luck_user = null;
    target.rv_tx_card = null;
    target.rv_tx_list = null;
    target.iv_title_top = null;
    target.tv_slot_num = null;
    target.ll_slot_coin = null;
    target.rl_coin_anim = null;
  }
}
