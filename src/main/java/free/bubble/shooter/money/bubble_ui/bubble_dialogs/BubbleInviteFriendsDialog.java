/*
 * Full-screen centred dialog that logs an event whenever its views are initialised and shows the
 * user's total invite reward when user info exists. The close icon only dismisses. The main button
 * logs a second event, posts its event, and dismisses. No presenter is created and incoming events
 * are ignored.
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

import free.bubble.shooter.money.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppHelper;
import unnamed.Analytics;
import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils;

/**
 * Invite prompt; its main button sends a SWITCH_TAB event over the default EventBus and closes.
 */
public class BubbleInviteFriendsDialog extends BubbleBaseDialogFragment {
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.but_box_get)
    public Button but_box_get;
    @BindView(R.id.tv_box_frd_get)
    public TextView tv_box_frd_get;

    public static BubbleInviteFriendsDialog newInstance() {
        return new BubbleInviteFriendsDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_dialog_invite_get_coin_success;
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
        // Logged each time initViews runs, before any click happens.
        Analytics.logEvent("word_invite_dialog_click_invite", "","");
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        but_box_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("word_invite_dialog_click_go_invite", "","");
                // Posted before dismiss, with the int 2 passed as the event's argument; any
                // subscriber on the default bus receives it.
                EventBus.getDefault().post(new EventMessage(EventMessage.EventType.SWITCH_TAB, 2));
                dismiss();
            }
        });
        // Without user info the reward text keeps the layout's own value.
        if (AppHelper.getUserInfo() != null) {
            tv_box_frd_get.setText(AppHelper.getUserInfo().getInvite_reward_total_money());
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
