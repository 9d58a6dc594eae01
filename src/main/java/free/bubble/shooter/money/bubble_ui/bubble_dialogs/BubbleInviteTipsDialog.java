/*
 * Shows a full-screen dialog whose text view displays a rules string handed in by the caller, with
 * a close icon. The caller creates it with newInstance() and calls setRulesText(). The text is
 * copied into tv_box_rules once, when initViews runs, so a later setRulesText call does not update
 * a view that is already built.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import free.bubble.shooter.money.R;

import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils;

public class BubbleInviteTipsDialog extends BubbleBaseDialogFragment {
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.tv_box_rules)
    public TextView tv_box_rules;

    /**
     * Held only in this field and not in the arguments Bundle, so an instance the system recreates
     * starts again from this default.
     */
    public String rulesText = "";

    public static BubbleInviteTipsDialog newInstance() {
        return new BubbleInviteTipsDialog();
    }

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow() {
        // When dialog is null the window size is left unchanged; otherwise it fills the screen
        // width and height.
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenHeight();
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void handleEvent(EventMessage eventMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_dialog_tips;
    }

    @Override
    public void initViews() {
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // This is the only place the field reaches the view.
        tv_box_rules.setText(rulesText);
    }

    public void setRulesText(String rulesText) {
        this.rulesText = rulesText;
    }
}
