/*
 * Shows a full-screen dialog that displays the withdraw rules text from a string resource. Both
 * the close icon and the confirm button only dismiss it, and the dialog has no presenter and
 * ignores posted events. The window is stretched to the screen's width and height once the dialog
 * exists.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import free.bubble.shooter.money.R;

import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils;

public class BubbleTxTipsDialog extends BubbleBaseDialogFragment {

    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.tv_rules)
    public TextView tv_rules;

    @BindView(R.id.but_qd)
    public Button but_qd;

    public static BubbleTxTipsDialog newInstance() {
        return new BubbleTxTipsDialog();
    }


    @Override
    public int getLayoutId() {
        return R.layout.box_dialog_tx_tips;
    }

    @Override
    public void setupWindow() {
        // Resizing is skipped when no dialog has been created yet.
        if (null != dialog) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(); //宽度
            lp.height = ScreenUtils.getScreenHeight(); //高度
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        but_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The rules text is loaded from the application context rather than the fragment's own
        // context.
        tv_rules.setText(BubbleBaseApplication.getInstance().getString(R.string.withdraw_tips_rules));
    }

    @Override
    public void handleEvent(EventMessage events) {

    }
}
