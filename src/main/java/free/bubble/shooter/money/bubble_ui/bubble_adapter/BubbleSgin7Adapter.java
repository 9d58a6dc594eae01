/*
 * Binds the seven-day sign-in strip, one cell per sign entry, using the single registered view
 * type 0. Each cell shows its day number, taken from its adapter position, in one of three styles:
 * already signed (status 1, dimmed), today's sign day, or a plain future day. The cell also shows
 * a prize: coins with a coin icon, except for the final position, which gets a fixed text and
 * image. No data list is passed to the constructor, so entries are supplied to the adapter after
 * construction.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import free.bubble.shooter.money.R;

import free.bubble.shooter.money.Bubble_bean.ActListInfoBean;

public class BubbleSgin7Adapter extends BaseMultiItemQuickAdapter<ActListInfoBean.Sign7Bean.SignBean, BaseViewHolder> {
    public Context context;

    public BubbleSgin7Adapter(Context context) {
        this.context = context;
        // Only view type 0 has a layout, so every sign entry must report item type 0 to get the
        // sign cell.
        addItemType(0, R.layout.item_sign7);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ActListInfoBean.Sign7Bean.SignBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // The day label comes from position, not from the item: position 0 passes "1" into
                // the day template.
                helper.setText(R.id.tv_day, String.format(BubbleBaseApplication.getInstance().getString(R.string.tip_task_sign_day), String.valueOf(helper.getAdapterPosition() + 1)));
                if (item.getStatus() == 1) {
                    helper.setBackgroundResource(R.id.ll_sign_bg, R.drawable.bubble_ui_task_sign_done);
                    // Signed days are drawn at 30% opacity and show the done mark in place of the
                    // coin mark.
                    helper.getView(R.id.ll_sign_bg).setAlpha(0.3f);
                    helper.getView(R.id.iv_mark_coin).setVisibility(View.GONE);
                    helper.getView(R.id.iv_mark_done).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_mark_today).setVisibility(View.GONE);
                    helper.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.bubble_text_signed));
                    helper.setTextColor(R.id.tv_prize_coin, context.getResources().getColor(R.color.bubble_text_signed));
                } else {
                    if (item.isSignDay()) {
                        helper.setBackgroundResource(R.id.ll_sign_bg, R.drawable.bubble_ui_task_sign_today);
                        // Alpha is reset to 1 in both unsigned branches because a recycled cell
                        // may still carry the 0.3 from a signed day.
                        helper.getView(R.id.ll_sign_bg).setAlpha(1f);
                        helper.getView(R.id.iv_mark_coin).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_mark_done).setVisibility(View.GONE);
                        helper.getView(R.id.iv_mark_today).setVisibility(View.VISIBLE);
                        helper.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.white));
                        helper.setTextColor(R.id.tv_prize_coin, context.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundResource(R.id.ll_sign_bg, R.drawable.bubble_ui_task_sign_normal);
                        helper.getView(R.id.ll_sign_bg).setAlpha(1f);
                        helper.getView(R.id.iv_mark_coin).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_mark_done).setVisibility(View.GONE);
                        helper.getView(R.id.iv_mark_today).setVisibility(View.GONE);
                        helper.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.bubble_text_unsigned));
                        helper.setTextColor(R.id.tv_prize_coin, context.getResources().getColor(R.color.bubble_text_unsigned));
                    }
                }
                // The last day rewards a MacBook instead of coins
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    helper.setText(R.id.tv_prize_coin, "MacBook");
                    helper.setBackgroundResource(R.id.iv_mark_coin, R.mipmap.bubble_macbook);
                } else {
                    helper.setText(R.id.tv_prize_coin, String.valueOf(item.getCoin()));
                    helper.setBackgroundResource(R.id.iv_mark_coin, R.mipmap.bubble_coin);
                }
                break;
        }
    }
}
