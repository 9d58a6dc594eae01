package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.iwgang.countdownview.CountdownView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import free.bubble.shooter.money.R;

import free.bubble.shooter.money.Bubble_bean.MakeMoneyMenuBean;

import java.util.List;

import unnamed.CoinUtils;
import unnamed.AppHelper;

/**
 * Binds the task menu rows. View type 1 is the only type bound here; rows of type 0 keep their
 * layout as inflated, with no data bound.
 */
public class BubbleMakeMenoyMenuAdapter extends BaseMultiItemQuickAdapter<MakeMoneyMenuBean, BaseViewHolder> {
    public Context context;
    public CountdownView countdownView;

    /**
     * The data list is handed to the base adapter, so the rows show whatever list the caller
     * passes.
     */
    public BubbleMakeMenoyMenuAdapter(Context context, List<MakeMoneyMenuBean> data) {
        super(data);
        this.context = context;
        addItemType(0, 2131558518);
        addItemType(1, 2131558519);
        // Clicks on the claim button reach the adapter's child-click listener, so the screen can
        // tell which row was tapped.
        addChildClickViewIds(2131362038);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MakeMoneyMenuBean item) {
        // Only case 1 binds data; any other view type falls through and is left untouched.
        switch (helper.getItemViewType()) {
            case 1:
                // The field is overwritten on every bind, so after a scroll it holds the countdown
                // of the row bound last, not of any particular row.
                countdownView = helper.getView(2131363034);
                // 根据任务类型设置背景图以及按钮状态
                if (item.getTaskType() == 0) {
                    helper.setBackgroundResource(2131362426, 2131231013);
                    if (item.getCoin() != null) {
                        // The coin string must parse as an integer, or parseInt throws and the
                        // bind fails. The amount is converted with two decimals.
                        double convert = CoinUtils.divide(Integer.parseInt(item.getCoin()), AppHelper.getUserInfo().getFixed(), 2);
                        helper.setText(2131361966, String.format(context.getString(2131886364),
                                AppHelper.getCurrencySymbol() + (String.valueOf(convert))));
                    }

                    // A positive time means the reward is still cooling down. The countdown
                    // replaces the claim button until it ends.
                    if (item.getTime() > 0) {
                        countdownView.setVisibility(View.VISIBLE);
                        // The time is in seconds and the countdown takes milliseconds, so 30
                        // becomes 30000.
                        countdownView.start(item.getTime() * 1000);
                        helper.getView(2131362038).setVisibility(View.GONE);
                        helper.getView(2131362825).setVisibility(View.VISIBLE);
                    } else {
                        countdownView.setVisibility(View.GONE);
                            helper.getView(2131362038).setVisibility(View.VISIBLE);
                        helper.getView(2131362825).setVisibility(View.GONE);
                        if (item.isGet()) {
                            helper.setBackgroundResource(2131362038, 2131231020);
                            helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886789));
                            helper.setTextColor(2131362038, context.getResources().getColor(2131099769));
                        } else {
                            helper.setBackgroundResource(2131362038, 2131231017);
                            helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886604));
                            helper.setTextColor(2131362038, context.getResources().getColor(R.color.white));
                        }
                    }
                    // Every branch sets these shared views itself, because recycled holders keep
                    // the state of the previous row.
                    helper.getView(2131362198).setVisibility(View.VISIBLE);
                    helper.getView(2131363100).setVisibility(View.GONE);
                    helper.setText(2131363072, String.valueOf(item.getCoin()));
                    helper.setBackgroundResource(2131362426, 2131231013);
                } else if (item.getTaskType() == 1) {
                    // The title shows progress as num/total; for example, 3 of 5 reads "(3/5)".
                    helper.setText(2131361966, context.getString(2131886393) + "(" + item.getNum() + "/" + item.getTotal() + ")");
                    countdownView.setVisibility(View.GONE);
                    helper.getView(2131362038).setVisibility(View.VISIBLE);
                    helper.getView(2131362825).setVisibility(View.GONE);
                    // The order matters. Claimed is checked before claimable, so a claimed task
                    // never shows the claim style again.
                    if (item.isGet()) {
                        helper.setBackgroundResource(2131362038, 2131231018);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886789));
                        helper.setTextColor(2131362038, context.getResources().getColor(2131099769));
                    } else if (item.isCanGet()) {
                        helper.setBackgroundResource(2131362038, 2131231017);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886604));
                        helper.setTextColor(2131362038, context.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundResource(2131362038, 2131231016);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886486));
                        helper.setTextColor(2131362038, context.getResources().getColor(R.color.white));
                    }
                    helper.getView(2131362198).setVisibility(View.VISIBLE);
                    helper.getView(2131363100).setVisibility(View.GONE);
                    helper.setText(2131363072, String.valueOf(item.getCoin()));
                    helper.setBackgroundResource(2131362426, 2131231014);
                } else if (item.getTaskType() == 2) {
                    helper.setText(2131361966, context.getString(2131886375) + "(" + item.getNum() + "/" + item.getTotal() + ")");
                    countdownView.setVisibility(View.GONE);
                    helper.getView(2131362038).setVisibility(View.VISIBLE);
                    helper.getView(2131362825).setVisibility(View.GONE);
                    if (item.isGet()) {
                        helper.setBackgroundResource(2131362038, 2131231019);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886789));
                        helper.setTextColor(2131362038, context.getResources().getColor(2131099769));
                    } else if (item.isCanGet()) {
                        helper.setBackgroundResource(2131362038, 2131231017);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886604));
                        helper.setTextColor(2131362038, context.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundResource(2131362038, 2131231016);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886486));
                        helper.setTextColor(2131362038, context.getResources().getColor(R.color.white));
                    }
                    helper.getView(2131362198).setVisibility(View.VISIBLE);
                    helper.getView(2131363100).setVisibility(View.GONE);
                    helper.setText(2131363072, String.valueOf(item.getCoin()));
                    helper.setBackgroundResource(2131362426, 2131231014);
                } else if (item.getTaskType() == 3) {
                    helper.setText(2131361966, context.getString(2131886391) + "(" + item.getNum() + "/" + item.getTotal() + ")");
                    countdownView.setVisibility(View.GONE);
                    helper.getView(2131362038).setVisibility(View.VISIBLE);
                    helper.getView(2131362825).setVisibility(View.GONE);
                    if (item.isGet()) {
                        helper.setBackgroundResource(2131362038, 2131231019);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886789));
                        helper.setTextColor(2131362038, context.getResources().getColor(2131099769));
                    } else if (item.isCanGet()) {
                        helper.setBackgroundResource(2131362038, 2131231017);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886604));
                        helper.setTextColor(2131362038, context.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundResource(2131362038, 2131231016);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886486));
                        helper.setTextColor(2131362038, context.getResources().getColor(R.color.white));
                    }
                    helper.getView(2131362198).setVisibility(View.VISIBLE);
                    helper.getView(2131363100).setVisibility(View.GONE);
                    helper.setText(2131363072, String.valueOf(item.getCoin()));
                    helper.setBackgroundResource(2131362426, 2131231015);
                } else if (item.getTaskType() == 4) {
                    helper.setText(2131361966, context.getString(2131886354));
                    countdownView.setVisibility(View.GONE);
                    helper.getView(2131362038).setVisibility(View.VISIBLE);
                    helper.getView(2131362825).setVisibility(View.GONE);
                    if (item.isGet()) {
                        helper.setBackgroundResource(2131362038, 2131231019);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886789));
                        helper.setTextColor(2131362038, context.getResources().getColor(2131099769));
                    } else if (item.isCanGet()) {
                        helper.setBackgroundResource(2131362038, 2131231017);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886604));
                        helper.setTextColor(2131362038, context.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundResource(2131362038, 2131231016);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886486));
                        helper.setTextColor(2131362038, context.getResources().getColor(R.color.white));
                    }
                    helper.getView(2131362198).setVisibility(View.VISIBLE);
                    helper.getView(2131363100).setVisibility(View.GONE);
                    helper.setText(2131363072, String.valueOf(item.getCoin()));
                    helper.setBackgroundResource(2131362426, 2131231015);
                } else if (item.getTaskType() == 5) {
                    // The total fills the format placeholder and also appears in the progress
                    // suffix.
                    helper.setText(2131361966, String.format(context.getString(2131886489), String.valueOf(item.getTotal())) + "(" + item.getNum() + "/" + item.getTotal() + ")");
                    countdownView.setVisibility(View.GONE);
                    helper.getView(2131362038).setVisibility(View.VISIBLE);
                    helper.getView(2131362825).setVisibility(View.GONE);
                    if (item.isGet()) {
                        helper.setBackgroundResource(2131362038, 2131231019);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886789));
                        helper.setTextColor(2131362038, context.getResources().getColor(2131099769));
                    } else if (item.isCanGet()) {
                        helper.setBackgroundResource(2131362038, 2131231017);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886604));
                        helper.setTextColor(2131362038, context.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundResource(2131362038, 2131231016);
                        helper.setText(2131362038, BubbleBaseApplication.getInstance().getString(2131886486));
                        helper.setTextColor(2131362038, context.getResources().getColor(R.color.white));
                    }
                    helper.getView(2131362198).setVisibility(View.VISIBLE);
                    helper.getView(2131363100).setVisibility(View.GONE);
                    helper.setText(2131363072, String.valueOf(item.getCoin()));
                    helper.setBackgroundResource(2131362426, 2131231014);
                }
                break;
        }
    }
}
