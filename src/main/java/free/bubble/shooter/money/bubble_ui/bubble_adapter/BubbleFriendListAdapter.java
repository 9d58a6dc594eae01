/*
 * Shows a two-level friend list. FriendListsBean nodes and their FriendListsBean.ListBean children
 * get item types 1 and 2, and the two providers registered in the constructor draw those node
 * types.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import free.bubble.shooter.money.Bubble_bean.FriendListsBean;

import java.util.List;

import unnamed.FriendChildProvider;
import unnamed.FriendListProvider;

public class BubbleFriendListAdapter extends BaseNodeAdapter {

    public BubbleFriendListAdapter() {
        super();

        addNodeProvider(new FriendListProvider());
        addNodeProvider(new FriendChildProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        if(node instanceof FriendListsBean) {
            return 1;
        } else if(node instanceof FriendListsBean.ListBean) {
            return 2;
        }
        return -1;
    }

}
