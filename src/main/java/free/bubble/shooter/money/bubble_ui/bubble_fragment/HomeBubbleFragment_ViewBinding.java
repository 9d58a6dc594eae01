/*
 * Binds the 24 views of HomeBubbleFragment's layout to its fields and sends clicks on seven of
 * them to one onViewClicked method, which tells them apart by the clicked view. The constructor
 * does every lookup and all listener wiring at once. unbind clears the fields and the seven
 * listeners and may run only once.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.view.View;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.bubble.shooter.money.R;
import free.bubble.shooter.money.widget.BubbleRandomViewLayout;

public class HomeBubbleFragment_ViewBinding implements Unbinder {
  public HomeBubbleFragment target;

  /**
   * Views carrying click listeners, kept so unbind can detach them; each is also stored in the
   * matching target field.
   */
  public View box01ClickView;
  public View box02ClickView;
  public View txClickView;
  public View box03ClickView;
  public View inviteClickView;
  public View okAdClickView;
  public View okAd02ClickView;

  @UiThread
  public HomeBubbleFragment_ViewBinding(HomeBubbleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and then castView split lookup from type check so the same View can be kept
    // for the listener; both throw IllegalStateException naming the field when the id is missing
    // or the type is wrong.
    view = Utils.findRequiredView(source, R.id.ll_box_01, "field 'll_box_01' and method 'onViewClicked'");
    target.ll_box_01 = Utils.castView(view, R.id.ll_box_01, "field 'll_box_01'", LinearLayout.class);
    box01ClickView = view;
    // Every listener forwards the clicked view itself, so onViewClicked must switch on its id; the
    // debouncing listener drops extra clicks until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_box_02, "field 'll_box_02' and method 'onViewClicked'");
    target.ll_box_02 = Utils.castView(view, R.id.ll_box_02, "field 'll_box_02'", LinearLayout.class);
    box02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.progress_box = Utils.findRequiredViewAsType(source, R.id.progress_box, "field 'progress_box'", ProgressBar.class);
    // ll_box_tx, ll_box_03, rl_box_invite and the two ok_ad views are wired in the same way as
    // ll_box_01.
    view = Utils.findRequiredView(source, R.id.ll_box_tx, "field 'll_box_tx' and method 'onViewClicked'");
    target.ll_box_tx = Utils.castView(view, R.id.ll_box_tx, "field 'll_box_tx'", LinearLayout.class);
    txClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_box_balance = Utils.findRequiredViewAsType(source, R.id.tv_box_balance, "field 'tv_box_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_box_03, "field 'll_box_03' and method 'onViewClicked'");
    target.ll_box_03 = Utils.castView(view, R.id.ll_box_03, "field 'll_box_03'", LinearLayout.class);
    box03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.progress_box_02 = Utils.findRequiredViewAsType(source, R.id.progress_box_02, "field 'progress_box_02'", ProgressBar.class);
    target.ll_box_xstx = Utils.findRequiredViewAsType(source, R.id.ll_box_xstx, "field 'll_box_xstx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_box_invite, "field 'rl_box_invite' and method 'onViewClicked'");
    target.rl_box_invite = Utils.castView(view, R.id.rl_box_invite, "field 'rl_box_invite'", RelativeLayout.class);
    inviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_box_invite_num = Utils.findRequiredViewAsType(source, R.id.tv_box_invite_num, "field 'tv_box_invite_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_box_ok_ad, "field 'll_box_ok_ad' and method 'onViewClicked'");
    // ll_box_ok_ad is cast to RelativeLayout and ll_box_ok_ad02 to LinearLayout; the layout's view
    // types must match these classes or binding throws.
    target.ll_box_ok_ad = Utils.castView(view, R.id.ll_box_ok_ad, "field 'll_box_ok_ad'", RelativeLayout.class);
    okAdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_box_ok_ad02, "field 'll_box_ok_ad02' and method 'onViewClicked'");
    target.ll_box_ok_ad02 = Utils.castView(view, R.id.ll_box_ok_ad02, "field 'll_box_ok_ad02'", LinearLayout.class);
    okAd02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views get no listener and only fill target fields.
    target.iv_okad_bg = Utils.findRequiredViewAsType(source, R.id.iv_okad_bg, "field 'iv_okad_bg'", ImageView.class);
    target.tv_content_01 = Utils.findRequiredViewAsType(source, R.id.tv_content_01, "field 'tv_content_01'", TextView.class);
    target.tv_box_content_02 = Utils.findRequiredViewAsType(source, R.id.tv_box_content_02, "field 'tv_box_content_02'", TextView.class);
    target.tv_content_03 = Utils.findRequiredViewAsType(source, R.id.tv_content_03, "field 'tv_content_03'", TextView.class);
    target.fl_box_02 = Utils.findRequiredViewAsType(source, R.id.fl_box_02, "field 'fl_box_02'", FrameLayout.class);
    target.rv_box_ad_list = Utils.findRequiredViewAsType(source, R.id.rv_box_ad_list, "field 'rv_box_ad_list'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.nsv_box_view = Utils.findRequiredViewAsType(source, R.id.nsv_box_view, "field 'nsv_box_view'", NestedScrollView.class);
    target.lod_view = Utils.findRequiredViewAsType(source, R.id.lod_view, "field 'lod_view'", LinearLayout.class);
    target.red_box_point_tv = Utils.findRequiredViewAsType(source, R.id.red_box_point_tv, "field 'red_box_point_tv'", TextView.class);
    target.tv_box_my_true_menoy = Utils.findRequiredViewAsType(source, R.id.tv_box_my_true_menoy, "field 'tv_box_my_true_menoy'", TextView.class);
    // rl_box_bubble_root must be a BubbleRandomViewLayout in the layout, the project's own widget.
    target.rl_box_bubble_root = Utils.findRequiredViewAsType(source, R.id.rl_box_bubble_root, "field 'rl_box_bubble_root'", BubbleRandomViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBubbleFragment target = this.target;
    // Clearing target first makes a second unbind throw here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 fields are nulled, mirroring the constructor's assignments; a new @BindView field
    // needs a line in both places.
    target.ll_box_01 = null;
    target.ll_box_02 = null;
    target.progress_box = null;
    target.ll_box_tx = null;
    target.tv_box_balance = null;
    target.ll_box_03 = null;
    target.progress_box_02 = null;
    target.ll_box_xstx = null;
    target.rl_box_invite = null;
    target.tv_box_invite_num = null;
    target.ll_box_ok_ad = null;
    target.ll_box_ok_ad02 = null;
    target.iv_okad_bg = null;
    target.tv_content_01 = null;
    target.tv_box_content_02 = null;
    target.tv_content_03 = null;
    target.fl_box_02 = null;
    target.rv_box_ad_list = null;
    target.smartrefreshlayout = null;
    target.nsv_box_view = null;
    target.lod_view = null;
    target.red_box_point_tv = null;
    target.tv_box_my_true_menoy = null;
    target.rl_box_bubble_root = null;

    // Each listener is removed before its view reference is dropped, so the views stop pointing
    // back at target; these fields must be set, which holds only if the constructor finished.
    box01ClickView.setOnClickListener(null);
    box01ClickView = null;
    box02ClickView.setOnClickListener(null);
    box02ClickView = null;
    txClickView.setOnClickListener(null);
    txClickView = null;
    box03ClickView.setOnClickListener(null);
    box03ClickView = null;
    inviteClickView.setOnClickListener(null);
    inviteClickView = null;
    okAdClickView.setOnClickListener(null);
    okAdClickView = null;
    okAd02ClickView.setOnClickListener(null);
    okAd02ClickView = null;
  }
}
