/*
 * Shows a withdrawal status title and a reason text in a full-screen, centred dialog that its OK
 * button closes. The caller creates it with newInstance and sets state and reason before the base
 * dialog runs initViews. initViews maps the state code to a string and shows the reason as given.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

import free.bubble.shooter.money.R;

import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils;

/**
 * WithDraw
 */
public class BubbleReasonDiaLog extends BubbleBaseDialogFragment {
    @BindView(R.id.tv_box_state)
    public TextView tv_box_state;

    @BindView(R.id.tv_box_reason)
    public TextView tv_box_reason;

    @BindView(R.id.but_box_ok)
    public Button but_box_ok;

    /**
     * Both default to empty, so without the setters the title keeps the layout's text and the
     * reason is blank.
     */
    public String state = "";
    public String reason = "";

    public static BubbleReasonDiaLog newInstance() {
        return new BubbleReasonDiaLog();
    }

    /**
     * Same full-screen size as the other dialogs, with the gravity also set to centre.
     */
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

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleEvent(EventMessage msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reason;
    }

    @Override
    public void initViews() {
        // Codes "1" to "5" each pick a title string, and any other code leaves the title
        // unchanged. state must not be null, because equals is called on it.
        if (state.equals("1")) {
            tv_box_state.setText(BubbleBaseApplication.getInstance().getString(R.string.bubble_wd_state_1));
        } else if (state.equals("2")) {
            tv_box_state.setText(BubbleBaseApplication.getInstance().getString(R.string.bubble_wd_state_2));
        } else if (state.equals("3")) {
            tv_box_state.setText(BubbleBaseApplication.getInstance().getString(R.string.lj_title));
        } else if (state.equals("4")) {
            tv_box_state.setText(BubbleBaseApplication.getInstance().getString(R.string.bubble_wd_title_suc));
        } else if (state.equals("5")) {
            tv_box_state.setText(BubbleBaseApplication.getInstance().getString(R.string.bubble_wd_state_5));
        }

        tv_box_reason.setText(reason);

        but_box_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * reason is read only in initViews, so calls made after the views are set up change nothing on
     * screen.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setState(String state) {
        this.state = state;
    }
}
