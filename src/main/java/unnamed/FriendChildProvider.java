/*
 * Binds one friend-reward node to its row: the provider reports view type 2 and its layout, and
 * convert fills in the content, the time and the formatted amount.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.FriendListsBean;
import free.bubble.shooter.money.R;

/**
 * One reward under a friend in the friend list (item type 2): what it was for, when, and how much.
 */
public class FriendChildProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Type 2 sets these rows apart from the friend rows, which use 1.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_friend_reward;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        // Every node of this type has to be a ListBean; any other node fails here with a
        // ClassCastException.
        FriendListsBean.ListBean reward = (FriendListsBean.ListBean) item;
        helper.setText(R.id.tv_reward_content, reward.getContent());
        helper.setText(R.id.tv_fd_time, reward.getCtime());
        helper.setText(R.id.tv_reward_amount, CoinUtils.format(reward.getAmount()));
    }
}
