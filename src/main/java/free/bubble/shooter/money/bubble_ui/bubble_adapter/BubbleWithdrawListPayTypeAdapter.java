package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.PayTypeBean;

/**
 * The selected row gets the highlighted frame and a visible check. Unselected rows keep their
 * space, because the check uses INVISIBLE.
 */
public class BubbleWithdrawListPayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {
    public Context context;

    public BubbleWithdrawListPayTypeAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PayTypeBean item) {
        helper.setBackgroundResource(2131362345,item.getImg());
        if(item.isClick()){
            helper.setBackgroundResource(2131362824,2131231055);
            helper.getView(2131362354).setVisibility(View.VISIBLE);
        }else {
            helper.setBackgroundResource(2131362824,2131231054);
            helper.getView(2131362354).setVisibility(View.INVISIBLE);
        }
    }
}
