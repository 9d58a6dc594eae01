/*
 * Binds withdrawal options showing coin progress toward each option and an apply button styled by
 * whether the user holds enough coins. The need is CoinUtils.multiply of the amount and the item's
 * fixed value, compared with the user's coin balance. The apply button is registered for child
 * clicks, so the owning screen decides what a tap does.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.WithdrawListBean;
import free.bubble.shooter.money.R;

import java.util.Locale;

import unnamed.PrefsManager;
import unnamed.CoinUtils;
import unnamed.AppHelper;

public class BubbleWithdrawRvAdapter04 extends BaseQuickAdapter<WithdrawListBean.InfoBean, BaseViewHolder> {
    public Context context;

    public BubbleWithdrawRvAdapter04(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        addChildClickViewIds(R.id.but_box_sq);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawListBean.InfoBean item) {
        ProgressBar pb = helper.getView(R.id.progress_bar);
        if (AppHelper.getUserInfo() != null) {
            if (AppHelper.getUserInfo().getCoin() > 0) {
                // When the balance covers the need, the bar is full, the count reads need/need,
                // and the button takes the enabled background and text color.
                if (AppHelper.getUserInfo().getCoin() >= CoinUtils.multiply(item.getAmount(), item.getFixed())) {
                    pb.setProgress(100);
                    helper.setText(R.id.tv_req_count, (int)CoinUtils.multiply(item.getAmount(), item.getFixed()) + "/" + (int)CoinUtils.multiply(item.getAmount(), item.getFixed()));
                    helper.setBackgroundResource(R.id.but_box_sq,R.drawable.bubble_ui_task_btn_ok_bg);
                    helper.setTextColor(R.id.but_box_sq,context.getResources().getColor(R.color.bubble_task_btn_text));
                } else {
                    // Short of the need, progress is coin times 100 over need, cast to int: 400
                    // coins against 1600 gives 25. The button gets the locked style.
                    pb.setProgress((int) (AppHelper.getUserInfo().getCoin() * 100 / (CoinUtils.multiply(item.getAmount(), item.getFixed()))));
                    helper.setText(R.id.tv_req_count, AppHelper.getUserInfo().getCoin() + "/" + (int) (CoinUtils.multiply(item.getAmount(), item.getFixed())));
                    helper.setBackgroundResource(R.id.but_box_sq,R.drawable.bubble_ui_task_locked_btn_ok_bg);
                    helper.setTextColor(R.id.but_box_sq,context.getResources().getColor(R.color.bubble_task_btn_text_off));
                }
            } else {
                // A zero or negative balance shows an empty bar and the locked button, with "$0"
                // before the coin target.
                pb.setProgress(0);
                helper.setText(R.id.tv_req_count, "$0" + "/" + (int) (CoinUtils.multiply(item.getAmount(), item.getFixed())));
                helper.setBackgroundResource(R.id.but_box_sq,R.drawable.bubble_ui_task_locked_btn_ok_bg);
                helper.setTextColor(R.id.but_box_sq,context.getResources().getColor(R.color.bubble_task_btn_text_off));
            }
        } else {
            // Without user info, only the bar and count are set: the target is formatted as
            // currency, and the button's style is left untouched.
            pb.setProgress(0);
            helper.setText(R.id.tv_req_count, "$0" + "/" + AppHelper.formatCurrencyAmount(item.getAmount()));
        }
        // Every country gets the raw double appended after the currency symbol, so 5.0 shows as
        // symbol plus "5.0".
        String country = PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry());
        if(country.equals("ID")){
            helper.setText(R.id.tv_withdraw_amount, AppHelper.getCurrencySymbol() + item.getAmount());
        }else {
            helper.setText(R.id.tv_withdraw_amount, AppHelper.getCurrencySymbol() + item.getAmount());
        }
    }
}
