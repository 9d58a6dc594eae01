/*
 * Finds every view that BubbleTxFragment marks with @BindView in the inflated layout and assigns
 * it to the matching field. It also routes clicks on the helper, kf and set icons to
 * onViewClicked. unbind undoes both and may run only once per binding.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import free.bubble.shooter.money.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BubbleTxFragment_ViewBinding implements Unbinder {
  public BubbleTxFragment target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners.
   */
  public View helpClickView;
  public View kfClickView;
  public View settingsClickView;

  @UiThread
  public BubbleTxFragment_ViewBinding(BubbleTxFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent from
    // source or the view is not of the given class.
    target.civ_box_head = Utils.findRequiredViewAsType(source, R.id.civ_box_head, "field 'civ_box_head'", CircleImageView.class);
    target.tv_box_name = Utils.findRequiredViewAsType(source, R.id.tv_box_name, "field 'tv_box_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_box_helper, "field 'iv_box_helper' and method 'onViewClicked'");
    target.iv_box_helper = Utils.castView(view, R.id.iv_box_helper, "field 'iv_box_helper'", ImageView.class);
    helpClickView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, then passes
    // the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box_kf, "field 'iv_box_kf' and method 'onViewClicked'");
    target.iv_box_kf = Utils.castView(view, R.id.iv_box_kf, "field 'iv_box_kf'", ImageView.class);
    kfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box_set, "field 'iv_box_set' and method 'onViewClicked'");
    target.iv_box_set = Utils.castView(view, R.id.iv_box_set, "field 'iv_box_set'", ImageView.class);
    settingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_box_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_box_coin_num, "field 'tv_box_coin_num'", TextView.class);
    target.hb_box_number_tv = Utils.findRequiredViewAsType(source, R.id.hb_box_number_tv, "field 'hb_box_number_tv'", TextView.class);
    target.tv_box_num = Utils.findRequiredViewAsType(source, R.id.tv_box_num, "field 'tv_box_num'", TextView.class);
    target.magic_box_indicator = Utils.findRequiredViewAsType(source, R.id.magic_box_indicator, "field 'magic_box_indicator'", MagicIndicator.class);
    target.view_box_page = Utils.findRequiredViewAsType(source, R.id.view_box_page, "field 'view_box_page'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleTxFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release its views once they are destroyed.
    target.civ_box_head = null;
    target.tv_box_name = null;
    target.iv_box_helper = null;
    target.iv_box_kf = null;
    target.iv_box_set = null;
    target.tv_box_coin_num = null;
    target.hb_box_number_tv = null;
    target.tv_box_num = null;
    target.magic_box_indicator = null;
    target.view_box_page = null;

    // Removing the listeners stops the views from holding this binding and its target.
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    kfClickView.setOnClickListener(null);
    kfClickView = null;
    settingsClickView.setOnClickListener(null);
    settingsClickView = null;
  }
}
