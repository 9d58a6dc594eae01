/*
 * Full-screen centred dialog that shows a withdrawn amount and a code, with a button that copies
 * the code to the clipboard. The caller sets the code and amount through setLpkCode and setAmount
 * before the views are initialised, because initViews reads both once to fill the text; later
 * setter calls do not refresh it. createPresenter returns null and handleEvent ignores every
 * event, so all behaviour lives in the click handlers.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

import free.bubble.shooter.money.R;

import unnamed.AppHelper;
import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils;
import unnamed.ToastUtil;

public class BubbleGetLpkSuccessDiaLog extends BubbleBaseDialogFragment {
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.tv_lpk_code)
    public TextView tv_lpk_code;
    @BindView(R.id.box_withdraw_number_tv)
    public TextView box_withdraw_number_tv;
    @BindView(R.id.but_code_copy)
    public Button but_code_copy;
    /**
     * The code starts empty and the amount at 0, which is what shows if the setters are never
     * called.
     */
    public String lpkCode = "";
    public double amount = 0;

    public static BubbleGetLpkSuccessDiaLog newInstance() {
        return new BubbleGetLpkSuccessDiaLog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_dialog_get_lpk_success;
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ScreenUtils.getScreenWidth();
            wlp.height = ScreenUtils.getScreenHeight();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        }
    }

    @Override
    public void initViews() {
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The double is appended as is, so 5 shows as the symbol followed by "5.0".
        box_withdraw_number_tv.setText(AppHelper.getCurrencySymbol() + amount);
        tv_lpk_code.setText(BubbleBaseApplication.getInstance().getString(R.string.bubble_lpk_code) + ":" + lpkCode);
        but_code_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // copyToClipboard's boolean picks the success or failure toast; the dialog stays
                // open either way.
                if (AppHelper.copyToClipboard(lpkCode)) {
                    ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.bubble_copy_sucess));
                } else {
                    ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.bubble_copy_fail));
                }
            }
        });
    }

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {

    }

    /**
     * Has effect on the display only if called before initViews runs.
     */
    public void setLpkCode(String lpkCode) {
        this.lpkCode = lpkCode;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
