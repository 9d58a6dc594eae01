package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.WithdrawListBean;

import java.util.Locale;

import unnamed.PrefsManager;
import unnamed.CoinUtils;
import unnamed.AppHelper;

/**
 * Like the other withdrawal list, but the button's look also tracks whether the target is reached.
 */
public class BubbleWithdrawRvAdapter04 extends BaseQuickAdapter<WithdrawListBean.InfoBean, BaseViewHolder> {
    public Context context;

    public BubbleWithdrawRvAdapter04(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        addChildClickViewIds(2131362031);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawListBean.InfoBean item) {
        ProgressBar pb = helper.getView(2131362758);
        if (AppHelper.getUserInfo() != null) {
            if (AppHelper.getUserInfo().getCoin() > 0) {
                // Reaching the target switches the button to its enabled background and color;
                // otherwise it gets the disabled style.
                if (AppHelper.getUserInfo().getCoin() >= CoinUtils.multiply(item.getAmount(), item.getFixed())) {
                    pb.setProgress(100);
                    helper.setText(2131363129, (int)CoinUtils.multiply(item.getAmount(), item.getFixed()) + "/" + (int)CoinUtils.multiply(item.getAmount(), item.getFixed()));
                    helper.setBackgroundResource(2131362031,2131231042);
                    helper.setTextColor(2131362031,context.getResources().getColor(2131099753));
                } else {
                    pb.setProgress((int) (AppHelper.getUserInfo().getCoin() * 100 / (CoinUtils.multiply(item.getAmount(), item.getFixed()))));
                    helper.setText(2131363129, AppHelper.getUserInfo().getCoin() + "/" + (int) (CoinUtils.multiply(item.getAmount(), item.getFixed())));
                    helper.setBackgroundResource(2131362031,2131231043);
                    helper.setTextColor(2131362031,context.getResources().getColor(2131099754));
                }
            } else {
                pb.setProgress(0);
                helper.setText(2131363129, "$0" + "/" + (int) (CoinUtils.multiply(item.getAmount(), item.getFixed())));
                helper.setBackgroundResource(2131362031,2131231043);
                helper.setTextColor(2131362031,context.getResources().getColor(2131099754));
            }
        } else {
            pb.setProgress(0);
            helper.setText(2131363129, "$0" + "/" + AppHelper.formatCurrencyAmount(item.getAmount()));
        }
        String country = PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry());
        // Both branches print the raw amount, so the country currently has no effect on this
        // label.
        if(country.equals("ID")){
            helper.setText(2131363186, AppHelper.getCurrencySymbol() + item.getAmount());
        }else {
            helper.setText(2131363186, AppHelper.getCurrencySymbol() + item.getAmount());
        }
    }
}
