/*
 * Shows a full-screen dialog that asks for an email address. The confirm button rejects empty
 * input and input without '@' with a toast. Valid input is passed trimmed to the optional
 * EmailListener. Confirming does not dismiss the dialog, which is left to the listener or the
 * close icon.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

import free.bubble.shooter.money.R;

import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils;
import unnamed.ToastUtil;

public class BubbleTxInfoAmazonDiaLog extends BubbleBaseDialogFragment {
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.et_box_email)
    public EditText et_box_email;
    @BindView(R.id.but_box_qd)
    public Button but_box_qd;
    public EmailListener listener;

    public static BubbleTxInfoAmazonDiaLog newInstance() {
        return new BubbleTxInfoAmazonDiaLog();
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
        return R.layout.box_dialog_info_amazon;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public void initViews() {
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BubbleTxInfoAmazonDiaLog.this.dismiss();
            }
        });
        but_box_qd.setOnClickListener(new BubbleTxInfoAmazonDiaLog.ConfirmClickListener());
    }

    public void setListener(EmailListener listener) {
        this.listener = listener;
    }

    public interface EmailListener {
        void onEmailEntered(String email);
    }

    /**
     * An inner, non-static class, so it can read the enclosing dialog's email field and listener.
     */
    public class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String email = et_box_email.getText().toString().trim();
            // Validation order matters: empty input shows email_hint, and only non-empty input is
            // checked for '@'. For example, "abc" gets please_input_true while "a@b" passes.
            if (TextUtils.isEmpty(email)) {
                ToastUtil.show(getString(R.string.email_hint));
                return;
            } else if (!email.contains("@")) {
                ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.please_input_true));
                return;
            }
            if (listener != null) {
                // The field is read and trimmed again here, which gives the same text as the
                // validated email.
                listener.onEmailEntered(et_box_email.getText().toString().trim());
            }
        }
    }
}
