package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.SetInfoBean;
import free.bubble.shooter.money.R;

/**
 * Shows each setting's title and its right-side text; the context is stored but not used in binding.
 */
public class BubbleSetAdapter extends BaseQuickAdapter<SetInfoBean, BaseViewHolder> {
    public Context context;
    public BubbleSetAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SetInfoBean item) {
        helper.setText(R.id.tv_item_title,item.getTitle());
        helper.setText(R.id.tv_right_text, item.getRight_text());
    }
}
