/*
 * Shows a full-screen dialog with a payment icon and an email field. newInstance stores the icon
 * resource id in the fragment arguments, and initViews reads it back and shows it. Confirming with
 * a non-empty trimmed email shows a reminder toast, notifies the optional listener and dismisses.
 * The close icon only dismisses.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

import free.bubble.shooter.money.R;

import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils;
import unnamed.ToastUtil;

public class BubbleSlotTxInfoDialog extends BubbleBaseDialogFragment {
    @BindView(R.id.iv_box_pay_icon)
    public ImageView iv_box_pay_icon;
    @BindView(R.id.but_box_qd)
    public TextView but_box_qd;
    @BindView(R.id.et_box_email)
    public EditText et_box_email;
    @BindView(R.id.iv_box_close)
    public ImageView iv_box_close;
    public OnConfirmListener listener;
    public int payImg;

    /**
     * The icon id travels in the arguments Bundle rather than a field, because fragment arguments
     * are kept when Android recreates the fragment.
     */
    public static BubbleSlotTxInfoDialog newInstance(int payImg) {
        Bundle args = new Bundle();
        args.putInt("payImg", payImg);
        BubbleSlotTxInfoDialog fragment = new BubbleSlotTxInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupWindow() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth();
            params.height = ScreenUtils.getScreenHeight();
            window.setAttributes(params);
        }
    }

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.box_dialog_tx_slot_info;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The fallback applies only if the key is missing. If the fragment was built without
            // newInstance, the bundle is null, payImg stays 0 and the icon is left unchanged.
            payImg = bundle.getInt("payImg", R.mipmap.pays_paypal);
            iv_box_pay_icon.setBackgroundResource(payImg);
        }
        but_box_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input of only spaces counts as empty and triggers the email_need
                // toast.
                String email = et_box_email.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.email_need));
                    return;
                }
                // onConfirm takes no arguments, so this call does not pass on the typed email
                // text.
                ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.email_reminder));
                // The listener is optional and must be set through setListener before the click
                // for the caller to hear about the confirmation.
                if (listener != null) {
                    listener.onConfirm();
                }
                BubbleSlotTxInfoDialog.this.dismiss();
            }
        });
        iv_box_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BubbleSlotTxInfoDialog.this.dismiss();
            }
        });
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
