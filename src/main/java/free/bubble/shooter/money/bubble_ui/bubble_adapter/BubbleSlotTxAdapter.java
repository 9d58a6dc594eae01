/*
 * Lists slot redemption rewards, each with an image, a price in the local currency, the slot coins
 * it costs and a claim button. The button is registered for child clicks, so taps go to the owning
 * screen's listener. Its drawable shows on when the item can be claimed and off when it can't.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.SlotTxListBean;
import free.bubble.shooter.money.R;

import unnamed.AppHelper;

public class BubbleSlotTxAdapter extends BaseQuickAdapter<SlotTxListBean, BaseViewHolder> {
    public Context context;

    public BubbleSlotTxAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        addChildClickViewIds(R.id.ll_slot_tx_get);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SlotTxListBean item) {
        helper.setBackgroundResource(R.id.iv_pic_tx,item.getImg());
        // The price goes through AppHelper.convertLocalAmount and is then cast to int, which drops
        // any fraction: a converted 9.8 shows as symbol plus "9".
        helper.setText(R.id.tv_slot_price, AppHelper.getCurrencySymbol() + (int) AppHelper.convertLocalAmount(item.getPrice()));
        helper.setText(R.id.tv_slot_coin,String.valueOf(item.getSlotCoin()));
        if(item.isCanGet()){
            helper.setBackgroundResource(R.id.ll_slot_tx_get,R.drawable.bubble_btn_slot_tx_on);
        }else {
            helper.setBackgroundResource(R.id.ll_slot_tx_get,R.drawable.bubble_btn_slot_tx_off);
        }
    }
}
