/*
 * Binds the earn menu list as a multi-type RecyclerView adapter. Rows of view type 0 use the
 * header layout and get no per-item binding here. Rows of type 1 are styled by the item's task
 * type, 0 to 5. For each task row, convert sets a title, a background, the coin figure and a claim
 * button whose look follows the item's received, can-claim and countdown state. Claim button taps
 * go out through the library's child-click listener, and the adapter keeps the countdown view of
 * the last bound task row in a public field.
 */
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

public class BubbleMakeMenoyMenuAdapter extends BaseMultiItemQuickAdapter<MakeMoneyMenuBean, BaseViewHolder> {
    public Context context;
    /**
     * Overwritten on every bind of a type-1 row, so it points at the countdown of whichever task
     * row convert touched last, not at any particular task.
     */
    public CountdownView countdownView;

    public BubbleMakeMenoyMenuAdapter(Context context, List<MakeMoneyMenuBean> data) {
        super(data);
        this.context = context;
        // Each item's view type selects the layout: 0 inflates the header layout, 1 the task-row
        // layout.
        addItemType(0, R.layout.item_earn_head);
        addItemType(1, R.layout.item_earn_menu);
        // Registers the claim button for child clicks, so taps reach the owning screen's
        // child-click listener rather than the row's item-click listener.
        addChildClickViewIds(R.id.btn_box_get);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MakeMoneyMenuBean item) {
        // Only type 1 has a case, so header rows keep whatever the inflated layout shows.
        switch (helper.getItemViewType()) {
            case 1:
                // Looked up again on each bind because rows are recycled and the view belongs to
                // the row now being bound.
                countdownView = helper.getView(R.id.task_countdown);
                // 根据任务类型设置背景图以及按钮状态
                if (item.getTaskType() == 0) {
                    helper.setBackgroundResource(R.id.ll_task_bg, R.drawable.bubble_task_bg1);
                    if (item.getCoin() != null) {
                        // The coin string is parsed as an int, so a non-numeric value throws
                        // NumberFormatException. It is passed with the user's fixed value to
                        // CoinUtils.divide with 2 as its last argument, and the double result is
                        // appended to the currency symbol. A result of 5.0 shows as symbol plus
                        // "5.0", because String.valueOf keeps the ".0".
                        double rewardAmount = CoinUtils.divide(Integer.parseInt(item.getCoin()), AppHelper.getUserInfo().getFixed(), 2);
                        helper.setText(R.id.activity_task_title, String.format(context.getString(R.string.tip_task_reward_24h),
                                AppHelper.getCurrencySymbol() + (String.valueOf(rewardAmount))));
                    }

                    // A positive time means the reward is still cooling down: the countdown area
                    // replaces the claim button. At zero or below, the button shows instead.
                    if (item.getTime() > 0) {
                        countdownView.setVisibility(View.VISIBLE);
                        // CountdownView.start takes milliseconds, so the item's seconds are
                        // scaled: a time of 90 starts a 90000 ms countdown.
                        countdownView.start(item.getTime() * 1000);
                        helper.getView(R.id.btn_box_get).setVisibility(View.GONE);
                        helper.getView(R.id.rl_countdown).setVisibility(View.VISIBLE);
                    } else {
                        countdownView.setVisibility(View.GONE);
                            helper.getView(R.id.btn_box_get).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_countdown).setVisibility(View.GONE);
                        // Once received, the button switches to the greyed received style.
                        // Otherwise it offers the claim text in white.
                        if (item.isGet()) {
                            helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_received3);
                            helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.your_task_received));
                            helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.bubble_task_done));
                        } else {
                            helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_receive);
                            helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.x2_claim_text));
                            helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.white));
                        }
                    }
                    // Every branch makes the coin badge visible and hides the done label. The
                    // recycled row may have been bound with a different state before.
                    helper.getView(R.id.fl_task_coin).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_home_done).setVisibility(View.GONE);
                    helper.setText(R.id.tv_coin, String.valueOf(item.getCoin()));
                    helper.setBackgroundResource(R.id.ll_task_bg, R.drawable.bubble_task_bg1);
                } else if (item.getTaskType() == 1) {
                    // The title appends progress as (num/total), for example "(2/5)" after two of
                    // five video views.
                    helper.setText(R.id.activity_task_title, context.getString(R.string.tip_task_video) + "(" + item.getNum() + "/" + item.getTotal() + ")");
                    countdownView.setVisibility(View.GONE);
                    helper.getView(R.id.btn_box_get).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_countdown).setVisibility(View.GONE);
                    // Received is tested before can-claim, so an item flagged both ways shows as
                    // received.
                    if (item.isGet()) {
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_received1);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.your_task_received));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.bubble_task_done));
                    } else if (item.isCanGet()) {
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_receive);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.x2_claim_text));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.white));
                    } else {
                        // Neither received nor claimable: the button shows the go-to-task text.
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_go);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.work_task_go));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.white));
                    }
                    helper.getView(R.id.fl_task_coin).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_home_done).setVisibility(View.GONE);
                    helper.setText(R.id.tv_coin, String.valueOf(item.getCoin()));
                    // Task types 1, 2 and 5 share the second background. Types 3 and 4 use the
                    // third, and type 0 the first.
                    helper.setBackgroundResource(R.id.ll_task_bg, R.drawable.bubble_task_bg2);
                } else if (item.getTaskType() == 2) {
                    helper.setText(R.id.activity_task_title, context.getString(R.string.tip_task_share) + "(" + item.getNum() + "/" + item.getTotal() + ")");
                    countdownView.setVisibility(View.GONE);
                    helper.getView(R.id.btn_box_get).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_countdown).setVisibility(View.GONE);
                    if (item.isGet()) {
                        // Types 2 to 5 use the second received drawable, while type 1 uses the
                        // first and type 0 the third.
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_received2);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.your_task_received));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.bubble_task_done));
                    } else if (item.isCanGet()) {
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_receive);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.x2_claim_text));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_go);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.work_task_go));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.white));
                    }
                    helper.getView(R.id.fl_task_coin).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_home_done).setVisibility(View.GONE);
                    helper.setText(R.id.tv_coin, String.valueOf(item.getCoin()));
                    helper.setBackgroundResource(R.id.ll_task_bg, R.drawable.bubble_task_bg2);
                } else if (item.getTaskType() == 3) {
                    // Same button logic as the video and share rows, with the spin title and the
                    // third background.
                    helper.setText(R.id.activity_task_title, context.getString(R.string.tip_task_spin) + "(" + item.getNum() + "/" + item.getTotal() + ")");
                    countdownView.setVisibility(View.GONE);
                    helper.getView(R.id.btn_box_get).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_countdown).setVisibility(View.GONE);
                    if (item.isGet()) {
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_received2);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.your_task_received));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.bubble_task_done));
                    } else if (item.isCanGet()) {
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_receive);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.x2_claim_text));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_go);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.work_task_go));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.white));
                    }
                    helper.getView(R.id.fl_task_coin).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_home_done).setVisibility(View.GONE);
                    helper.setText(R.id.tv_coin, String.valueOf(item.getCoin()));
                    helper.setBackgroundResource(R.id.ll_task_bg, R.drawable.bubble_task_bg3);
                } else if (item.getTaskType() == 4) {
                    // The login title carries no progress counter, unlike the other counted task
                    // types.
                    helper.setText(R.id.activity_task_title, context.getString(R.string.tip_task_login));
                    countdownView.setVisibility(View.GONE);
                    helper.getView(R.id.btn_box_get).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_countdown).setVisibility(View.GONE);
                    if (item.isGet()) {
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_received2);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.your_task_received));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.bubble_task_done));
                    } else if (item.isCanGet()) {
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_receive);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.x2_claim_text));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_go);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.work_task_go));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.white));
                    }
                    helper.getView(R.id.fl_task_coin).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_home_done).setVisibility(View.GONE);
                    helper.setText(R.id.tv_coin, String.valueOf(item.getCoin()));
                    helper.setBackgroundResource(R.id.ll_task_bg, R.drawable.bubble_task_bg3);
                } else if (item.getTaskType() == 5) {
                    // The total fills the template's placeholder and also follows as the counter.
                    // With total 3 and num 1, the template gets "3" and "(1/3)" is appended.
                    helper.setText(R.id.activity_task_title, String.format(context.getString(R.string.work_task_play_games), String.valueOf(item.getTotal())) + "(" + item.getNum() + "/" + item.getTotal() + ")");
                    countdownView.setVisibility(View.GONE);
                    helper.getView(R.id.btn_box_get).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_countdown).setVisibility(View.GONE);
                    if (item.isGet()) {
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_received2);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.your_task_received));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.bubble_task_done));
                    } else if (item.isCanGet()) {
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_receive);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.x2_claim_text));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundResource(R.id.btn_box_get, R.drawable.bubble_task_btn_go);
                        helper.setText(R.id.btn_box_get, BubbleBaseApplication.getInstance().getString(R.string.work_task_go));
                        helper.setTextColor(R.id.btn_box_get, context.getResources().getColor(R.color.white));
                    }
                    helper.getView(R.id.fl_task_coin).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_home_done).setVisibility(View.GONE);
                    helper.setText(R.id.tv_coin, String.valueOf(item.getCoin()));
                    helper.setBackgroundResource(R.id.ll_task_bg, R.drawable.bubble_task_bg2);
                }
                // A task type outside 0 to 5 matches no branch, so the recycled row keeps the
                // views of its previous binding.
                break;
        }
    }
}
