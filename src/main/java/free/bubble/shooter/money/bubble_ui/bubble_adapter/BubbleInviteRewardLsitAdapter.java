package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.InviteMyInfoBean;

/**
 * Reward rows cycle through three colour themes by position.
 */
public class BubbleInviteRewardLsitAdapter extends BaseQuickAdapter<InviteMyInfoBean.RewardConfigBean.RewardContentBean, BaseViewHolder> {
    public Context context;

    public BubbleInviteRewardLsitAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, InviteMyInfoBean.RewardConfigBean.RewardContentBean item) {
        helper.setText(2131363130, item.getMoney());
        helper.setText(2131363134, item.getContent());
        // Position modulo 3 picks the theme, e.g. positions 0, 3, 6 share the first theme and 4
        // takes the second.
        if (helper.getAdapterPosition() % 3 == 0) {
            helper.setBackgroundResource(2131362409, 2131689700);
            helper.setBackgroundResource(2131362331, 2131689641);
            helper.setBackgroundResource(2131362332, 2131689644);
            helper.setTextColor(2131363130, ContextCompat.getColor(BubbleBaseApplication.getInstance(), 2131099750));
        } else if (helper.getAdapterPosition() % 3 == 1) {
            helper.setBackgroundResource(2131362409, 2131689701);
            helper.setBackgroundResource(2131362331, 2131689642);
            helper.setBackgroundResource(2131362332, 2131689645);
            helper.setTextColor(2131363130, ContextCompat.getColor(BubbleBaseApplication.getInstance(), 2131099751));
        } else if (helper.getAdapterPosition() % 3 == 2) {
            helper.setBackgroundResource(2131362409, 2131689702);
            helper.setBackgroundResource(2131362331, 2131689643);
            helper.setBackgroundResource(2131362332, 2131689646);
            helper.setTextColor(2131363130, ContextCompat.getColor(BubbleBaseApplication.getInstance(), 2131099752));
        }
    }
}
