/*
 * Draws the top category tabs. Each HomeTopTabBean supplies its label, and its isClick flag picks
 * either the selected look (bg_tab_selected background, white bold 17sp text) or the unselected
 * one (no background, black normal 15sp text).
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import free.bubble.shooter.money.R;

import free.bubble.shooter.money.Bubble_bean.HomeTopTabBean;

public class BubbleGameTopTabAdapter extends BaseQuickAdapter<HomeTopTabBean, BaseViewHolder> {
    public Context context;

    public TextView tv_tab;

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeTopTabBean item) {
        tv_tab = helper.getView(R.id.tv_tab);
        helper.setText(R.id.tv_tab, item.getTab());
        // Both branches set every styled property, so a recycled holder never carries the other
        // state's background, color, typeface or size.
        if (item.isClick()) {
            helper.setBackgroundResource(R.id.tv_tab, R.drawable.bg_tab_selected);
            helper.setTextColor(R.id.tv_tab, ContextCompat.getColor(context, R.color.white));
            tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else {
            helper.setBackgroundResource(R.id.tv_tab, 0);
            helper.setTextColor(R.id.tv_tab, ContextCompat.getColor(context, R.color.black));
            tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

    /**
     * Passes layout id 0 to the base class. Colors are read through the public context field,
     * which must be set before any bind.
     */
    protected BubbleGameTopTabAdapter() {
        super(0);
    }
}
