/*
 * Lists past withdrawals. Each row shows an icon for the payment method, the creation time, the
 * payee account, the amount, and a status label and color chosen from the status code. The result
 * icon iv_result appears for status codes 4 and 5, and for Amazon records also for code 1. Taps on
 * iv_result and tv_status go through the adapter's child-click listener.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.InviteTxHistoryListBean;
import free.bubble.shooter.money.R;

import java.util.Locale;

import unnamed.PrefsManager;

public class BubbleInviteWithDrawHistoryAdapter extends BaseQuickAdapter<InviteTxHistoryListBean.WithdrawListBean, BaseViewHolder> {


    public Context context;

    public BubbleInviteWithDrawHistoryAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
        addChildClickViewIds(R.id.iv_result, R.id.tv_status);
    }

    @Override
    public void convert(BaseViewHolder helper, InviteTxHistoryListBean.WithdrawListBean item) {
        // getMethod must not be null. Method names are matched exactly and case-sensitively:
        // BankTransfer and Amazon are mixed case, the others are upper case. Any unlisted name
        // falls back to the PayPal icon, the same one PAYPAL gets.
        if (item.getMethod().equals("BankTransfer")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_bank);
        } else if (item.getMethod().equals("GOPAY")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_gopay);
        } else if (item.getMethod().equals("OVO")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_ovo);
        } else if (item.getMethod().equals("DANA")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_dana);
        } else if (item.getMethod().equals("LINKAJA")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_linkaja);
        } else if (item.getMethod().equals("SHOPEE")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_shopee);
        } else if (item.getMethod().equals("DOKU")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_doku);
        } else if (item.getMethod().equals("QIWI")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_qiwi);
        } else if (item.getMethod().equals("GCASH")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_gcash);
        } else if (item.getMethod().equals("PAGBANK")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_pagbank);
        } else if (item.getMethod().equals("PIX")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_pix);
        } else if (item.getMethod().equals("TNG")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_tng);
        } else if (item.getMethod().equals("TRUEMONEY")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_truemoney);
        } else if (item.getMethod().equals("PAYPAL")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_paypal);
        } else if (item.getMethod().equals("LAZADA")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_lazada);
        } else if (item.getMethod().equals("Amazon")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_amazon);
        } else if (item.getMethod().equals("PAYTM")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.pays_paytm);
        } else if (item.getMethod().equals("OPAY")) {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.pays_opay);
        } else {
            helper.setBackgroundResource(R.id.iv_item_icon, R.mipmap.bubble_pay_paypal);
        }

        // setText returns the holder, so the time and account calls chain.
        helper.setText(R.id.tv_ctime, item.getCtime()).setText(R.id.tv_recv_account, item.getPayeeAccount());

        // The country comes from the stored "country" preference and defaults to the device
        // locale's country. Both branches set the amount as its value concatenated with an empty
        // string.
        if (PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry()).equals("ID")) {
            helper.setText(R.id.tv_amount, "" + item.getAmount());
        } else {
            helper.setText(R.id.tv_amount, "" + item.getAmount());
        }

        // getStatus must not be null. Example: an Amazon record with status "1" shows iv_result,
        // while a BankTransfer record with status "1" hides it. Status "4" or "5" shows it for
        // either method.
        if (item.getMethod().equals("Amazon")) {
            if (item.getStatus().equals("1") || item.getStatus().equals("4") || item.getStatus().equals("5")) {
                helper.getView(R.id.iv_result).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_result).setVisibility(View.GONE);
            }
        } else {
            if (item.getStatus().equals("4") || item.getStatus().equals("5")) {
                helper.getView(R.id.iv_result).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_result).setVisibility(View.GONE);
            }
        }

        // Codes 1 and 2 use the review strings and share one color, 3 uses the paid string, and 4
        // and 5 use the refused strings and share another color. Any other code sets neither text
        // nor color, so a recycled row keeps the previous record's status.
        if (item.getStatus().equals("1")) {
            helper.setText(R.id.tv_status, context.getString(R.string.status_review));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.bubble_record_review));
        } else if (item.getStatus().equals("2")) {
            helper.setText(R.id.tv_status, context.getString(R.string.status_review_2));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.bubble_record_review));
        } else if (item.getStatus().equals("3")) {
            helper.setText(R.id.tv_status, context.getString(R.string.status_paid));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.bubble_record_paid));
        } else if (item.getStatus().equals("4")) {
            helper.setText(R.id.tv_status, context.getString(R.string.status_refused));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.bubble_record_refused));
        } else if (item.getStatus().equals("5")) {
            helper.setText(R.id.tv_status, context.getString(R.string.status_refused_2));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.bubble_record_refused));
        }


    }
}
