/*
 * Shows a full-screen about dialog. When the base class first builds the view, it creates an
 * AboutUsPresenter. Then initViews wires the close button and asks the presenter to load data. The
 * presenter hands the result back through showAboutInfo, which writes the about text into the
 * rules view.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import free.bubble.shooter.money.Bubble_bean.InviteMyInfoBean;
import free.bubble.shooter.money.R;

import unnamed.AboutUsPresenter;
import unnamed.AboutUsView;
import unnamed.ApiResponse;
import unnamed.EventMessage;
import unnamed.ScreenUtils;

public class BubbleAboutUsDialog extends BubbleBaseDialogFragment<AboutUsPresenter> implements AboutUsView {
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.tv_about_rules)
    public TextView tv_about_rules;

    public static BubbleAboutUsDialog newInstance() {
        return new BubbleAboutUsDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.box_dialog_about_us;
    }

    @Override
    public void showAboutInfo(ApiResponse<InviteMyInfoBean> response) {
        // Expects the response to carry data; its about text is shown unchanged.
        InviteMyInfoBean infoBean = response.getData();
        tv_about_rules.setText(infoBean.getAbout());
    }

    @Override
    public void handleEvent(EventMessage message) {

    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Sizing the window to the whole screen makes the dialog cover it; dialog stays null
            // until the base onStart reads it, so an earlier call changes nothing.
            params.width = ScreenUtils.getScreenWidth();
            params.height = ScreenUtils.getScreenHeight();
            window.setAttributes(params);
        }
    }

    @Override
    public void initViews() {
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs once per instance, because the base class calls initViews only when it first
        // inflates the view.
        presenter.loadData();
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }
}
