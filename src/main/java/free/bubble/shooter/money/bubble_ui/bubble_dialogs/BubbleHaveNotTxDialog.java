/*
 * Full-screen centred dialog that offers a choice between giving up and logging in, and shows the
 * user's total invite reward. The close icon dismisses the dialog. The give-up and login buttons
 * only log an event and call the matching HaveNotTxListener method, and nothing happens if no
 * listener is set. There is no presenter and events are ignored.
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
import unnamed.Analytics;
import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.HaveNotTxListener;
import unnamed.ScreenUtils;

public class BubbleHaveNotTxDialog extends BubbleBaseDialogFragment {

    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.but_box_give_up)
    public Button but_box_give_up;
    @BindView(R.id.tv_max_coin_get)
    public TextView tv_max_coin_get;
    @BindView(R.id.but_go_box_login)
    public Button but_go_box_login;

    /**
     * Assigned directly by the caller, as there is no setter; it must be set before a button click
     * for the click to do anything.
     */
    public HaveNotTxListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.bubble_dialog_have_not_tx;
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
        but_box_give_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged only when a listener exists, and the dialog is not dismissed
                // here, so closing it is left to the listener.
                if (listener != null) {
                    Analytics.logEvent("word_giveup_giveup", "","");
                    listener.onGiveUp();
                }
            }
        });
        but_go_box_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as give-up: no listener means no log and no action, and the dialog
                // stays open.
                if (listener != null) {
                    Analytics.logEvent("word_giveup_login", "","");
                    listener.onLogin();
                }
            }
        });
        // Without user info the text view keeps the layout's own text.
        if (AppHelper.getUserInfo() != null) {
            String invite_rewards = String.format(BubbleBaseApplication.getInstance().getString(R.string.bubble_not_max_coins_tip), AppHelper.getUserInfo().getInvite_reward_total_money());
            tv_max_coin_get.setText(invite_rewards);
        }
    }

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {

    }
}
