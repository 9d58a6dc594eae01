/*
 * Binds the invite reward tiers, each showing a money amount and a description. The look cycles
 * through three themes by adapter position: the background, the left and right dot images and the
 * amount color all switch together, taken from set 1, 2 or 3. Colors are resolved from the
 * application instance rather than the stored context.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.InviteMyInfoBean;
import free.bubble.shooter.money.R;

public class BubbleInviteRewardLsitAdapter extends BaseQuickAdapter<InviteMyInfoBean.RewardConfigBean.RewardContentBean, BaseViewHolder> {
    public Context context;

    public BubbleInviteRewardLsitAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, InviteMyInfoBean.RewardConfigBean.RewardContentBean item) {
        helper.setText(R.id.tv_reward_amount, item.getMoney());
        helper.setText(R.id.tv_reward_content, item.getContent());
        // Position modulo 3 picks the theme: positions 0, 3 and 6 use set 1, positions 1, 4 and 7
        // use set 2, and positions 2, 5 and 8 use set 3. Each branch restyles all four views. A
        // position of -1 gives -1 % 3 == -1 in Java, so no branch runs and the previous styling
        // stays.
        if (helper.getAdapterPosition() % 3 == 0) {
            helper.setBackgroundResource(R.id.ll_reward_bg, R.mipmap.jl_bg_1);
            helper.setBackgroundResource(R.id.iv_dot_left, R.mipmap.ic_jl_left_1);
            helper.setBackgroundResource(R.id.iv_dot_right, R.mipmap.ic_jl_right_1);
            helper.setTextColor(R.id.tv_reward_amount, ContextCompat.getColor(BubbleBaseApplication.getInstance(), R.color.bubble_reward_1));
        } else if (helper.getAdapterPosition() % 3 == 1) {
            helper.setBackgroundResource(R.id.ll_reward_bg, R.mipmap.jl_bg_2);
            helper.setBackgroundResource(R.id.iv_dot_left, R.mipmap.ic_jl_left_2);
            helper.setBackgroundResource(R.id.iv_dot_right, R.mipmap.ic_jl_right_2);
            helper.setTextColor(R.id.tv_reward_amount, ContextCompat.getColor(BubbleBaseApplication.getInstance(), R.color.bubble_reward_2));
        } else if (helper.getAdapterPosition() % 3 == 2) {
            helper.setBackgroundResource(R.id.ll_reward_bg, R.mipmap.jl_bg_3);
            helper.setBackgroundResource(R.id.iv_dot_left, R.mipmap.ic_jl_left_3);
            helper.setBackgroundResource(R.id.iv_dot_right, R.mipmap.ic_jl_right_3);
            helper.setTextColor(R.id.tv_reward_amount, ContextCompat.getColor(BubbleBaseApplication.getInstance(), R.color.bubble_reward_3));
        }
    }
}
