/*
 * Shows a full-screen login choice dialog with a close icon and two login rows, and passes each
 * click to an OutLoginListener that the caller sets. Each click logs an analytics event and then
 * calls the matching callback method. The close click also posts a LOGIN_CLOSED EventMessage on
 * the default EventBus. No click here calls dismiss(); the dialog has no presenter and ignores
 * events.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import free.bubble.shooter.money.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.Analytics;
import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.OutLoginListener;
import unnamed.ScreenUtils;

public class BubbleOutLoginDialog extends BubbleBaseDialogFragment {
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.rl_box_google_login)
    public RelativeLayout rl_box_google_login;
    @BindView(R.id.rl_box_facebook_login)
    public RelativeLayout rl_box_facebook_login;

    /**
     * Set through setCallback; while it is null, every click is ignored, including its analytics
     * log.
     */
    public OutLoginListener callback;

    public void setCallback(OutLoginListener callback) {
        this.callback = callback;
    }

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow() {
        // When dialog is null the window size is left unchanged; otherwise the window fills the
        // screen and is centred.
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenHeight();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void handleEvent(EventMessage eventMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_dialog_login;
    }

    @Override
    public void initViews() {
        // Logged each time the views are built, before any click.
        Analytics.logEvent("word_newuser_login", "", "");
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The LOGIN_CLOSED event is posted only when a callback exists, and always before
                // callback.onCancel() runs.
                if (callback != null) {
                    Analytics.logEvent("word_newuser_login_close", "", "");
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.LOGIN_CLOSED));
                    callback.onCancel();
                }
            }
        });
        // The Google and Facebook rows differ only in the event name they log and the callback
        // method they call.
        rl_box_google_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    Analytics.logEvent("word_newuser_login_google", "", "");
                    callback.onGoogleLoginClick();
                }
            }
        });
        rl_box_facebook_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    Analytics.logEvent("word_newuser_login_facebook", "", "");
                    callback.onFacebookLoginClick();
                }
            }
        });
    }
}
