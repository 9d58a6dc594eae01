/*
 * Looks up the two views the fragment declares with @BindView in the inflated layout, assigns them
 * to its fields, and later clears them. The constructor throws through findRequiredViewAsType if
 * either id is missing or has another type. unbind may run once; a second call finds fragment null
 * and throws.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.bubble.shooter.money.R;

public class BubbleInviteTxHistoryFragment_ViewBinding implements Unbinder {
    public BubbleInviteTxHistoryFragment fragment;

    @UiThread
    public BubbleInviteTxHistoryFragment_ViewBinding(BubbleInviteTxHistoryFragment fragment, View source) {
        this.fragment = fragment;
        fragment.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        fragment.rv_box_history = Utils.findRequiredViewAsType(source, R.id.rv_box_history, "field 'rv_box_history'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubbleInviteTxHistoryFragment target = fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind stops at the check above.
        fragment = null;

        target.smartrefreshlayout = null;
        target.rv_box_history = null;
    }
}
