package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import free.bubble.shooter.money.R;

import free.bubble.shooter.money.Bubble_bean.ActListInfoBean;

/**
 * Binds the seven-day sign-in grid. The day label comes from the adapter position, so the list
 * order decides which day each cell shows.
 */
public class BubbleSgin7Adapter extends BaseMultiItemQuickAdapter<ActListInfoBean.Sign7Bean.SignBean, BaseViewHolder> {
    public Context context;

    public BubbleSgin7Adapter(Context context) {
        this.context = context;
        addItemType(0, 2131558521);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ActListInfoBean.Sign7Bean.SignBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Position 0 shows as day 1.
                helper.setText(2131363087, String.format(BubbleBaseApplication.getInstance().getString(2131886380), String.valueOf(helper.getAdapterPosition() + 1)));
                // Status 1 dims the cell to 30% alpha and swaps the reward icon for the done icon.
                // Other statuses reset the alpha to 1, because holders are recycled.
                if (item.getStatus() == 1) {
                    helper.setBackgroundResource(2131362422, 2131231048);
                    helper.getView(2131362422).setAlpha(0.3f);
                    helper.getView(2131362355).setVisibility(View.GONE);
                    helper.getView(2131362356).setVisibility(View.VISIBLE);
                    helper.getView(2131362358).setVisibility(View.GONE);
                    helper.setTextColor(2131363087, context.getResources().getColor(2131099774));
                    helper.setTextColor(2131363126, context.getResources().getColor(2131099774));
                } else {
                    // Only the current sign day shows the extra highlight view. The other unsigned
                    // days hide it explicitly.
                    if (item.isSignDay()) {
                        helper.setBackgroundResource(2131362422, 2131231050);
                        helper.getView(2131362422).setAlpha(1f);
                        helper.getView(2131362355).setVisibility(View.VISIBLE);
                        helper.getView(2131362356).setVisibility(View.GONE);
                        helper.getView(2131362358).setVisibility(View.VISIBLE);
                        helper.setTextColor(2131363087, context.getResources().getColor(R.color.white));
                        helper.setTextColor(2131363126, context.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundResource(2131362422, 2131231049);
                        helper.getView(2131362422).setAlpha(1f);
                        helper.getView(2131362355).setVisibility(View.VISIBLE);
                        helper.getView(2131362356).setVisibility(View.GONE);
                        helper.getView(2131362358).setVisibility(View.GONE);
                        helper.setTextColor(2131363087, context.getResources().getColor(2131099775));
                        helper.setTextColor(2131363126, context.getResources().getColor(2131099775));
                    }
                }
                // The last day rewards a MacBook instead of coins
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    helper.setText(2131363126, "MacBook");
                    helper.setBackgroundResource(2131362355, 2131689593);
                } else {
                    helper.setText(2131363126, String.valueOf(item.getCoin()));
                    helper.setBackgroundResource(2131362355, 2131689541);
                }
                break;
        }
    }
}
