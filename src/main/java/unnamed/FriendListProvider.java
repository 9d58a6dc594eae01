package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.FriendListsBean;
import free.bubble.shooter.money.R;

/**
 * A friend's row in the friend list (item type 1): avatar, name, sign-up time and the total of
 * the rewards already earned from that friend; a tap opens or closes the friend's reward rows.
 */
public class FriendListProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Friend rows are type 1; the reward rows under them are type 2.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_friend_list;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        FriendListsBean friend = (FriendListsBean) item;
        helper.setText(R.id.tv_fd_name, friend.getUsername());
        helper.setText(R.id.tv_fd_time, friend.getTime());
        // The total is shown as the server sends it, without CoinUtils.format.
        helper.setText(R.id.tv_fd_price, friend.getPrice());
        ImageLoader.load(context, friend.getHead_img_url(), helper.getView(R.id.iv_fd_head));
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        // Uses this row's adapter position: expanding inserts its reward rows below it, and
        // collapsing removes them.
        getAdapter().expandOrCollapse(position);
    }
}
