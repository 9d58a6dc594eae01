/*
 * Lists slot payout tips: an optional icon beside a value text. An image id of 0 is treated as no
 * icon, and the icon view is then removed with GONE so it takes no space. Any other value is
 * applied as the icon's background resource.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.SlotTipInfoBean;
import free.bubble.shooter.money.R;

public class BubbleSlotTipsAdapter extends BaseQuickAdapter<SlotTipInfoBean, BaseViewHolder> {
    public Context context;

    public BubbleSlotTipsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SlotTipInfoBean item) {
        if(item.getImg()!=0){
            helper.getView(R.id.iv_tips).setVisibility(View.VISIBLE);
            helper.setBackgroundResource(R.id.iv_tips,item.getImg());
        }else {
            helper.getView(R.id.iv_tips).setVisibility(View.GONE);
        }
        // Runs on every bind, whichever icon branch was taken.
        helper.setText(R.id.tv_value, item.getCoin());
    }
}
