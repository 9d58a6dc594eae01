/*
 * Lists withdrawal payment methods as icons and highlights the selected one through the item's
 * click flag. Selection swaps the row background to the selected drawable and shows the check
 * mark. Unselected rows hide the mark with INVISIBLE, which keeps its space so rows don't resize
 * when the choice changes.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.PayTypeBean;
import free.bubble.shooter.money.R;

public class BubbleWithdrawListPayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {
    public Context context;

    public BubbleWithdrawListPayTypeAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PayTypeBean item) {
        helper.setBackgroundResource(R.id.iv_item_icon,item.getImg());
        if(item.isClick()){
            helper.setBackgroundResource(R.id.rl_box_pay,R.drawable.bubble_withdraw_pay_bg_sel);
            helper.getView(R.id.iv_mark).setVisibility(View.VISIBLE);
        }else {
            helper.setBackgroundResource(R.id.rl_box_pay,R.drawable.bubble_withdraw_pay_bg);
            helper.getView(R.id.iv_mark).setVisibility(View.INVISIBLE);
        }
    }
}
