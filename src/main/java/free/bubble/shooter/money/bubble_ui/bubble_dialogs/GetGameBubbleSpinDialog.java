/*
 * Shows a full-screen dialog that announces a spin reward as "SPIN+N". N travels from newInstance
 * to initViews through the fragment arguments under the key "addNum". The close icon only
 * dismisses the dialog, while the action button starts BubbleSlotAct and then dismisses.
 * GetGameBubbleSpinDialog_ViewBinding fills in the view fields, and the dialog and context fields
 * come from BubbleBaseDialogFragment.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleSlotAct;

import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils;

public class GetGameBubbleSpinDialog extends BubbleBaseDialogFragment<BubblePresenter> {
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.tv_box_spin_num)
    public TextView tv_box_spin_num;
    @BindView(R.id.but_box_go_get)
    public Button but_box_go_get;

    public int addNum;

    /**
     * The count goes into a Bundle rather than a field because Android restores fragment arguments
     * when it recreates the fragment, and plain fields are lost. For example, newInstance(3) later
     * shows "SPIN+3".
     */
    public static GetGameBubbleSpinDialog newInstance(int addNum){
        Bundle bundle = new Bundle();
        bundle.putInt("addNum",addNum);
        GetGameBubbleSpinDialog oneDailog = new GetGameBubbleSpinDialog();
        oneDailog.setArguments(bundle);
        return oneDailog;
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Setting the window to the screen's width and height lets the layout cover the whole
            // display instead of the default dialog box.
            params.width = ScreenUtils.getScreenWidth();
            params.height = ScreenUtils.getScreenHeight();
            window.setAttributes(params);
        }
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (null != bundle){
            // If there are no arguments or no "addNum" entry, addNum stays 0 and the label reads
            // "SPIN+0".
            addNum = bundle.getInt("addNum", 0);
        }
        tv_box_spin_num.setText("SPIN+"+addNum);

        // click
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetGameBubbleSpinDialog.this.dismiss();
            }
        });
        but_box_go_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BubbleSlotAct.class);
                context.startActivity(intent);
                // The dialog is dismissed after the launch so that it is gone when the user comes
                // back from the slot screen.
                GetGameBubbleSpinDialog.this.dismiss();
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
        return R.layout.bubble_dialog_get_game_bubble_spin;
    }
}
