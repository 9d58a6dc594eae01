/*
 * Shows one slot card per row as a background image and reveals a mark over the selected card.
 * Visibility is set to INVISIBLE rather than GONE when the card is not selected, so the mark keeps
 * its layout space and cards don't shift as the selection changes.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.SlotCardListBean;
import free.bubble.shooter.money.R;

public class BubbleSlotCardListAdapter extends BaseQuickAdapter<SlotCardListBean, BaseViewHolder> {
    public Context context;

    public BubbleSlotCardListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SlotCardListBean item) {
        // getCardImg is used directly as a drawable resource id.
        helper.setBackgroundResource(R.id.iv_pic_card,item.getCardImg());
        if(item.isClick()){
            helper.getView(R.id.iv_mark).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_mark).setVisibility(View.INVISIBLE);
        }
    }
}
