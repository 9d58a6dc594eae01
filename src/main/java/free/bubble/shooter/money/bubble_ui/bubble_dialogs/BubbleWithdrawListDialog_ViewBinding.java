/*
 * Connects a BubbleWithdrawListDialog's views to its fields. The constructor looks up each view by
 * id inside the source view, casts it and stores it on the target. Three clickable views also get
 * listeners that forward to target.onViewClicked. Their raw views are kept on this object so
 * unbind can detach the listeners later. Run the constructor once before unbind. unbind may run
 * only once, and after it every bound field on the target is null.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleWithdrawListDialog_ViewBinding implements Unbinder {
    public BubbleWithdrawListDialog target;
    /**
     * Kept apart from the target's typed field so that unbind can still remove the listener after
     * it has nulled the target's fields.
     */
    public View closeView;
    public View daysView;
    public View lxUsView;

    @UiThread
    public BubbleWithdrawListDialog_ViewBinding(BubbleWithdrawListDialog target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is not found under source, and the text names the
        // field and method for that error. The same view is then cast to ImageView for the field.
        view = Utils.findRequiredView(source, R.id.iv_box_close, "field 'iv_box_close' and method 'onViewClicked'");
        target.iv_box_close = Utils.castView(view, R.id.iv_box_close, "field 'iv_box_close'", ImageView.class);
        closeView = view;
        // The debouncing listener drops a click that arrives too soon after the previous one. All
        // three clickable views send the clicked view to the same target.onViewClicked.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_box_days, "field 'iv_box_days' and method 'onViewClicked'");
        target.iv_box_days = Utils.castView(view, R.id.iv_box_days, "field 'iv_box_days'", ImageView.class);
        daysView = view;
        daysView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views need only a field and no listener, so one typed lookup replaces the
        // find-then-cast pair used above.
        target.tv_box_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_box_coin_num, "field 'tv_box_coin_num'", TextView.class);
        target.hb_box_number_tv = Utils.findRequiredViewAsType(source, R.id.hb_box_number_tv, "field 'hb_box_number_tv'", AppCompatTextView.class);
        target.tv_box_num = Utils.findRequiredViewAsType(source, R.id.tv_box_num, "field 'tv_box_num'", TextView.class);
        target.rv_box_pay_type = Utils.findRequiredViewAsType(source, R.id.rv_box_pay_type, "field 'rv_box_pay_type'", RecyclerView.class);
        target.box_withdraw_rv = Utils.findRequiredViewAsType(source, R.id.box_withdraw_rv, "field 'box_withdraw_rv'", RecyclerView.class);
        target.rv_lpk = Utils.findRequiredViewAsType(source, R.id.rv_lpk, "field 'rv_lpk'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_box_lx_us, "field 'tv_box_lx_us' and method 'onViewClicked'");
        target.tv_box_lx_us = Utils.castView(view, R.id.tv_box_lx_us, "field 'tv_box_lx_us'", TextView.class);
        lxUsView = view;
        lxUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
    }

    @Override
    @CallSuper

    public void unbind() {
        BubbleWithdrawListDialog target = this.target;
        // target is cleared before anything else, so a second call finds it null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_box_close = null;
        target.iv_box_days = null;
        target.tv_box_coin_num = null;
        target.hb_box_number_tv = null;
        target.tv_box_num = null;
        target.rv_box_pay_type = null;
        target.box_withdraw_rv = null;
        target.rv_lpk = null;
        target.tv_box_lx_us = null;
        target.fl_root = null;
        // Detaching the listeners drops the anonymous classes, and with them the dialog they
        // captured as target.
        closeView.setOnClickListener(null);
        closeView = null;
        daysView.setOnClickListener(null);
        daysView = null;
        lxUsView.setOnClickListener(null);
        lxUsView = null;
    }
}
