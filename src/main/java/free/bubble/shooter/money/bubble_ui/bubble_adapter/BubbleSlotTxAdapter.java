package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.SlotTxListBean;

import unnamed.AppHelper;

/**
 * Clicks on the claim button go to the child-click listener. Its background shows whether the
 * reward can be claimed.
 */
public class BubbleSlotTxAdapter extends BaseQuickAdapter<SlotTxListBean, BaseViewHolder> {
    public Context context;

    public BubbleSlotTxAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        addChildClickViewIds(2131362424);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SlotTxListBean item) {
        helper.setBackgroundResource(2131362361,item.getImg());
        // The converted local amount is truncated to an int, so 9.99 shows as 9.
        helper.setText(2131363140, AppHelper.getCurrencySymbol() + (int) AppHelper.convertLocalAmount(item.getPrice()));
        helper.setText(2131363138,String.valueOf(item.getSlotCoin()));
        if(item.isCanGet()){
            helper.setBackgroundResource(2131362424,2131230991);
        }else {
            helper.setBackgroundResource(2131362424,2131230984);
        }
    }
}
