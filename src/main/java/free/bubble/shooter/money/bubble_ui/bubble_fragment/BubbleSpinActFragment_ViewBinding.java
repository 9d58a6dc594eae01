/*
 * Looks up nine views of BubbleSpinActFragment, assigns them to its fields, and routes clicks on
 * ll_box_tx to the fragment's onViewClicked through a debouncing listener. The clicked view is
 * also kept in boxTxView so unbind can remove that listener. unbind nulls every bound field,
 * detaches the listener and drops boxTxView; a second call finds fragment null and throws. Any
 * missing id or wrong view type makes the constructor throw.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.robinhood.ticker.TickerView;

import free.bubble.shooter.money.R;

public class BubbleSpinActFragment_ViewBinding implements Unbinder {
    public BubbleSpinActFragment fragment;

    public View boxTxView;

    @UiThread
    public BubbleSpinActFragment_ViewBinding(BubbleSpinActFragment fragment, View source) {
        this.fragment = fragment;
        View view;
        // The view is fetched once and then cast, because the same instance is both stored in the
        // field and given the click listener; the message names both uses so a missing id points
        // at each.
        view = Utils.findRequiredView(source, R.id.ll_box_tx, "field 'll_box_tx' and method 'onViewClicked'");
        fragment.ll_box_tx = Utils.castView(view, R.id.ll_box_tx, "field 'll_box_tx'", LinearLayout.class);
        this.boxTxView = view;
        // The debouncing listener ignores a rapid repeat click, so one quick double tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // Here fragment is the constructor's parameter captured by the listener, not the
                // field, so this call keeps working after unbind nulls the field.
                fragment.onViewClicked(clickView);
            }
        });
        fragment.tv_box_balance = Utils.findRequiredViewAsType(source, R.id.tv_box_balance, "field 'tv_box_balance'", TickerView.class);
        fragment.tv_box_my_true_menoy = Utils.findRequiredViewAsType(source, R.id.tv_box_my_true_menoy, "field 'tv_box_my_true_menoy'", TextView.class);
        fragment.rv_box_menu = Utils.findRequiredViewAsType(source, R.id.rv_box_menu, "field 'rv_box_menu'", RecyclerView.class);
        fragment.tv_no_card = Utils.findRequiredViewAsType(source, R.id.tv_no_card, "field 'tv_no_card'", TextView.class);
        fragment.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
        fragment.iv_card_head = Utils.findRequiredViewAsType(source, R.id.iv_card_head, "field 'iv_card_head'", ImageView.class);
        fragment.tv_card_tips = Utils.findRequiredViewAsType(source, R.id.tv_card_tips, "field 'tv_card_tips'", TextView.class);
        fragment.nsv_box_view = Utils.findRequiredViewAsType(source, R.id.nsv_box_view, "field 'nsv_box_view'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubbleSpinActFragment target = fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        target.ll_box_tx = null;
        target.tv_box_balance = null;
        target.tv_box_my_true_menoy = null;
        target.rv_box_menu = null;
        target.tv_no_card = null;
        target.rv_card = null;
        target.iv_card_head = null;
        target.tv_card_tips = null;
        target.nsv_box_view = null;

        // The listener holds the captured fragment, so it must be removed from the view; clearing
        // only the fields would leave the view still referencing the fragment.
        boxTxView.setOnClickListener(null);
        boxTxView = null;
    }
}
