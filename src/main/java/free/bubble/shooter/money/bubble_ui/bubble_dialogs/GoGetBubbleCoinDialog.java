/*
 * Shows a full-screen prompt with a close icon and a button, and reports each step to
 * Analytics.logEvent: one event when the views are set up, one when the dialog is closed and one
 * when the button is pressed. The button opens BubbleSpinActActivity and then dismisses, while
 * closing only dismisses. GoGetBubbleCoinDialog_ViewBinding provides the views, and
 * BubbleBaseDialogFragment provides dialog and context.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleSpinActActivity;

import unnamed.Analytics;
import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils;

public class GoGetBubbleCoinDialog extends BubbleBaseDialogFragment {
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.but_box_go_get)
    public Button but_box_go_get;

    /**
     * Takes no arguments, so the dialog shows the same content every time.
     */
    public static GoGetBubbleCoinDialog newInstance(){
        return new GoGetBubbleCoinDialog();
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth();
            params.height = ScreenUtils.getScreenHeight();
            window.setAttributes(params);
        }
    }

    @Override
    public void initViews() {
        // This is logged from initViews, so one show event is recorded each time the views are set
        // up, with both extra values empty.
        Analytics.logEvent("show_go_make_menoy", "","");
        // click
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("tx_show_pan_close", "","");
                GoGetBubbleCoinDialog.this.dismiss();
            }
        });
        but_box_go_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click event is logged before the launch and the dismissal, so it is recorded
                // even if starting the activity throws.
                Analytics.logEvent("click_go_make_menoy", "","");
                context.startActivity(new Intent(context, BubbleSpinActActivity.class));
                GoGetBubbleCoinDialog.this.dismiss();
            }
        });
    }

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_dialog_go_get_coin;
    }
}
