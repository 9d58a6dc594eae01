package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.InviteTxHistoryListBean;

import java.util.Locale;

import unnamed.PrefsManager;

/**
 * Withdrawal history rows: method icon, time, account, amount and a status label.
 */
public class BubbleInviteWithDrawHistoryAdapter extends BaseQuickAdapter<InviteTxHistoryListBean.WithdrawListBean, BaseViewHolder> {


    public Context context;

    public BubbleInviteWithDrawHistoryAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
        addChildClickViewIds(2131362362, 2131363141);
    }

    @Override
    public void convert(BaseViewHolder helper, InviteTxHistoryListBean.WithdrawListBean item) {
        // Each payout method string picks its icon; unknown methods fall back to the same icon as
        // PAYPAL. A null method throws.
        if (item.getMethod().equals("BankTransfer")) {
            helper.setBackgroundResource(2131362345, 2131689575);
        } else if (item.getMethod().equals("GOPAY")) {
            helper.setBackgroundResource(2131362345, 2131689579);
        } else if (item.getMethod().equals("OVO")) {
            helper.setBackgroundResource(2131362345, 2131689584);
        } else if (item.getMethod().equals("DANA")) {
            helper.setBackgroundResource(2131362345, 2131689576);
        } else if (item.getMethod().equals("LINKAJA")) {
            helper.setBackgroundResource(2131362345, 2131689582);
        } else if (item.getMethod().equals("SHOPEE")) {
            helper.setBackgroundResource(2131362345, 2131689589);
        } else if (item.getMethod().equals("DOKU")) {
            helper.setBackgroundResource(2131362345, 2131689577);
        } else if (item.getMethod().equals("QIWI")) {
            helper.setBackgroundResource(2131362345, 2131689588);
        } else if (item.getMethod().equals("GCASH")) {
            helper.setBackgroundResource(2131362345, 2131689578);
        } else if (item.getMethod().equals("PAGBANK")) {
            helper.setBackgroundResource(2131362345, 2131689585);
        } else if (item.getMethod().equals("PIX")) {
            helper.setBackgroundResource(2131362345, 2131689587);
        } else if (item.getMethod().equals("TNG")) {
            helper.setBackgroundResource(2131362345, 2131689590);
        } else if (item.getMethod().equals("TRUEMONEY")) {
            helper.setBackgroundResource(2131362345, 2131689591);
        } else if (item.getMethod().equals("PAYPAL")) {
            helper.setBackgroundResource(2131362345, 2131689586);
        } else if (item.getMethod().equals("LAZADA")) {
            helper.setBackgroundResource(2131362345, 2131689580);
        } else if (item.getMethod().equals("Amazon")) {
            helper.setBackgroundResource(2131362345, 2131689574);
        } else if (item.getMethod().equals("PAYTM")) {
            helper.setBackgroundResource(2131362345, 2131689718);
        } else if (item.getMethod().equals("OPAY")) {
            helper.setBackgroundResource(2131362345, 2131689716);
        } else {
            helper.setBackgroundResource(2131362345, 2131689586);
        }

        helper.setText(2131363086, item.getCtime()).setText(2131363128, item.getPayeeAccount());

        // Both branches set the same text, so the country setting does not change the amount
        // shown.
        if (PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry()).equals("ID")) {
            helper.setText(2131363036, "" + item.getAmount());
        } else {
            helper.setText(2131363036, "" + item.getAmount());
        }

        // The extra view shows for status 4 or 5, and for Amazon payouts also status 1.
        if (item.getMethod().equals("Amazon")) {
            if (item.getStatus().equals("1") || item.getStatus().equals("4") || item.getStatus().equals("5")) {
                helper.getView(2131362362).setVisibility(View.VISIBLE);
            } else {
                helper.getView(2131362362).setVisibility(View.GONE);
            }
        } else {
            if (item.getStatus().equals("4") || item.getStatus().equals("5")) {
                helper.getView(2131362362).setVisibility(View.VISIBLE);
            } else {
                helper.getView(2131362362).setVisibility(View.GONE);
            }
        }

        // Statuses 1 to 5 set text and colour; any other value leaves whatever a recycled holder
        // showed before.
        if (item.getStatus().equals("1")) {
            helper.setText(2131363141, context.getString(2131886298));
            helper.setTextColor(2131363141, context.getResources().getColor(2131099749));
        } else if (item.getStatus().equals("2")) {
            helper.setText(2131363141, context.getString(2131886299));
            helper.setTextColor(2131363141, context.getResources().getColor(2131099749));
        } else if (item.getStatus().equals("3")) {
            helper.setText(2131363141, context.getString(2131886295));
            helper.setTextColor(2131363141, context.getResources().getColor(2131099746));
        } else if (item.getStatus().equals("4")) {
            helper.setText(2131363141, context.getString(2131886296));
            helper.setTextColor(2131363141, context.getResources().getColor(2131099748));
        } else if (item.getStatus().equals("5")) {
            helper.setText(2131363141, context.getString(2131886297));
            helper.setTextColor(2131363141, context.getResources().getColor(2131099748));
        }


    }
}
