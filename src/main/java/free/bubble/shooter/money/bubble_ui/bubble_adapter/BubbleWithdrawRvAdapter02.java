/*
 * Binds the withdrawal options list: each row shows progress toward the coins one option needs,
 * its amount in the local currency, an image and an optional hand pointer. The required coins are
 * CoinUtils.multiply of the amount and the item's fixed value. The row's withdraw button is
 * registered for child clicks, so the owning screen handles the tap.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.WithdrawListBean;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.widget.BubbleStrokeTextView;

import java.util.Locale;

import unnamed.PrefsManager;
import unnamed.CoinUtils;
import unnamed.AppHelper;

public class BubbleWithdrawRvAdapter02 extends BaseQuickAdapter<WithdrawListBean.InfoBean,
        BaseViewHolder> {
    public  Context context;
    public BubbleWithdrawRvAdapter02(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        addChildClickViewIds(R.id.but_box_tx);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawListBean.InfoBean item) {
        ProgressBar pb = helper.getView(R.id.progress_bar);
        BubbleStrokeTextView tv_count = helper.getView(R.id.tv_req_count);
        // Without user info, the bar stays at 0 and the target is shown as a formatted currency
        // amount instead of coins.
        if (AppHelper.getUserInfo() != null) {
            if (AppHelper.getUserInfo().getCoin() > 0) {
                // Reaching the requirement caps the bar at 100 and shows need/need. Assuming
                // multiply returns the product, amount 1.0 and fixed 1000 give a need of 1000.
                if (AppHelper.getUserInfo().getCoin() >= CoinUtils.multiply(item.getAmount(), item.getFixed())) {
                    pb.setProgress(100);
                    tv_count.setText((int)CoinUtils.multiply(item.getAmount(), item.getFixed()) + "/" + (int)CoinUtils.multiply(item.getAmount(), item.getFixed()));
                } else {
                    // Below the requirement, progress is coin times 100 over need, cast to int:
                    // with 250 coins and a need of 1000, the bar reads 25 and the text "250/1000".
                    pb.setProgress((int) (AppHelper.getUserInfo().getCoin() * 100 / (CoinUtils.multiply(item.getAmount(), item.getFixed()))));
                    tv_count.setText(AppHelper.getUserInfo().getCoin() + "/" + (int) (CoinUtils.multiply(item.getAmount(), item.getFixed())));
                }
            } else {
                pb.setProgress(0);
                tv_count.setText("$0" + "/" + (int) (CoinUtils.multiply(item.getAmount(), item.getFixed())));
            }
        } else {
            pb.setProgress(0);
            tv_count.setText("$0" + "/" + AppHelper.formatCurrencyAmount(item.getAmount()));
        }
        // The country comes from saved preferences, falling back to the device locale's country
        // when none is stored.
        String country = PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry());
        // These countries show whole amounts, the rest two decimals
        if(country.equals("ID") || country.equals("TH") || country.equals("VN") || country.equals("IN")){
            helper.setText(R.id.tv_withdraw_amount, AppHelper.getCurrencySymbol() + (int)item.getAmount());
        }else {
            try {
                // Other countries get two decimals, formatted with Locale.ENGLISH so the separator
                // is a dot on any device locale: 5.0 shows as "5.00". If formatting throws, the
                // raw double is appended instead.
                helper.setText(R.id.tv_withdraw_amount, AppHelper.getCurrencySymbol() + String.format(Locale.ENGLISH,"%.2f",item.getAmount()));
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.tv_withdraw_amount, AppHelper.getCurrencySymbol() + item.getAmount());
            }
        }
        helper.setBackgroundResource(R.id.iv_item_img, item.getImg());
        // The hand pointer's visibility is set on every bind, so recycled rows don't keep a stale
        // pointer.
        if (item.isShowHand()) {
            helper.setVisible(R.id.iv_tx_hand, true);
        } else {
            helper.setVisible(R.id.iv_tx_hand, false);
        }
    }
}
