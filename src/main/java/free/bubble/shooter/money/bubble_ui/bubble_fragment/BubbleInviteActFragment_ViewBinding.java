/*
 * Wires BubbleInviteActFragment to its inflated layout: the constructor looks up each view by id,
 * assigns it to the fragment's field, and gives ten clickable views a debounced listener that
 * forwards to onViewClicked. Those clickable views are also kept in this object's fields so unbind
 * can detach their listeners later. unbind clears the fragment's view fields and the listeners and
 * may run only once; a second call throws.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleInviteActFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  public BubbleInviteActFragment target;

  /**
   * The clickable views are held here so their listeners can be removed; one of them,
   * tv_friend_find, has no field in the fragment.
   */
  public View viewRlBoxTx;

  public View viewIvBoxTip;

  public View viewTvCopyCode;

  public View viewShareFacebook;

  public View viewShareMore;

  public View viewShareLink;

  public View viewShareQrLink;

  public View viewButUpCode;

  public View viewShareWhatsapp;

  public View viewFriendFind;

  @UiThread
  public BubbleInviteActFragment_ViewBinding(final BubbleInviteActFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with this description if the id is missing from the layout or the
    // view is of another type.
    target.m_toolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'm_toolbar'", Toolbar.class);
    // Clickable views are found first and cast second, because the same view is needed both for
    // the field and for the listener.
    view = Utils.findRequiredView(source, R.id.rl_box_tx, "field 'rl_box_tx' and method 'onViewClicked'");
    target.rl_box_tx = Utils.castView(view, R.id.rl_box_tx, "field 'rl_box_tx'", RelativeLayout.class);
    viewRlBoxTx = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier debounced
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_box_num = Utils.findRequiredViewAsType(source, R.id.tv_box_num, "field 'tv_box_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_box_tip, "field 'iv_box_tip' and method 'onViewClicked'");
    target.iv_box_tip = Utils.castView(view, R.id.iv_box_tip, "field 'iv_box_tip'", ImageView.class);
    viewIvBoxTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_my_code = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tv_my_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "field 'tv_copy_code' and method 'onViewClicked'");
    target.tv_copy_code = Utils.castView(view, R.id.tv_copy_code, "field 'tv_copy_code'", TextView.class);
    viewTvCopyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields without listeners are simply looked up and cast in one step.
    target.tv_jl_num = Utils.findRequiredViewAsType(source, R.id.tv_jl_num, "field 'tv_jl_num'", TextView.class);
    target.rv_jl = Utils.findRequiredViewAsType(source, R.id.rv_jl, "field 'rv_jl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_box_share_facebook, "field 'll_box_share_facebook' and method 'onViewClicked'");
    target.ll_box_share_facebook = Utils.castView(view, R.id.ll_box_share_facebook, "field 'll_box_share_facebook'", LinearLayout.class);
    viewShareFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_box_share_more, "field 'll_box_share_more' and method 'onViewClicked'");
    target.ll_box_share_more = Utils.castView(view, R.id.ll_box_share_more, "field 'll_box_share_more'", LinearLayout.class);
    viewShareMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_box_share_link, "field 'll_box_share_link' and method 'onViewClicked'");
    target.ll_box_share_link = Utils.castView(view, R.id.ll_box_share_link, "field 'll_box_share_link'", LinearLayout.class);
    viewShareLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_box_share_qr_link, "field 'll_box_share_qr_link' and method 'onViewClicked'");
    target.ll_box_share_qr_link = Utils.castView(view, R.id.ll_box_share_qr_link, "field 'll_box_share_qr_link'", LinearLayout.class);
    viewShareQrLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound but not used by the fragment's shown logic.
    target.iv_box_cantx_hand = Utils.findRequiredViewAsType(source, R.id.iv_box_cantx_hand, "field 'iv_box_cantx_hand'", ImageView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_up_code, "field 'but_up_code' and method 'onViewClicked'");
    target.but_up_code = Utils.castView(view, R.id.but_up_code, "field 'but_up_code'", Button.class);
    viewButUpCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_box_share_whatsapp, "field 'll_box_share_whatsapp' and method 'onViewClicked'");
    target.ll_box_share_whatsapp = Utils.castView(view, R.id.ll_box_share_whatsapp, "field 'll_box_share_whatsapp'", LinearLayout.class);
    viewShareWhatsapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_box_share_01 = Utils.findRequiredViewAsType(source, R.id.iv_box_share_01, "field 'iv_box_share_01'", ImageView.class);
    target.ll_friend_code = Utils.findRequiredViewAsType(source, R.id.ll_friend_code, "field 'll_friend_code'", LinearLayout.class);
    target.atv_box_fd_num = Utils.findRequiredViewAsType(source, R.id.atv_box_fd_num, "field 'atv_box_fd_num'", TextView.class);
    // Only a listener is attached here, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_friend_find, "method 'onViewClicked'");
    viewFriendFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleInviteActFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeated call fails at the guard above.
    this.target = null;

    // After this, the fragment's view fields are null, so its code must not touch them once the
    // bindings are cleared.
    target.m_toolbar = null;
    target.rl_box_tx = null;
    target.tv_box_num = null;
    target.iv_box_tip = null;
    target.tv_my_code = null;
    target.tv_copy_code = null;
    target.tv_jl_num = null;
    target.rv_jl = null;
    target.ll_box_share_facebook = null;
    target.ll_box_share_more = null;
    target.ll_box_share_link = null;
    target.ll_box_share_qr_link = null;
    target.iv_box_cantx_hand = null;
    target.et_code = null;
    target.but_up_code = null;
    target.ll_box_share_whatsapp = null;
    target.iv_box_share_01 = null;
    target.ll_friend_code = null;
    target.atv_box_fd_num = null;

    // Removing each listener stops the views from keeping the listeners, and through them the
    // fragment, reachable.
    viewRlBoxTx.setOnClickListener(null);
    viewRlBoxTx = null;
    viewIvBoxTip.setOnClickListener(null);
    viewIvBoxTip = null;
    viewTvCopyCode.setOnClickListener(null);
    viewTvCopyCode = null;
    viewShareFacebook.setOnClickListener(null);
    viewShareFacebook = null;
    viewShareMore.setOnClickListener(null);
    viewShareMore = null;
    viewShareLink.setOnClickListener(null);
    viewShareLink = null;
    viewShareQrLink.setOnClickListener(null);
    viewShareQrLink = null;
    viewButUpCode.setOnClickListener(null);
    viewButUpCode = null;
    viewShareWhatsapp.setOnClickListener(null);
    viewShareWhatsapp = null;
    viewFriendFind.setOnClickListener(null);
    viewFriendFind = null;
  }
}
