/*
 * Shows the coins gained from a sign-in as "+n" in a full-screen, centred dialog that either of
 * its two buttons closes. newInstance stores the coin text in the arguments, and initViews reads
 * it back and formats it.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import free.bubble.shooter.money.R;

import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils;

/**
 * Sign Success
 */

public class BubbleSignSuccessDialog extends BubbleBaseDialogFragment {
    @BindView(R.id.iv_box_close)
    public ImageView iv_box_close;

    @BindView(R.id.tv_box_coin)
    public TextView tv_box_coin;

    @BindView(R.id.but_box_ok)
    public Button but_box_ok;

    /**
     * "0" remains only when no arguments were set, and with arguments but no "coin" key it becomes
     * "".
     */
    public String coin = "0";

    public static BubbleSignSuccessDialog newInstance(String coin) {
        Bundle args = new Bundle();
        args.putString("coin", coin);
        BubbleSignSuccessDialog fragment = new BubbleSignSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenHeight();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Returns null because nothing in this dialog calls a presenter.
     */
    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleEvent(EventMessage msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_success;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            coin = getArguments().getString("coin", "");
        }

        iv_box_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Numeric text is cut to a whole number, so "12.7" shows "+12". Text that does not parse,
        // such as "", is shown raw after the plus sign.
        try {
            double coinValue = Double.parseDouble(coin);
            tv_box_coin.setText("+"+(int)coinValue);
        } catch (Exception e) {
            tv_box_coin.setText("+" + coin);
        }


        but_box_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
